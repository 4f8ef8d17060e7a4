package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the Play services byte holders (LazyBytes, TruncatedBytes, PrimaryBytes,
 * SecondaryBytes): a holder knows the bytes it was made from and answers its own bytes.
 */
final class ByteData {
    abstract static class Holder {
        private final int hash;

        Holder(byte[] bytes) {
            hash = Arrays.hashCode(bytes);
        }

        abstract byte[] getBytes();

        static byte[] fromString(String text) {
            return text.getBytes(StandardCharsets.ISO_8859_1);
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }
}
