package unnamed;

/** Stand-in for the ad SDK's confirmation target. */
public interface Confirmable {
    void confirm(boolean confirmed);
}
