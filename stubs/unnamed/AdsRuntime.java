package unnamed;

/** Stand-in for the ad SDK's runtime; with no SDK behind it there is nothing to get ready. */
public final class AdsRuntime {
    private AdsRuntime() {
    }

    public static void ensureReady() {
    }
}
