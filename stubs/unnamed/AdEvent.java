package unnamed;

/** Stand-in for the ad SDK's event that an overlay raises. */
public class AdEvent {
}
