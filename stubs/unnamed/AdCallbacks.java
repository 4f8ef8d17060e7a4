package unnamed;

/** Stand-in for the ad SDK's callback type that the start screen implements. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface Callback {
    }
}
