/*
 * Byte holder whose superclass gets a copy of the first 25 bytes, while getBytes returns the whole
 * array it was given.
 */
package unnamed;

import java.util.Arrays;

final class TruncatedBytes extends ByteData.Holder {
    private final byte[] bytes;

    TruncatedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    final byte[] getBytes() {
        return bytes;
    }
}
