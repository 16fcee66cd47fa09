package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad: no ad network is reached here, so an ad is never
 * loaded and callers go straight on.
 */
public final class h {
    public final State a = new State();

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Requests an ad; none ever arrives. */
    public void a(c request) {
    }

    /** Sets the listener; it is never called, since no ad loads or closes. */
    public void a(a listener) {
    }

    public static final class State {
        /** Whether an ad is loaded: never. */
        public boolean a() {
            return false;
        }

        /** Shows the loaded ad; there is none. */
        public void c() {
        }
    }
}
