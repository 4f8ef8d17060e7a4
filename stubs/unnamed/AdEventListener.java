package unnamed;

/** Stand-in for the ad SDK's listener of an overlay's lifecycle. */
public interface AdEventListener {
    void onAdEvent(AdEvent event);

    void onAdLoaded();

    void onAdFailed();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApp();

    void onAdCompleted();
}
