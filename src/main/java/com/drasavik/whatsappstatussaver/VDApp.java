/*
 * Keeps the running application in the static instance so MainActivity can reach backListener,
 * builds an intent aimed at DownloadManager, and creates an AppOpenManager, which registers itself
 * for activity lifecycle callbacks.
 */
package com.drasavik.whatsappstatussaver;

import android.content.Intent;

import app.video.downloader.BaseApplication;

import com.drasavik.whatsappstatussaver.download_feature.DownloadManager;

public class VDApp extends BaseApplication {

    public Intent downloadIntent;
    public MainActivity.BackPressListener backListener;

    public static VDApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        downloadIntent = new Intent(getApplicationContext(), DownloadManager.class);
        new AppOpenManager(this);
    }


}
