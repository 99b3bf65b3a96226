package tallelin.tallelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer lookup;

    @After
    public void restore() throws Exception {
        System.clearProperty("firebase.database.file");
        if (lookup != null) {
            Start.stop(lookup);
        }
    }

    /** Opens About_Us as Splash does, with the lookup answered by the reply (null: no server). */
    private About_Us open(String reply) throws Exception {
        Start.useDatabase(folder, "{\"tallelin\":{\"about\":\"1\",\"link\":\"https://example.com/\"},"
                + "\"superdrycountry\":[{\"country\":\"US\",\"country_url\":\"https://example.com/us\"},"
                + "{\"country\":\"DE\",\"country_url\":\"https://example.com/de\"}]}");
        lookup = Start.lookupServer(reply);
        Intent opened = shadowOf(Start.launch().get()).getNextStartedActivity();
        return Robolectric.buildActivity(About_Us.class, opened).setup().get();
    }

    private static String loadedPage(About_Us aboutUs) throws Exception {
        return Start.loadedPage(aboutUs.findViewById(R.id.actionwebview));
    }

    @Test
    public void loadsThePageOfTheLookedUpCountry() throws Exception {
        About_Us aboutUs = open("{\"countryCode\":\"DE\"}");
        assertEquals("https://example.com/de", loadedPage(aboutUs));
        assertEquals("GET http://ip-api.com/json HTTP/1.1", lookup.takeRequest().getRequestLine());
    }

    @Test
    public void loadsTheFirstEntryWithNoMatchOrAFailedLookup() throws Exception {
        for (String reply : new String[] {"{\"countryCode\":\"FR\"}", "{\"status\":\"fail\"}", null}) {
            assertEquals(reply, "https://example.com/us", loadedPage(open(reply)));
            Start.stop(lookup);
        }
    }

    @Test
    public void spinnerFollowsPageLoadsAndRefreshOnlyStopsIt() throws Exception {
        About_Us aboutUs = open("{\"countryCode\":\"US\"}");
        WebView webView = aboutUs.findViewById(R.id.actionwebview);
        loadedPage(aboutUs);
        SwipeRefreshLayout swipe = aboutUs.findViewById(R.id.swiperefresh2);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(swipe.isEnabled());

        client.onPageStarted(webView, "https://example.com/us", null);
        assertTrue(swipe.isRefreshing());
        client.onPageFinished(webView, "https://example.com/us");
        assertFalse(swipe.isRefreshing());

        swipe.setRefreshing(true);
        aboutUs.onRefresh();
        assertFalse(swipe.isRefreshing());
        assertEquals(0, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backGoesBackInTheWebViewThenClosesTheScreen() throws Exception {
        About_Us aboutUs = open("{\"countryCode\":\"DE\"}");
        WebView webView = aboutUs.findViewById(R.id.actionwebview);
        shadowOf(webView).pushEntryToHistory(loadedPage(aboutUs));
        shadowOf(webView).pushEntryToHistory("https://example.com/de/next");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(aboutUs.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(aboutUs.isFinishing());

        assertTrue(aboutUs.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(aboutUs.isFinishing());
    }
}
