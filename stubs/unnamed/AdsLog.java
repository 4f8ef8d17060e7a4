package unnamed;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public final class AdsLog {
    private AdsLog() {
    }

    public static void e(String message) {
        Log.e("Ads", message);
    }
}
