package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's main-thread handler. */
public final class UiThreads {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThreads() {
    }
}
