package com.google.android.gms.ads.internal.overlay;

import unnamed.AdHost;
import unnamed.AdWebView;
import unnamed.InterstitialConfig;

/** Stand-in for the ad SDK's overlay description: what the launcher hands to the ad activity. */
public class AdOverlayInfoParcel {
    public final int orientation;
    public final InterstitialConfig config;

    public AdOverlayInfoParcel(AdHost clickListener, AdHost overlayListener, AdHost eventListener,
                               AdWebView webView, int orientation, String versionInfo, String overlayExtra,
                               InterstitialConfig config) {
        this.orientation = orientation;
        this.config = config;
    }
}
