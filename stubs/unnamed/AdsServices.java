/*
 * Keeps one shared PlatformCompat whose orientation getters return fixed platform constants and
 * whose download setup enables media scanning and a completion notification.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.pm.ActivityInfo;

/** Stand-in for the ad SDK's service registry: the platform helpers the overlay files call. */
public final class AdsServices {
    private static final PlatformCompat PLATFORM_COMPAT = new PlatformCompat();

    private AdsServices() {
    }

    public static PlatformCompat getPlatformCompat() {
        return PLATFORM_COMPAT;
    }

    public static class PlatformCompat {
        public int getPortraitOrientation() {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        public int getLandscapeOrientation() {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }

        public int getLockedOrientation() {
            return ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        }

        public void prepareDownloadRequest(DownloadManager.Request request) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
    }
}
