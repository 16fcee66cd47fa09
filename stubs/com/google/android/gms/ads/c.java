package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request and its builder. */
public final class c {

    public static final class a {
        /** Adds a test device id. */
        public a a(String deviceId) {
            return this;
        }

        public c a() {
            return new c();
        }
    }
}
