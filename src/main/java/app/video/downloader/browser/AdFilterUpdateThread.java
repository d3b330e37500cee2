/*
 * A thread whose whole body is the lambda passed to super; the caller must start() it. It streams
 * the list from the saved address into the AdBlocker and records today's date under the
 * last-updated key.
 */
package app.video.downloader.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drasavik.webbrowser.fastexplorer.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Refreshes the ad filters from the address in the settings; only a success stores the date. */
public class AdFilterUpdateThread extends Thread {
    public static final String ADDRESS = "adFiltersAddress";

    public AdFilterUpdateThread(AdBlocker adBlocker, AlertDialog dialog, Context context, SharedPreferences preferences, String today) {
        super(() -> {
            String address = preferences.getString(ADDRESS, context.getString(R.string.adFiltersAddress));
            // An unreachable address or an error status makes openStream throw. Control then skips
            // both update and the date, so the old filters and date remain.
            try (InputStream list = new URL(address).openStream()) {
                adBlocker.update(list);
                preferences.edit().putString(context.getString(R.string.adFiltersLastUpdated), today).apply();
            } catch (IOException e) {
                Log.e("AdFilterUpdateThread", address, e);
            }
            // Posted to the main looper because dialogs belong to the UI thread. It runs after
            // success and after failure alike.
            new Handler(Looper.getMainLooper()).post(dialog::dismiss);
        });
    }
}
