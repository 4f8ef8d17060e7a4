/*
 * Tests the ad overlay helpers one class at a time, each using a real Activity or the Robolectric
 * application context instead of a running ad. OrientationController turns a settings map into the
 * orientation it requests of the activity behind its AdWebView. OverlayLaunchTask starts the ad
 * activity with an InterstitialConfig and an orientation taken from an AdHost. InterstitialOpener
 * shows the ad view in a dialog. The listeners either download a picture or report a yes or a no
 * to a callback.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayTest {

    /**
     * Takes keys and values in turn; an odd number of arguments throws at pairs[i + 1].
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void orientationControllerAsksForTheOrientationItsMapGives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The web view wraps a view of this activity, and that activity is the one whose requested
        // orientation changes.
        AdWebView webView = new AdWebView(new View(activity));
        // Orientation values match regardless of case, as with LANDSCAPE; an
        // allowOrientationChange that is not true locks the orientation, even alongside an
        // unrecognised forceOrientation; an empty map leaves the orientation unspecified.
        Object[][] cases = {
                {map("forceOrientation", "portrait"), ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT},
                {map("forceOrientation", "LANDSCAPE", "allowOrientationChange", "true"), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE},
                {map("allowOrientationChange", "false"), ActivityInfo.SCREEN_ORIENTATION_LOCKED},
                {map("forceOrientation", "sideways", "allowOrientationChange", "no"), ActivityInfo.SCREEN_ORIENTATION_LOCKED},
                {map(), ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Map<String, String> settings = (Map<String, String>) c[0];
            new OrientationController(webView, settings).applyOrientation();
            // The map's text names the failing case in the assertion message.
            assertEquals(settings.toString(), c[1], activity.getRequestedOrientation());
        }
        // With no web view there is no activity to change; the test only requires that the call
        // does not throw.
        new OrientationController(null, map("forceOrientation", "portrait")).applyOrientation();
    }

    /**
     * Builds a host with a portrait ad, secondaryFlag set and a scale of 0.5, the values the
     * launch test reads back from the intent.
     */
    private static AdHost host(Context context, AdWebView webView) {
        AdHost host = new AdHost();
        host.state.context = context;
        host.state.currentAd.webView = webView;
        host.state.currentAd.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        host.secondaryFlag = true;
        host.scale = 0.5f;
        return host;
    }

    @Test
    public void overlayLaunchStartsTheAdActivityWithItsSettings() {
        Context app = RuntimeEnvironment.getApplication();
        AdWebView webView = new AdWebView(new View(app));
        AdHost host = host(app, webView);
        host.state.primaryFlag = true;
        new OverlayLaunchTask(host, 3).launchOverlay();
        // Idling runs any posted work, so the start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OverlayLauncher.AD_ACTIVITY, launched.getComponent().getClassName());
        InterstitialConfig config = launched.getParcelableExtra("config");
        // With primaryFlag set, the config carries the task's index 3, isSecond from secondaryFlag
        // and the host's scale, and the orientation comes from the current ad.
        assertEquals(3, config.index);
        assertTrue(config.isSecond);
        assertEquals(0.5f, config.scale, 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launched.getIntExtra("orientation", 0));

        host.state.primaryFlag = false;
        webView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        new OverlayLaunchTask(host, 3).launchOverlay();
        shadowOf(Looper.getMainLooper()).idle();
        launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With primaryFlag cleared, the index is -1 and the orientation is the one requested on
        // the web view instead.
        assertEquals(-1, ((InterstitialConfig) launched.getParcelableExtra("config")).index);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, launched.getIntExtra("orientation", 0));
    }

    @Test
    public void interstitialOpenerShowsTheAdView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View adView = new View(activity);
        AdWebView webView = new AdWebView(adView);
        new InterstitialOpener(host(activity, webView), new AdTarget(webView)).execute();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's decor view is the ad view's root, which shows the ad view was placed inside
        // that dialog.
        assertSame(dialog.getWindow().getDecorView(), adView.getRootView());
    }

    @Test
    public void confirmedPictureIsDownloadedToPictures() {
        Context app = RuntimeEnvironment.getApplication();
        // Calling onClick directly stands in for the user's confirmation.
        new PictureDownloadListener(new DownloadHost(app), "https://example.com/cat.jpg", "cat.jpg").onClick(null, 0);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("https://example.com/cat.jpg", shadowOf(request).getUri().toString());
        // The request saves into the public Pictures folder under the given file name.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("Pictures/cat.jpg"));
    }

    @Test
    public void confirmAndDenyListenersAnswerTheirOwners() {
        boolean[] confirmed = {false};
        // ConfirmClickListener passes true to its callback.
        new ConfirmClickListener(value -> confirmed[0] = value).onClick(null);
        assertTrue(confirmed[0]);
        String[] result = {null};
        // DenyClickListener passes a fixed denial message to its callback.
        new DenyClickListener(value -> result[0] = value).onClick(null, 0);
        assertEquals("Operation denied by user.", result[0]);
    }
}
