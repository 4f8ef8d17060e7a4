package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial host that the overlay files read (its flags, context and
 * current ad) and call back; the callbacks need no more than a place to land here.
 */
public class AdHost {
    public final State state = new State();
    public boolean secondaryFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public float scale;

    public boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    public void handleAdEvent(AdEvent event) {
    }

    public void handleAdLoaded() {
    }

    public void handleAdFailed() {
    }

    public void handleAdOpened() {
    }

    public void handleAdClosed() {
    }

    public void handleAdLeftApp() {
    }

    public void handleAdCompleted() {
    }

    public static class State {
        public Context context;
        public boolean primaryFlag;
        public String versionInfo;
        public final CurrentAd currentAd = new CurrentAd();
    }

    public static class CurrentAd {
        public AdWebView webView;
        public int orientation;
        public boolean fifthFlag;
        public boolean sixthFlag;
        public String overlayExtra;
    }
}
