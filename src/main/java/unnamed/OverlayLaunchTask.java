/*
 * Builds the overlay launch request for the host's current ad and hands it to a handler.
 * launchOverlay snapshots host state into an InterstitialConfig and picks an orientation. It then
 * wraps both, with the current ad's web view and version info, in an AdOverlayInfoParcel and posts
 * an OverlayRunnable that performs the launch later.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.support.annotation.Keep;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

@Keep
final class OverlayLaunchTask extends AdTask
{

    final AdHost host;
    private final int slot;

    public OverlayLaunchTask(final AdHost host, final int slot)
    {
        super();
        this.host = host;
        this.slot = slot;
    }

    @Override
    public final void launchOverlay()
    {
        final InterstitialConfig config;
        // The index carries slot only when the primary flag is set and is -1 otherwise; for
        // example, slot 2 with the flag off gives -1.
        config = new InterstitialConfig(
                host.state.primaryFlag,
                host.getSecondaryFlag(),
                host.thirdFlag,
                host.scale,
                host.state.primaryFlag ? this.slot : -1,
                host.fourthFlag,
                host.state.currentAd.fifthFlag,
                host.state.currentAd.sixthFlag);

        int orientation = host.state.currentAd.webView.getRequestedOrientation();
        // When the web view requests no orientation (UNSPECIFIED, -1), the current ad's stored
        // orientation is used instead.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        {
            orientation = host.state.currentAd.orientation;
        }

        final AdOverlayInfoParcel parcel = new AdOverlayInfoParcel(host, host, host,
                host.state.currentAd.webView, orientation, host.state.versionInfo, host.state.currentAd.overlayExtra, config);
        UiThreads.handler.post(new OverlayRunnable(this, parcel));
    }

    @Override
    public final void onAdDismissed()
    {
    }
}
