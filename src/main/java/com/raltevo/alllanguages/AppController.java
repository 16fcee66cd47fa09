/*
 * Sets up app-wide services when the process starts: crash reporting, a shared Volley request
 * queue, and one interstitial ad kept in a static field. onCreate must run before loadAd or
 * showAdThen, because both read that static ad. loadAd requests a new ad only when none is loaded
 * yet. showAdThen either runs the caller's callback at once or shows the ad. In the second case it
 * defers the callback to the ad's close event, which also starts loading the next ad.
 */
package com.raltevo.alllanguages;

import android.app.Application;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.raltevo.alllanguages.Utilities.Security;

import io.fabric.sdk.android.Fabric;

public class AppController extends Application {
    public static String adUnitId;
    private static AppController mInstance;
    static InterstitialAd interstitialAd;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Set in onCreate, so getInstance returns null for any caller that runs before the
        // Application is created.
        mInstance = this;
        VolleyLog.DEBUG = false;
        requestQueue = Volley.newRequestQueue(this);
        Security.init();
        adUnitId = AppUtils.encodedKey;
        interstitialAd = new InterstitialAd(this);
        // The ad unit comes from a string resource. The ad stays unloaded until loadAd is called;
        // MainActivity.onCreate calls it.
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static void loadAd() {
        // Skipping an already loaded ad avoids replacing one that is ready to show.
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }
    }

    /**
     * callback runs at once when the else branch is taken; otherwise it runs from the listener's
     * onAdClosed(), after the next ad is requested.
     */
    public static void showAdThen(final Callback callback) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            callback.onComplete();
        }
        // The listener is replaced on every call, so only the latest callback is reached from
        // onAdClosed().
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                super.onAdClosed();
                // The next ad is requested before the callback runs, so a later showAdThen call
                // can find it loaded.
                AppController.loadAd();
                callback.onComplete();
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load is only logged. showAdThen then sees isLoaded() false and runs its
                // callback directly.
                Log.e("AppController", "onAdFailedToLoad: " + errorCode);
            }
        });
    }
}
