/*
 * Tests About_Us as Splash opens it. Each open writes a JSON database file, points the HTTP proxy
 * at a local MockWebServer that gives the country lookup its reply, launches Splash and builds
 * About_Us from the intent Splash started. The tests check which country_url the WebView loads,
 * that later changes to the country list reach it only while the screen lives, how the refresh
 * spinner behaves and what the back key does. holdLookup and runLookup delay the lookup's result,
 * so that a test can change the database or close the screen first.
 */
package tallelin.tallelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Server of the latest open; open overwrites it, so a test that opens twice stops the earlier
     * server itself, and restore stops the last one.
     */
    private MockWebServer lookup;
    private ActivityController<About_Us> screen;
    /**
     * Lookup tasks captured while holding, run in the order they were started.
     */
    private final List<Runnable> heldTasks = new ArrayList<>();

    @After
    public void restore() throws Exception {
        // Without this, the next test would read this test's deleted temporary file instead of the
        // default database file.
        System.clearProperty("firebase.database.file");
        if (lookup != null) {
            Start.stop(lookup);
        }
    }

    /** Opens About_Us as Splash does, with the lookup answered by the reply (null: no server). */
    private About_Us open(String reply) throws Exception {
        // about "1" makes Splash open About_Us; US is the first list entry, the one loaded when no
        // country matches.
        Start.useDatabase(folder, "{\"tallelin\":{\"about\":\"1\",\"link\":\"https://example.com/\"},"
                + "\"superdrycountry\":[{\"country\":\"US\",\"country_url\":\"https://example.com/us\"},"
                + "{\"country\":\"DE\",\"country_url\":\"https://example.com/de\"}]}");
        lookup = Start.lookupServer(reply);
        // launch lets Splash's delay pass, so the About_Us intent has already been started here.
        Intent opened = shadowOf(Start.launch().get()).getNextStartedActivity();
        screen = Robolectric.buildActivity(About_Us.class, opened).setup();
        return screen.get();
    }

    /** Holds the lookup tasks started after this call until runLookup. */
    private void holdLookup() {
        // Every AsyncTask executed from now on is added to heldTasks instead of running.
        ShadowPausedAsyncTask.overrideExecutor(heldTasks::add);
    }

    private void runLookup() {
        heldTasks.forEach(Runnable::run);
        // 100 ms lets the lookup's main-thread result run, along with at least one database poll,
        // which repeats every 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String loadedPage(About_Us aboutUs) throws Exception {
        return Start.loadedPage(aboutUs.findViewById(R.id.actionwebview));
    }

    @Test
    public void loadsThePageOfTheLookedUpCountry() throws Exception {
        About_Us aboutUs = open("{\"countryCode\":\"DE\"}");
        assertEquals("https://example.com/de", loadedPage(aboutUs));
        // Through a proxy the request line carries the absolute URL, which shows that the lookup
        // reached the local server.
        assertEquals("GET http://ip-api.com/json HTTP/1.1", lookup.takeRequest().getRequestLine());
    }

    @Test
    public void loadsTheFirstEntryWithNoMatchOrAFailedLookup() throws Exception {
        // A country not in the list, a failed status and a closed port (null) all fall back to the
        // first entry; the reply labels the failing case.
        for (String reply : new String[] {"{\"countryCode\":\"FR\"}", "{\"status\":\"fail\"}", null}) {
            assertEquals(reply, "https://example.com/us", loadedPage(open(reply)));
            Start.stop(lookup);
        }
        holdLookup();
        About_Us aboutUs = open(null);
        // The list disappears after the lookup starts but before its result, so nothing is loaded.
        Start.useDatabase(folder, "{}");
        runLookup();
        assertNull(shadowOf((WebView) aboutUs.findViewById(R.id.actionwebview)).getLastLoadedUrl());
    }

    @Test
    public void followsTheCountryListUntilTheScreenIsClosed() throws Exception {
        About_Us aboutUs = open("{\"countryCode\":\"DE\"}");
        WebView webView = aboutUs.findViewById(R.id.actionwebview);
        // Waits for the first page, de, before the list changes.
        loadedPage(aboutUs);
        Start.useDatabase(folder, "{\"superdrycountry\":[{\"country\":\"DE\",\"country_url\":\"https://example.com/de2\"}]}");
        // One 100 ms poll picks up the changed file and delivers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("https://example.com/de2", shadowOf(webView).getLastLoadedUrl());

        // After destroy the de3 change must not reach the WebView, so de2 stays last.
        screen.destroy();
        Start.useDatabase(folder, "{\"superdrycountry\":[{\"country\":\"DE\",\"country_url\":\"https://example.com/de3\"}]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("https://example.com/de2", shadowOf(webView).getLastLoadedUrl());
        Start.stop(lookup);

        holdLookup();
        webView = open("{\"countryCode\":\"DE\"}").findViewById(R.id.actionwebview);
        // The screen is closed before the held lookup finishes, so its result loads nothing.
        screen.destroy();
        runLookup();
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void spinnerFollowsPageLoadsAndRefreshOnlyStopsIt() throws Exception {
        About_Us aboutUs = open("{\"countryCode\":\"US\"}");
        WebView webView = aboutUs.findViewById(R.id.actionwebview);
        loadedPage(aboutUs);
        SwipeRefreshLayout swipe = aboutUs.findViewById(R.id.swiperefresh2);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Pull-to-refresh starts disabled.
        assertFalse(swipe.isEnabled());

        // The client's callbacks are called directly, standing for a page load.
        client.onPageStarted(webView, "https://example.com/us", null);
        assertTrue(swipe.isRefreshing());
        client.onPageFinished(webView, "https://example.com/us");
        assertFalse(swipe.isRefreshing());

        swipe.setRefreshing(true);
        // A refresh only stops the spinner; the reload count stays 0.
        aboutUs.onRefresh();
        assertFalse(swipe.isRefreshing());
        assertEquals(0, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backGoesBackInTheWebViewThenClosesTheScreen() throws Exception {
        About_Us aboutUs = open("{\"countryCode\":\"DE\"}");
        WebView webView = aboutUs.findViewById(R.id.actionwebview);
        // Two history entries, so the first back press has a page to go back to.
        shadowOf(webView).pushEntryToHistory(loadedPage(aboutUs));
        shadowOf(webView).pushEntryToHistory("https://example.com/de/next");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(aboutUs.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(aboutUs.isFinishing());

        // With no step left to go back, the second press finishes the screen.
        assertTrue(aboutUs.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(aboutUs.isFinishing());
    }
}
