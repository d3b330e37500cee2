/*
 * Hosts the browser home screen: a search bar that opens typed text or a search in a new browser
 * window, a grid of site shortcuts, a bottom navigation bar that swaps the History and Downloads
 * fragments into main_content, and interstitial ads. A BrowserManager fragment kept under the tag
 * "BM" owns the browser windows, and the History, Downloads, Whatsapp and Settings fragments are
 * found by tag. When VDApp.instance.backListener is set, it receives back presses and blocks the
 * navigation items. onCreate must run before any handler, since it builds the views, ad objects
 * and browserManager they use.
 */
package com.drasavik.whatsappstatussaver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.downloader.SearchTextWatcher;
import app.video.downloader.SettingsFragment;
import app.video.downloader.VideoSitesAdapter;
import app.video.downloader.ads.AdmobInterstitialHelper;
import app.video.downloader.ads.FacebookAdListener;
import app.video.downloader.ads.FacebookInterstitialHelper;
import app.video.downloader.browser.AdFilterUpdateThread;
import app.video.downloader.browser.BrowserManager;
import app.video.downloader.browser.BrowserWindow;
import app.video.downloader.downloads.list.DownloadsFragment;
import app.video.downloader.history.HistoryFragment;

import b.a.k.h;
import b.h.d.a_2;
import b.k.a.i;
import b.k.a.j;
import b.k.a.q;

import c.c.b.c.a.e_2;
import c.c.b.c.a.m;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasavik.webbrowser.fastexplorer.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class MainActivity extends h implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Used for the exit flow in onBackPressed, which swaps its listener and so drops the reload
     * listener set in onCreate.
     */
    public m interstitialAd;
    public BrowserManager browserManager;
    public BottomNavigationView bottomNav;
    public ImageView cancelButton;
    /**
     * Data URI of the launching intent; onStart opens it once and then nulls it, so later starts
     * don't reopen it.
     */
    public Uri intentData;
    public i fragmentManager;
    public LinearLayout toolbar;
    public ImageView searchButton;
    public EditText searchBar;
    /**
     * Read from the adMode string resource: "0" selects the Facebook helper and any other value
     * the Admob helper, and only that one helper is created.
     */
    public String adMode;
    public AdmobInterstitialHelper admobHelper;
    public FacebookInterstitialHelper facebookHelper;
    public a_2.b_2 permissionHelper;

    public interface BackPressListener {
        void handleBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                // Home resets to the start page: it shows the toolbar, clears the query, closes
                // all browser windows and clears backListener so the navigation items work again.
                this.toolbar.setVisibility(View.VISIBLE);
                this.searchBar.getText().clear();
                BrowserManager browser = this.browserManager;
                // Closes every open browser window.
                if (browser.windows.size() > 0) {
                    Iterator<BrowserWindow> iterator = browser.windows.iterator();
                    while (iterator.hasNext()) {
                        BrowserWindow window = iterator.next();
                        // Each window gets its own committed transaction built on browser.s and is
                        // then removed through the iterator, so the list can shrink while it is
                        // walked without a ConcurrentModificationException.
                        q transaction = new b.k.a.a_2(browser.s);
                        transaction.c(window);
                        transaction.b();
                        iterator.remove();
                    }
                }
                VDApp.instance.backListener = null;
                return;
            case R.id.btn_search:
                String text = this.searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(text).matches()) {
                    if (!text.startsWith("http"))
                        text = "http://" + text;
                } else {
                    text = "https://google.com/search?q=" + Uri.encode(text);
                }
                this.browserManager.newWindow(text);
                return;
            case R.id.btn_search_cancel:
                this.searchBar.getText().clear();
                return;
            case R.id.btn_settings:
                // Settings is added only when no fragment with that tag exists, so repeated taps
                // don't stack copies; the current window is hidden and paused, and the bottom bar
                // stays hidden until onBackPressed shows it again.
                if (this.fragmentManager.b("Settings") == null) {
                    this.browserManager.hideCurrentWindow();
                    this.browserManager.pauseCurrentWindow();
                    this.bottomNav.setVisibility(View.GONE);
                    b.k.a.a_2 transaction = new b.k.a.a_2((j) this.fragmentManager);
                    transaction.f(R.id.main_content, new SettingsFragment(), "Settings", 1);
                    transaction.b();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The listener's a() sends a new request, so after each such callback the interstitial
        // loads again.
        this.interstitialAd = new m(this);
        this.interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.b(new e_2.a_2().a());
        this.interstitialAd.c(new c.c.b.c.a.c_2() {
            @Override
            public void a() {
                MainActivity.this.loadInterstitial();
            }
        });
        this.intentData = getIntent().getData();
        this.fragmentManager = j();
        // Reuses the BrowserManager already registered under "BM" when the activity is recreated,
        // instead of adding a second one; only when none is found is a new one added with
        // container id 0 and that tag.
        this.browserManager = (BrowserManager) j().b("BM");
        if (this.browserManager == null) {
            b.k.a.a_2 transaction = new b.k.a.a_2((j) this.fragmentManager);
            this.browserManager = new BrowserManager();
            transaction.f(0, this.browserManager, "BM", 1);
            transaction.b();
        }
        this.bottomNav = findViewById(R.id.nav_view);
        this.bottomNav.setOnNavigationItemSelectedListener(this.navListener);
        this.bottomNav.setItemIconTintList(null);
        this.toolbar = findViewById(R.id.toolbar);
        this.cancelButton = findViewById(R.id.btn_search_cancel);
        this.cancelButton.setOnClickListener(this);
        this.searchButton =  findViewById(R.id.btn_search);
        this.searchBar = findViewById(R.id.et_search_bar);
        this.searchBar.addTextChangedListener(new SearchTextWatcher(this));
        this.searchBar.setOnEditorActionListener(this);
        this.searchButton.setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rvVideoSitesList);
        // Site shortcuts are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new VideoSitesAdapter(this));
        this.adMode = getString(R.string.adMode);
        if (this.adMode.equals("0")) {
            this.facebookHelper = new FacebookInterstitialHelper(this);
        } else {
            this.admobHelper = new AdmobInterstitialHelper(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the GO action opens a window, using the same URL-or-search rule as the search
        // button; false is returned in both cases.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String text = this.searchBar.getText().toString();
            if (Patterns.WEB_URL.matcher(text).matches()) {
                if (!text.startsWith("http"))
                    text = "http://" + text;
            } else {
                text = "https://google.com/search?q=" + Uri.encode(text);
            }
            this.browserManager.newWindow(text);
            return false;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.intentData != null) {
            this.browserManager.newWindow(this.intentData.toString());
            this.intentData = null;
        }
        Context context = this.browserManager.e();
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Today's date is formatted as "dd MM yyyy" in the default locale and compared with the
        // stored adFiltersLastUpdated value, which reads as empty when the key is missing, so the
        // first run always updates. On a mismatch, a non-cancelable wait dialog is shown and
        // AdFilterUpdateThread starts with the dialog, the preferences and this date.
        String today = new SimpleDateFormat("dd MM yyyy", Locale.getDefault()).format(new Date());
        Log.d("VDDebug",
                "update: " + today + " "
                + preferences.getString(context.getString(R.string.adFiltersLastUpdated), ""));
        // Refreshes the ad filters once per day.
        if (!today.equals(preferences.getString(context.getString(R.string.adFiltersLastUpdated), ""))) {
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setMessage("Updating. Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            new AdFilterUpdateThread(this.browserManager.adBlocker, dialog, context, preferences, today).start();
        }
    }

    public BottomNavigationView.b_2 navListener = new BottomNavigationView.b_2() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {

            // Each item acts only while backListener is null, and the listener returns true in
            // every case.
            if (menuItem.getItemId() == R.id.navigation_history) {
                if (VDApp.instance.backListener == null)
                    showHistory();

            } else if (menuItem.getItemId() == R.id.navigation_downloads) {
                if (VDApp.instance.backListener == null) {
                    // The Downloads item shows an interstitial before the screen opens, when
                    // showAd finds one to show.
                    showAd();
                    showDownloads();
                }
            } else if (menuItem.getItemId() == R.id.navigation_home) {
                if (VDApp.instance.backListener == null) {
                    MainActivity.this.toolbar.setVisibility(View.VISIBLE);
                    searchBar.getText().clear();
                }
            }
            return true;
        }
    };

    /**
     * Uses whichever helper onCreate built for adMode. The Facebook ad is shown only when it is
     * loaded and not invalidated, and the Admob one only when its a() returns true; otherwise
     * nothing happens.
     */
    public void showAd() {
        if (adMode.equals("0")) {
            if (facebookHelper.interstitialAd != null && facebookHelper.interstitialAd.isAdLoaded() && !facebookHelper.interstitialAd.isAdInvalidated()) {
                facebookHelper.interstitialAd.show();
                // Routes the shown ad's events to the helper.
                facebookHelper.interstitialAd.a.a.c = new FacebookAdListener(facebookHelper);
            }
        } else {
            if (admobHelper.interstitialAd.a())
                admobHelper.interstitialAd.f();
        }

    }

    /**
     * Pops Downloads and Whatsapp first, so History is the only one of these screens on
     * main_content. If History is already there nothing else changes; otherwise the current
     * browser window is hidden and paused beneath it.
     */
    private void showHistory() {
        popDownloads();
        popWhatsapp();
        if (this.fragmentManager.b("History") == null) {
            this.browserManager.hideCurrentWindow();
            this.browserManager.pauseCurrentWindow();
            b.k.a.a_2 transaction = new b.k.a.a_2((j) this.fragmentManager);
            transaction.f(R.id.main_content, new HistoryFragment(), "History", 1);
            transaction.b();
        }
    }

    /**
     * Mirrors showHistory: it pops History and Whatsapp, then adds Downloads unless a fragment
     * with that tag is already present.
     */
    private void showDownloads() {
        popHistory();
        popWhatsapp();
        if (this.fragmentManager.b("Downloads") == null) {
            this.browserManager.hideCurrentWindow();
            this.browserManager.pauseCurrentWindow();
            b.k.a.a_2 transaction = new b.k.a.a_2((j) this.fragmentManager);
            transaction.f(R.id.main_content, new DownloadsFragment(), "Downloads", 1);
            transaction.b();
        }
    }

    /**
     * Commits a transaction holding the tagged fragment with op code 3, and does nothing when no
     * fragment has the tag; popHistory and popDownloads follow the same steps for their own tags.
     */
    public final void popWhatsapp() {
        b.k.a.d_2 fragment = this.fragmentManager.b("Whatsapp");
        if (fragment != null) {
            b.k.a.a_2 transaction = new b.k.a.a_2((j) this.fragmentManager);
            transaction.d(new b.k.a.a_2.a_3(3, fragment));
            transaction.b();
        }
    }

    public final void popHistory() {
        b.k.a.d_2 fragment = this.fragmentManager.b("History");
        if (fragment != null) {
            b.k.a.a_2 transaction = new b.k.a.a_2((j) this.fragmentManager);
            transaction.d(new b.k.a.a_2.a_3(3, fragment));
            transaction.b();
        }
    }

    public final void popDownloads() {
        b.k.a.d_2 fragment = this.fragmentManager.b("Downloads");
        if (fragment != null) {
            b.k.a.a_2 transaction = new b.k.a.a_2((j) this.fragmentManager);
            transaction.d(new b.k.a.a_2.a_3(3, fragment));
            transaction.b();
        }
    }

    @Override
    public void onBackPressed() {

        // When Downloads, History or Whatsapp is open, backListener handles the press, the browser
        // window is shown again and the Home item is selected.
        if (fragmentManager.b("Downloads") != null || fragmentManager.b("History") != null || fragmentManager.b("Whatsapp") != null) {

            VDApp.instance.backListener.handleBack();
            browserManager.unhideCurrentWindow();
            bottomNav.setSelectedItemId(R.id.navigation_home);
        } else if (fragmentManager.b("Settings") != null) {
            VDApp.instance.backListener.handleBack();
            browserManager.unhideCurrentWindow();
            bottomNav.setVisibility(View.VISIBLE);

        } else {
            // On the start page, a set backListener takes the press. Otherwise the interstitial is
            // shown when its a() returns true, and the exit prompt waits for its a() callback; if
            // a() is false, the prompt appears at once.
            if (VDApp.instance.backListener != null)
                VDApp.instance.backListener.handleBack();
            else if (this.interstitialAd != null && this.interstitialAd.a()) {
                this.interstitialAd.f();
                this.interstitialAd.c(new c.c.b.c.a.c_2() {
                    @Override
                    public void a() {
                        new AlertDialog.Builder(MainActivity.this).setMessage("Are you sure you want to exit?").setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // YES runs the inherited back handling; NO only closes the dialog.
                                MainActivity.super.onBackPressed();
                            }
                        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                            }
                        }).create().show();
                    }
                });
            } else {
                new AlertDialog.Builder(this).setMessage("Are you sure you want to exit?").setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        MainActivity.super.onBackPressed();
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                }).create().show();
            }

        }
    }

    /**
     * Sends a fresh request to the same interstitial; it is called from the listener set in
     * onCreate.
     */
    private void loadInterstitial() {
        this.interstitialAd.b(new e_2.a_2().a());
    }
}
