package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Audience Network's InterstitialAd: a shown ad closes on the main looper's next turn. */
public class InterstitialAd {
    public static boolean fill;
    public final Controller a = new Controller();
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Loads at once from fill and sends no load callback, unlike Audience Network.
     */
    public void loadAd() {
        loaded = fill;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return shown;
    }

    public void show() {
        loaded = false;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> a.a.c.onInterstitialDismissed(this));
    }

    public static class Controller {
        public final Listeners a = new Listeners();
    }

    public static class Listeners {
        public InterstitialAdListener c;
    }
}
