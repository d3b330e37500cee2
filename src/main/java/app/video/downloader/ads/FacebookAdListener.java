package app.video.downloader.ads;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Loads the helper's next interstitial once the shown one is closed. */
public class FacebookAdListener implements InterstitialAdListener {
    public final FacebookInterstitialHelper helper;

    public FacebookAdListener(FacebookInterstitialHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        // loadAd builds a new InterstitialAd in place of the dismissed one, not a reload of it.
        helper.loadAd();
    }
}
