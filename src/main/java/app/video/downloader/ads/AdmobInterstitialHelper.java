package app.video.downloader.ads;

import android.content.Context;

import c.c.b.c.a.c_2;
import c.c.b.c.a.e_2;
import c.c.b.c.a.m;

/** Keeps an AdMob interstitial loaded: loads one at once and a new one after each closes. */
public class AdmobInterstitialHelper {
    public final m interstitialAd;

    public AdmobInterstitialHelper(Context context) {
        interstitialAd = new m(context);
        interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new e_2.a_2().a());
        // Each call of this listener's a() requests a fresh ad, so one is loading again after each
        // is used.
        interstitialAd.c(new c_2() {
            @Override
            public void a() {
                interstitialAd.b(new e_2.a_2().a());
            }
        });
    }
}
