package com.facebook.ads;

/** Stand-in for Audience Network's InterstitialAdListener: told when a shown ad is closed. */
public interface InterstitialAdListener {
    void onInterstitialDismissed(InterstitialAd ad);
}
