package unnamed;

/** Stand-in for the first of the two Play services byte entries (ByteArrayConstants). */
class PrimaryBytes extends LazyBytes {
    private final byte[] bytes;

    PrimaryBytes(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    protected byte[] computeBytes() {
        return bytes.clone();
    }
}
