/*
 * Tests how Splash acts on the tallelin node of the database file: about "0" opens MainActivity
 * with the link under "URL" once the delay has passed, "1" opens About_Us with it under
 * "ABOUT_US", and any other value or none shows a toast and opens nothing. A further test checks
 * isNetworkConnected against the active network. Each test writes its own file through
 * useDatabase, and restoreDatabase clears that setting afterwards.
 */
package tallelin.tallelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreDatabase() {
        System.clearProperty("firebase.database.file");
    }

    private void useStart(String about) throws Exception {
        // Only about varies; the link stays fixed so that the extras can be compared.
        Start.useDatabase(folder, "{\"tallelin\":{\"about\":\"" + about + "\",\"link\":\"https://example.com/page\"}}");
    }

    @Test
    public void aboutZeroOpensMainActivityWithTheLinkAfterTheDelay() throws Exception {
        useStart("0");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Loading", shadowOf(dialog).getTitle());

        // At 400 ms the dialog still shows and nothing has started; 100 ms later the dialog is
        // gone and MainActivity has started, so the delay ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/page", opened.getStringExtra("URL"));
    }

    @Test
    public void aboutOneOpensAboutUsWithTheLink() throws Exception {
        useStart("1");
        Intent opened = shadowOf(Start.launch().get()).getNextStartedActivity();
        assertEquals(About_Us.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/page", opened.getStringExtra("ABOUT_US"));
    }

    @Test
    public void anyOtherValueOrNoneShowsTheToastAndOpensNothing() throws Exception {
        // The cases are a value other than 0 or 1, a node without about, and a null tallelin node,
        // which reads as no node.
        String[] starts = {"{\"about\":\"2\"}", "{\"link\":\"https://example.com/page\"}", "null"};
        for (int i = 0; i < starts.length; i++) {
            Start.useDatabase(folder, "{\"tallelin\":" + starts[i] + "}");
            Splash splash = Start.launch().get();
            assertFalse(starts[i], ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // Toasts add up within the test, so after case i the count is i + 1.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Loading Error !!!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void isNetworkConnectedFollowsTheActiveNetwork() {
        // The activity is only built, not created, as isNetworkConnected needs just the
        // connectivity service.
        Splash splash = Robolectric.buildActivity(Splash.class).get();
        assertTrue(splash.isNetworkConnected());
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check must return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(splash.isNetworkConnected());
    }
}
