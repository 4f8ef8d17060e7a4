package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Stand-in for the ad SDK's overlay launcher: starts the ad activity with the overlay's settings
 * and orientation.
 */
public final class OverlayLauncher {
    static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";

    private OverlayLauncher() {
    }

    public static void launch(Context context, AdOverlayInfoParcel parcel, boolean newTask) {
        Intent intent = new Intent().setClassName(context, AD_ACTIVITY)
                .putExtra("config", parcel.config)
                .putExtra("orientation", parcel.orientation);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
