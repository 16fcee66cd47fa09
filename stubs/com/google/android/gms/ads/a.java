package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad listener: closed (c) and failed to load (a). */
public abstract class a {
    public void c() {
    }

    public void a(int errorCode) {
    }
}
