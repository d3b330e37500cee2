/*
 * Shows an app open ad whenever the app comes to the foreground, and keeps one loaded ad ready for
 * the next time. Activity lifecycle callbacks track which activity is current, so the ad has a
 * window to appear over. On each ON_START, onStart shows the held ad over currentActivity. When no
 * ad is held, or one is already showing, onStart calls loadAd instead, and its callback fills
 * appOpenAd for a later start.
 */
package com.drasavik.whatsappstatussaver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.video.downloader.AppOpenAdCallback;

import b.n.h;
import b.n.q;

import c.c.b.c.a.e_2;
import c.c.b.c.a.n;
import c.c.b.c.a.p;
import c.c.b.c.a.v.a_2;
import c.c.b.c.b.l.f_2;
import c.c.b.c.c.b_2;
import c.c.b.c.e.a.el2;
import c.c.b.c.e.a.fb;
import c.c.b.c.e.a.ig2;
import c.c.b.c.e.a.ik2;
import c.c.b.c.e.a.jn2;
import c.c.b.c.e.a.kg2;
import c.c.b.c.e.a.kk2;
import c.c.b.c.e.a.pk2;
import c.c.b.c.e.a.sg2;
import c.c.b.c.e.a.tk2;
import c.c.b.c.e.a.tl2;
import c.c.b.c.e.a.zk2;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, h {
    /**
     * Holds the last loaded ad; loadAd returns at once while it is non-null.
     */
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final Application application;
    /**
     * Set on every start or resume and cleared on any destroy, even the destroy of an activity
     * other than the current one; onStart passes it to the ad as the host.
     */
    public Activity currentActivity;
    /**
     * Static, so every AppOpenManager shares it; while it is true, onStart loads instead of
     * showing.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        q.j.g.a(this);
    }

    public void loadAd() {
        if (appOpenAd != null)
            return;
        // Success arrives in b and keeps the ad for the next onStart; failure in a only logs, so
        // the next onStart without an ad tries loading again.
        loadCallback = new a_2.a_3() {
            @Override
            public void b(a_2 ad) {
                appOpenAd = ad;
            }

            @Override
            public void a(n error) {
                Log.d("AppOpenManager", "error in loading");
            }
        };
        e_2 request = new e_2.a_2().a();
        p.h(application, "Context cannot be null.");
        p.h("YOUR_APP_OPEN_AD_UNIT_ID", "adUnitId cannot be null.");
        p.h(request, "AdRequest cannot be null.");
        jn2 requestParcel = request.a;
        fb adapterCreator = new fb();
        // Requests the app open ad through the SDK's remote ad loader.
        try {
            kk2 adSize = kk2.g();
            tk2 clientApi = el2.j.b;
            // The loader is built for the application context, the fixed unit id and adSize; n7,
            // A1 and l4 are then called on it in that order, with l4 taking the request built
            // above.
            tl2 adLoader = (tl2) new zk2(clientApi, application, adSize, "YOUR_APP_OPEN_AD_UNIT_ID", adapterCreator).b(application, false);
            adLoader.n7(new pk2(1));
            adLoader.A1(new ig2(loadCallback));
            adLoader.l4(ik2.a(application, requestParcel));
        } catch (RemoteException e) {
            f_2.z2("#007 Could not call remote method.", e);
        }
    }

    @b.n.p(b.n.f_2.a_2.ON_START)
    public void onStart() {

        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            sg2 ad = (sg2) appOpenAd;
            // Shows the ad over the current activity through the SDK's remote interface.
            try {
                ad.a.Y5(new b_2<>(currentActivity), new kg2(fullScreenContentCallback));
            } catch (RemoteException e) {
                f_2.z2("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
