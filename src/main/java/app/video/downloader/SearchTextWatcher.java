/*
 * Keeps the activity's cancel button in step with the search bar's text, for a watcher the
 * activity registers on the bar. Of the three TextWatcher callbacks, only afterTextChanged does
 * anything.
 */
package app.video.downloader;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drasavik.whatsappstatussaver.MainActivity;

/** Shows the search bar's cancel button only while the bar has text. */
public class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Runs after every edit. An empty bar gives GONE, which also frees the button's layout
        // space, and one or more characters give VISIBLE.
        activity.cancelButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
