package unnamed;

/** Stand-in for the ad SDK's ad request target: the web view that shows the ad. */
public class AdTarget {
    public final AdWebView webView;

    public AdTarget(AdWebView webView) {
        this.webView = webView;
    }
}
