/*
 * Starts the app the way a launcher does. It runs the splash, advances the main looper three
 * seconds so the splash's delayed start happens, and builds MainActivity from the intent the
 * splash recorded. The launch test doubles as a command-line entry point that prints the search
 * bar's hint, the text of the other touchable text views, and each open window's URL.
 */
package com.drasavik.whatsappstatussaver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.video.downloader.browser.BrowserWindow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does: mvn test -Dtest=LaunchApp [-Durl=ADDRESS]. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /** Starts the splash, runs the clock past it, then starts what it opened, with url as a link. */
    public static ActivityController<MainActivity> start(String url) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records but doesn't perform the splash's startActivity, so the intent is
        // taken from the shadow and launched here.
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        if (url != null) {
            // A link arrives as a VIEW intent with the URL as its data, the form another app would
            // send.
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The splash is wound down only after MainActivity is set up.
        splash.pause().stop().destroy();
        return main;
    }

    @Test
    public void launch() {
        MainActivity main = start(System.getProperty("url")).get();
        for (View view : main.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView) {
                System.out.println(view instanceof EditText ? "Search bar: " + main.searchBar.getHint() : "Button: " + ((TextView) view).getText());
            }
        }
        for (BrowserWindow window : main.browserManager.windows) {
            System.out.println("Browser window: " + shadowOf(window.webView).getLastLoadedUrl());
        }
    }
}
