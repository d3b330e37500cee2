/*
 * Lists the file names in the app-specific external downloads folder as a panel that back closes.
 * The folder is read once when the view is made, so a download that finishes later shows only
 * after the panel is reopened.
 */
package app.video.downloader.downloads.list;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.video.downloader.history.HistoryFragment;

import b.k.a.d_2;

import java.util.Arrays;

/** The files in the app's downloads folder. */
public class DownloadsFragment extends d_2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        String[] files = e().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).list();
        return HistoryFragment.panel(this, Arrays.asList(files));
    }
}
