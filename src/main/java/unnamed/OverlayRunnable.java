/*
 * Runs the overlay launch posted by OverlayLaunchTask: it first makes sure the ads runtime is
 * ready, then launches the overlay with the host's context and the prepared parcel.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

final class OverlayRunnable implements Runnable
{
    private final OverlayLaunchTask owner;
    private final AdOverlayInfoParcel parcel;

    OverlayRunnable(final OverlayLaunchTask owner, final AdOverlayInfoParcel parcel)
    {
        this.owner = owner;
        this.parcel = parcel;
    }

    @Override
    public final void run()
    {
        AdsRuntime.ensureReady();
        OverlayLauncher.launch(owner.host.state.context, this.parcel, true);
    }
}
