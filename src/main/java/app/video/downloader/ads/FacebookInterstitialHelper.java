package app.video.downloader.ads;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/** Keeps an Audience Network interstitial loaded; FacebookAdListener asks for a new one after each closes. */
public class FacebookInterstitialHelper {
    public final Context context;
    public InterstitialAd interstitialAd;

    public FacebookInterstitialHelper(Context context) {
        this.context = context;
        loadAd();
    }

    public void loadAd() {
        // A new object each time, so a caller still holding the old interstitialAd keeps the old
        // one.
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
    }
}
