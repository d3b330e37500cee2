/*
 * Robolectric tests that drive the whole app through its activities, views and shadows. Before
 * each test, a local HTTP server on a free port serves one three-line hosts list at every path,
 * with a 404 status for "/missing". The saved filter address is then pointed at "/hosts". Helpers
 * start the app through LaunchApp, wait out the startup filter refresh, and read the newest
 * window's WebView or the first row of a named panel. Background threads are awaited by polling
 * while the main looper is drained.
 */
package com.drasavik.whatsappstatussaver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.os.SystemClock;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.*;

import app.video.downloader.SettingsFragment;
import app.video.downloader.ads.FacebookInterstitialHelper;
import app.video.downloader.browser.AdFilterUpdateThread;

import c.c.b.c.a.e_2;

import com.drasavik.webbrowser.fastexplorer.R;
import com.drasavik.whatsappstatussaver.download_feature.DownloadManager;
import com.facebook.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Must match the format the app stores as the last refresh date, since the tests compare the
     * two strings.
     */
    private final String today = new SimpleDateFormat("dd MM yyyy").format(new Date());
    /**
     * The same private file that SettingsFragment and the refresh thread use.
     */
    private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    private HttpServer server;
    private String address;

    @Before
    public void serve() throws Exception {
        // These static flags outlive a test, so each one starts from false here.
        e_2.fill = InterstitialAd.fill = false;
        // Port 0 lets the system choose a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A comment-only line, a hosts-file line with a trailing comment, and a bare host. It
            // parses to ads.example.com and sub.parent.test.
            byte[] body = "# comment.test\n0.0.0.0 ads.example.com # ads\nsub.parent.test\n".getBytes();
            // Only "/missing" fails. The 404 makes the refresh thread's openStream throw even
            // though a body is sent.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        address = "http://localhost:" + server.getAddress().getPort();
        // commit() writes synchronously, so the app started next reads this address.
        settings.edit().putString(AdFilterUpdateThread.ADDRESS, address + "/hosts").commit();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, such as the refresh thread's dialog dismissal.
        shadowOf(getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, draining the main looper between
        // checks. The final assert fails the test on a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the app and waits for the ad filter refresh. */
    private static ActivityController<MainActivity> start(String url) throws InterruptedException {
        ActivityController<MainActivity> main = LaunchApp.start(url);
        Dialog update = ShadowDialog.getLatestDialog();
        // No dialog means no refresh ran. Otherwise the test waits until the posted dismissal has
        // run.
        await(() -> update == null || !update.isShowing());
        return main;
    }

    private static WebView window(MainActivity main) {
        return main.browserManager.windows.get(main.browserManager.windows.size() - 1).webView;
    }

    private static String url(MainActivity main) {
        return shadowOf(window(main)).getLastLoadedUrl();
    }

    private static Object firstItem(MainActivity main, String panel) {
        return ((ListView) main.fragmentManager.b(panel).getView()).getItemAtPosition(0);
    }

    @Test
    public void splashOpensMainAfterThreeSeconds() {
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advances to 2999 ms after creation, when nothing has started yet. One more millisecond
        // then reaches the three-second mark.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdShowsOnceLoadedWhenTheAppComesBack() throws Exception {
        ActivityController<MainActivity> main = start(null);
        // Turned on only after startup, so the first return to the foreground finds no ad ready.
        e_2.fill = true;
        for (int i = 0; i < 3; i++) {
            main.pause().stop().restart().resume();
            // On the first pass (i=0) none is showing yet. On later passes, the ad loaded in
            // between shows as soon as the app resumes, and idling clears the flag.
            assertEquals(i > 0, AppOpenManager.isShowingAd);
            idle();
            assertFalse(AppOpenManager.isShowingAd);
        }
    }

    @Test
    public void searchOpensAnAddressOrAGoogleSearchAndCancelClears() throws Exception {
        MainActivity main = start(null).get();
        main.searchBar.setText("example.com");
        main.searchButton.performClick();
        assertEquals("http://example.com", url(main));
        main.searchBar.setText("funny cats");
        main.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Text with a space is expected to become a search, with the space encoded as %20.
        assertEquals("https://google.com/search?q=funny%20cats", url(main));
        main.cancelButton.performClick();
        assertEquals(View.GONE, main.cancelButton.getVisibility());
    }

    @Test
    public void tappingAVideoSiteOpensIt() throws Exception {
        MainActivity main = start(null).get();
        ((ViewGroup) main.findViewById(R.id.rvVideoSitesList)).getChildAt(1).performClick();
        assertEquals(main.getResources().getStringArray(R.array.videoSiteAddresses)[1], url(main));
    }

    @Test
    public void aLinkSentToMainOpensInAWindow() throws Exception {
        ActivityController<MainActivity> main = start("https://example.com/page");
        assertEquals("https://example.com/page", url(main.get()));
        // Stopping and restarting must not open the link a second time.
        main.stop().restart();
        assertEquals(1, main.get().browserManager.windows.size());
    }

    @Test
    public void backGoesBackThenClosesAndHomeClosesEveryWindow() throws Exception {
        MainActivity main = start(null).get();
        main.browserManager.newWindow("https://a.test/");
        // With history reported, the first back goes back instead of closing the window.
        shadowOf(window(main)).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(window(main)).getGoBackInvocations());
        shadowOf(window(main)).setCanGoBack(false);
        main.onBackPressed();
        // The only window closed, so the back listener is gone.
        assertNull(VDApp.instance.backListener);
        main.browserManager.newWindow("https://a.test/");
        main.browserManager.newWindow("https://b.test/");
        main.searchBar.setText("text");
        main.findViewById(R.id.btn_home).performClick();
        // Home is expected to close both windows and clear the search bar, leaving one child in
        // the content area.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.main_content)).getChildCount());
        assertEquals("", main.searchBar.getText().toString());
        main.searchBar.setText("text");
        // The first bottom tab also clears the bar.
        main.bottomNav.getChildAt(0).performClick();
        assertEquals("", main.searchBar.getText().toString());
    }

    @Test
    public void adFiltersRefreshOnceADayAndBlockListedHosts() throws Exception {
        start(null);
        assertEquals("Updating. Please wait...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(today, settings.getString("adFiltersLastUpdated", null));
        ShadowDialog.reset();
        // A second start on the same day shows no dialog, so the refresh runs at most once a day.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        main.browserManager.newWindow("https://example.com/");
        // The first three must be blocked: a listed host and two subdomains of listed hosts. The
        // rest must not be: parents of listed hosts, and a word from a comment line.
        String[] hosts = "ads.example.com cdn.ads.example.com x.sub.parent.test example.com parent.test comment.test".split(" ");
        for (int i = 0; i < hosts.length; i++) {
            // The host is the failure message. A non-null response means the request was blocked.
            assertEquals(hosts[i], i < 3, shadowOf(window(main)).getWebViewClient().shouldInterceptRequest(window(main), "https://" + hosts[i]) != null);
        }
        // A failing address with the date removed: the next start must leave the date unset.
        settings.edit().putString(AdFilterUpdateThread.ADDRESS, address + "/missing").remove("adFiltersLastUpdated").commit();
        start(null);
        assertNull(settings.getString("adFiltersLastUpdated", null));
    }

    @Test
    public void historyListsFinishedPagesNewestFirstAndBackClosesIt() throws Exception {
        MainActivity main = start(null).get();
        main.browserManager.newWindow("https://a.test/");
        shadowOf(window(main)).getWebViewClient().onPageFinished(window(main), "https://a.test/");
        shadowOf(window(main)).getWebViewClient().onPageFinished(window(main), "https://b.test/");
        main.bottomNav.getChildAt(1).performClick();
        // With a window open, the tab doesn't open the panel. It does once home has closed the
        // windows.
        assertNull(main.fragmentManager.b("History"));
        main.findViewById(R.id.btn_home).performClick();
        main.bottomNav.getChildAt(1).performClick();
        // b.test finished last, so it is listed first.
        assertEquals("https://b.test/", firstItem(main, "History"));
        main.onBackPressed();
        assertNull(main.fragmentManager.b("History"));
        assertTrue(main.bottomNav.getChildAt(0).isSelected());
    }

    @Test
    public void aDownloadLandsInTheDownloadsFolderAndIsListed() throws Exception {
        MainActivity main = start(null).get();
        main.browserManager.newWindow("https://a.test/");
        // Robolectric only records started services, so the same intent is then run through a
        // ServiceController.
        shadowOf(window(main)).getDownloadListener().onDownloadStart(address + "/file.txt", "", "", "", 0);
        ServiceController<DownloadManager> service = Robolectric.buildService(DownloadManager.class, shadowOf(main).getNextStartedService());
        service.create().startCommand(0, 1);
        // stopSelf comes after the copy ends, so by then the file exists if the fetch worked.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        main.findViewById(R.id.btn_home).performClick();
        main.bottomNav.getChildAt(2).performClick();
        // The name comes from the URL's last path segment.
        assertEquals("file.txt", firstItem(main, "Downloads"));
    }

    @Test
    public void settingsHidesTheBarShowsAndKeepsTheAddressAndBackRestores() throws Exception {
        MainActivity main = start(null).get();
        main.browserManager.newWindow("https://a.test/");
        main.findViewById(R.id.btn_settings).performClick();
        assertEquals(View.GONE, main.bottomNav.getVisibility());
        SettingsFragment panel = (SettingsFragment) main.fragmentManager.b("Settings");
        assertEquals(address + "/hosts", panel.address.getText().toString());
        // The second child is the date line, which ends with today's date from the startup
        // refresh.
        assertTrue(((TextView) ((ViewGroup) panel.getView()).getChildAt(1)).getText().toString().endsWith(today));
        panel.address.setText(address + "/other");
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.bottomNav.getVisibility());
        // A window is still open, so closing settings gives back control to the manager.
        assertSame(main.browserManager, VDApp.instance.backListener);
        // Saved by the panel's onPause when back removed it.
        assertEquals(address + "/other", settings.getString(AdFilterUpdateThread.ADDRESS, null));
    }

    @Test
    public void backWithNothingOpenAsksToExitAfterALoadedInterstitial() throws Exception {
        e_2.fill = true;
        MainActivity main = start(null).get();
        main.onBackPressed();
        idle();
        // Back with no window open shows the exit prompt. Cancel below keeps the activity and OK
        // finishes it.
        assertEquals("Are you sure you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void downloadsOffersTheInterstitialOfTheAdModesHelper() throws Exception {
        e_2.fill = InterstitialAd.fill = true;
        MainActivity main = start(null).get();
        main.bottomNav.getChildAt(2).performClick();
        assertFalse(main.admobHelper.interstitialAd.a());
        idle();
        assertTrue(main.admobHelper.interstitialAd.a());
        main.onBackPressed();
        main.adMode = "0";
        // A fresh helper made after the mode switch. Its first ad is kept in shown to check that
        // the downloads tab uses it up.
        main.facebookHelper = new FacebookInterstitialHelper(main);
        InterstitialAd shown = main.facebookHelper.interstitialAd;
        main.bottomNav.getChildAt(2).performClick();
        assertFalse(shown.isAdLoaded());
        idle();
        // After idling, the helper holds a newly loaded ad again.
        assertTrue(main.facebookHelper.interstitialAd.isAdLoaded());
    }
}
