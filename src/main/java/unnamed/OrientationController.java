/*
 * Reads the forceOrientation and allowOrientationChange entries from a parameter map at
 * construction, then requests the resulting orientation on an AdWebView. Construction alone
 * changes nothing; applyOrientation must be called for the request to happen. Every orientation
 * value other than UNSPECIFIED comes from the platform compat object held by AdsServices.
 */
package unnamed;

import android.content.pm.ActivityInfo;

import java.util.Map;

@AdsComponent
public final class OrientationController {
    private final AdWebView webView;
    private final String forcedOrientation;
    private final boolean allowChange;

    public OrientationController(AdWebView webView, Map<String, String> map) {
        this.webView = webView;
        // Null when the key is absent; equalsIgnoreCase then returns false and the allowChange
        // branch decides.
        this.forcedOrientation = map.get("forceOrientation");
        // A missing key means changes are allowed, while a present value other than "true" in any
        // case parses to false.
        if (map.containsKey("allowOrientationChange")) {
            this.allowChange = Boolean.parseBoolean(map.get("allowOrientationChange"));
        } else {
            this.allowChange = true;
        }
    }

    public final void applyOrientation() {
        if (this.webView == null) {
            AdsLog.e("AdWebView is null");
            return;
        }

        // A recognised forced orientation wins over allowChange. Otherwise UNSPECIFIED is requested
        // when changes are allowed, and the locked orientation is requested when they are not.
        int orientation;
        if ("portrait".equalsIgnoreCase(forcedOrientation)) {
            orientation = AdsServices.getPlatformCompat().getPortraitOrientation();
        } else if ("landscape".equalsIgnoreCase(forcedOrientation)) {
            orientation = AdsServices.getPlatformCompat().getLandscapeOrientation();
        } else {
            orientation = this.allowChange ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : AdsServices.getPlatformCompat().getLockedOrientation();
        }

        this.webView.setRequestedOrientation(orientation);
    }

}
