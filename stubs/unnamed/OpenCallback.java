package unnamed;

/** Stand-in for the ad SDK's deferred open action. */
public interface OpenCallback {
    void execute();
}
