/*
 * A fragment that owns the browser windows and the AdBlocker they share. adBlocker is set in
 * onCreate, so windows must be created after it. newWindow adds a window's fragment to the main
 * content area and makes this manager the app's back listener. handleBack clears that listener
 * when the last window closes. The hide, unhide and pause helpers act only on the newest window
 * and do nothing when none is open.
 */
package app.video.downloader.browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import b.k.a.a_2;
import b.k.a.d_2;

import com.drasavik.webbrowser.fastexplorer.R;
import com.drasavik.whatsappstatussaver.MainActivity;
import com.drasavik.whatsappstatussaver.VDApp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The headless browser fragment: its windows, newest last, and the back listener while any is open. */
public class BrowserManager extends d_2 implements MainActivity.BackPressListener {
    public final List<BrowserWindow> windows = new ArrayList<>();
    public AdBlocker adBlocker;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        adBlocker = new AdBlocker(e());
    }

    public void newWindow(String url) {
        BrowserWindow window = new BrowserWindow();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        window.setArguments(arguments);
        windows.add(window);
        // The window fragment goes into the shared main content container with no tag. Its WebView
        // is built in its onCreateView.
        new a_2(s).f(R.id.main_content, window, null, 1).b();
        VDApp.instance.backListener = this;
    }

    /** Goes back in the newest window's pages, or closes it when it has none. */
    @Override
    public void handleBack() {
        // Assumes at least one window. Clearing the listener when the list empties keeps this
        // assumption true.
        BrowserWindow window = windows.get(windows.size() - 1);
        if (window.webView.canGoBack()) {
            window.webView.goBack();
            return;
        }
        windows.remove(window);
        // Removed from the list and from the fragment manager, so the next back acts on the window
        // below.
        new a_2(s).c(window).b();
        if (windows.isEmpty()) {
            VDApp.instance.backListener = null;
        }
    }

    private void current(Consumer<WebView> action) {
        if (!windows.isEmpty()) {
            action.accept(windows.get(windows.size() - 1).webView);
        }
    }

    public void hideCurrentWindow() {
        current(view -> view.setVisibility(View.GONE));
    }

    public void unhideCurrentWindow() {
        current(view -> {
            view.setVisibility(View.VISIBLE);
            // Resumes the WebView that pauseCurrentWindow paused, as well as showing it again.
            view.onResume();
        });
    }

    public void pauseCurrentWindow() {
        current(WebView::onPause);
    }
}
