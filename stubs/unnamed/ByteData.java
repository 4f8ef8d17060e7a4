package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Play services byte holders (LazyBytes, TruncatedBytes, PrimaryBytes,
 * SecondaryBytes): a holder is made from bytes and answers its own bytes.
 */
final class ByteData {
    abstract static class Holder {
        Holder(byte[] bytes) {
        }

        abstract byte[] getBytes();

        static byte[] fromString(String text) {
            return text.getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
