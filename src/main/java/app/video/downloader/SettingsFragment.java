/*
 * Builds the settings panel in code from the private "settings" preferences: an editable ad filter
 * address and a line with the last refresh date. onCreateView must run before onPause, because it
 * sets the preferences and address fields that onPause writes back.
 */
package app.video.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.video.downloader.browser.AdFilterUpdateThread;
import app.video.downloader.history.HistoryFragment;

import b.k.a.d_2;

import com.drasavik.webbrowser.fastexplorer.R;

/** The ad filter list's address, kept when the panel leaves, and the date of the last refresh. */
public class SettingsFragment extends d_2 {
    public SharedPreferences preferences;
    public EditText address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Registered first, so back removes this panel and then hands control back to whichever
        // back listener was active before.
        HistoryFragment.closeOnBack(this);
        preferences = e().getSharedPreferences("settings", Context.MODE_PRIVATE);
        address = new EditText(e());
        // Uses the built-in address resource when none was ever saved. The key is the one
        // AdFilterUpdateThread reads, so the edit takes effect at the next refresh.
        address.setText(preferences.getString(AdFilterUpdateThread.ADDRESS, getString(R.string.adFiltersAddress)));
        TextView updated = new TextView(e());
        // Shows whatever date the refresh thread last stored under this key, or "never" until one
        // refresh has succeeded.
        updated.setText("Ad filters updated: " + preferences.getString(getString(R.string.adFiltersLastUpdated), "never"));
        LinearLayout layout = new LinearLayout(e());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(address);
        layout.addView(updated);
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps an edit when back removes the panel, with no save button. apply()
        // writes in the background.
        preferences.edit().putString(AdFilterUpdateThread.ADDRESS, address.getText().toString()).apply();
    }
}
