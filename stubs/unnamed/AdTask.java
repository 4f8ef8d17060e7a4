package unnamed;

/** Stand-in for the ad SDK's base of overlay tasks. */
public abstract class AdTask {
    public abstract void launchOverlay();

    public abstract void onAdDismissed();
}
