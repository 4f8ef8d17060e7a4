package unnamed;

/** Stand-in for the ad SDK's network request type that AdLoadListener names. */
public class AdRequest<T> {
}
