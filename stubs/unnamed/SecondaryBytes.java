package unnamed;

/** Stand-in for the second of the two Play services byte entries (ByteArrayConstants). */
final class SecondaryBytes extends PrimaryBytes {
    SecondaryBytes(byte[] bytes) {
        super(bytes);
    }
}
