package app.video.downloader;

import c.c.b.c.a.k;

import com.drasavik.whatsappstatussaver.AppOpenManager;

/** Marks the app-open ad as showing, and once it closes drops it and asks for the next one. */
public class AppOpenAdCallback extends k {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b() {
        AppOpenManager.isShowingAd = true;
    }
}
