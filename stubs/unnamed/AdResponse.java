package unnamed;

/** Stand-in for the ad SDK's network response type that AdLoadListener names. */
public class AdResponse<T> {
}
