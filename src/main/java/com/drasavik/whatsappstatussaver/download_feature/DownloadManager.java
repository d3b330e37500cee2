/*
 * An unbound started service. Each start command copies the intent's URL into the app's external
 * downloads folder on its own thread, then stops itself for that start id.
 */
package com.drasavik.whatsappstatussaver.download_feature;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Fetches the URL that it is started with into the app's downloads folder. */
public class DownloadManager extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getDataString();
        // The name is guessed from the URL, so ".../file.txt" gives "file.txt". An existing file
        // with that name is replaced.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), URLUtil.guessFileName(url, null, null));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Log.e("DownloadManager", "could not download " + url, e);
            }
            // Stopping by start id ends the service only when no later start has arrived, so
            // overlapping downloads aren't cut short. This runs after a failure too.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }
}
