package tallelin.tallelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a launcher would: Splash under Robolectric, on the database file that
 * -Dfirebase.database.file names (default the sample stubs/database.json). It prints which screen
 * Splash opened, with its extra, and the page that screen's WebView loaded. With -Dcountry=XX a
 * local stand-in server answers the country lookup with XX; without it the lookup fails as
 * offline. It starts the app and checks nothing: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String country = System.getProperty("country");
        MockWebServer lookup = lookupServer(country == null ? null : "{\"countryCode\":\"" + country + "\"}");
        try {
            ActivityController<Splash> splash = launch();
            Intent opened = shadowOf(splash.get()).getNextStartedActivity();
            if (opened == null) {
                System.out.println("Splash opened nothing; toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            for (String key : opened.getExtras().keySet()) {
                System.out.println("Splash opened " + opened.getComponent().getShortClassName()
                        + " with " + key + " = " + opened.getStringExtra(key));
            }
            Class<? extends Activity> screen =
                    Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, opened).setup().get();
            WebView webView = activity.findViewById(screen == MainActivity.class ? R.id.mainwebview : R.id.actionwebview);
            System.out.println("It loaded " + loadedPage(webView));
        } finally {
            stop(lookup);
        }
    }

    /** Has the Firebase stand-in read this JSON export, written to a file in the folder. */
    static void useDatabase(TemporaryFolder folder, String json) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Starts Splash from the launcher's intent and lets its 500 ms delay pass. */
    static ActivityController<Splash> launch() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return splash;
    }

    /**
     * Points the JVM's proxy settings at a local server that answers the country lookup with the
     * given reply, or at a closed port when it is null, so that the lookup fails.
     */
    static MockWebServer lookupServer(String reply) throws IOException {
        MockWebServer server = new MockWebServer();
        if (reply != null) {
            server.enqueue(new MockResponse().setBody(reply));
        }
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        if (reply == null) {
            server.shutdown();
        }
        return server;
    }

    static void stop(MockWebServer server) throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    /** Runs the main looper until the WebView has been given a page, for 10 s at most. */
    static String loadedPage(WebView webView) throws InterruptedException {
        for (int i = 0; i < 1000 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(webView).getLastLoadedUrl();
    }
}
