/*
 * Checks that, with about "0" in the database file, Splash opens MainActivity and that its WebView
 * loads the configured link.
 */
package tallelin.tallelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreDatabase() {
        // Clears the file setting so that later tests read the default database file.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void showsThePageThatSplashGives() throws Exception {
        // about "0" is the value that makes Splash open MainActivity.
        Start.useDatabase(folder, "{\"tallelin\":{\"about\":\"0\",\"link\":\"https://example.com/main\"}}");
        Intent opened = shadowOf(Start.launch().get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals("https://example.com/main", Start.loadedPage(main.findViewById(R.id.mainwebview)));
    }
}
