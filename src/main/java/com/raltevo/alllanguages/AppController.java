package com.raltevo.alllanguages;

import android.app.Application;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.h;
import com.raltevo.alllanguages.Utilities.Security;

public class AppController extends Application {
    public static String adUnitId;
    private static AppController mInstance;
    static h interstitialAd;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        a.a.a.a.c.a(this, new com.crashlytics.android.a());
        mInstance = this;
        VolleyLog.DEBUG = false;
        requestQueue = Volley.newRequestQueue(this);
        Security.init();
        adUnitId = AppUtils.encodedKey;
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.interstitial));
    }

    public static synchronized AppController getInstance() {
        AppController appController;
        synchronized (AppController.class) {
            appController = mInstance;
        }
        return appController;
    }

    public static void loadAd() {
        h ad = interstitialAd;
        if (ad != null && !ad.a.a()) {
            interstitialAd.a(new c.a().a("B3EEABB8EE11C2BE770B684D95219ECB").a());
        }
    }

    /**
     * callback runs at once when the else branch is taken; otherwise it runs from the listener's
     * c(), after the next ad is requested.
     */
    public static void showAdThen(final Callback callback) {
        if (interstitialAd.a.a()) {
            interstitialAd.a.c();
        } else {
            callback.onComplete();
        }
        // The listener is replaced on every call, so only the latest callback is reached from c().
        interstitialAd.a(new com.google.android.gms.ads.a() {
            @Override
            public final void c() {
                super.c();
                AppController.loadAd();
                callback.onComplete();
            }

            @Override
            public final void a(int i) {
                super.a(i);
                Log.e("AppController", "onAdFailedToLoad: ".concat(String.valueOf(i)));
            }
        });
    }
}
