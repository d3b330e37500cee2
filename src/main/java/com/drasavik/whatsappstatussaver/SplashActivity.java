/*
 * Shows a splash screen with a spinning logo while an interstitial loads. After 3000 ms it either
 * shows the ad and leaves the move to MainActivity to SplashActivityAdListener, or opens
 * MainActivity at once and finishes.
 */
package com.drasavik.whatsappstatussaver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import c.c.b.c.a.e_2;
import c.c.b.c.a.m;

import com.drasavik.webbrowser.fastexplorer.R;

public class SplashActivity extends Activity {
    public m interstitialAd;
    public ImageView logo;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new m(this);
        interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.b(new e_2.a_2().a());
        this.handler = new Handler(Looper.myLooper());
        // navigateToMain runs 3000 ms later on the current thread's looper, and onDestroy removes
        // it if the screen is destroyed first.
        this.handler.postDelayed(this::navigateToMain, 3000);
        this.logo = findViewById(R.id.logo);
        // Turns the logo from 180 to 360 degrees around its own centre (0.5 of its width and
        // height) over 1500 ms, so it finishes well before navigation.
        RotateAnimation rotateAnimation = new RotateAnimation(180.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500L);
        this.logo.startAnimation(rotateAnimation);
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void navigateToMain() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
            interstitialAd.c(new SplashActivityAdListener(this));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
