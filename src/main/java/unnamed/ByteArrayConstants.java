/*
 * Holds a two-entry table with one primary and one secondary byte holder.
 */
package unnamed;

final class ByteArrayConstants {
    static final ByteData.Holder[] ENTRIES = {new PrimaryBytes(ByteData.Holder.fromString("")),
            new SecondaryBytes(ByteData.Holder.fromString(""))};
}
