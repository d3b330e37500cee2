/*
 * Listener set on the splash interstitial: its a() opens MainActivity and finishes the splash, and
 * its f() calls navigateToMain again when the ad's a() returns true.
 */
package com.drasavik.whatsappstatussaver;

import android.content.Intent;

import c.c.b.c.a.c_2;

public class SplashActivityAdListener extends c_2 {
    public final SplashActivity splashActivity;

    public SplashActivityAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void a() {
        this.splashActivity.startActivity(new Intent(this.splashActivity, MainActivity.class));
        this.splashActivity.finish();
    }

    @Override
    public void f() {
        this.splashActivity.handler.removeCallbacks(null);
        if (this.splashActivity.interstitialAd.a()) {
            this.splashActivity.navigateToMain();
        }

    }
}
