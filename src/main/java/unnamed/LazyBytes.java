/*
 * Byte holder that builds its bytes on demand through computeBytes. It keeps them only through a
 * weak reference, so the garbage collector may drop them and a later call then computes them
 * again.
 */
package unnamed;

import java.lang.ref.WeakReference;

abstract class LazyBytes extends ByteData.Holder {
    private static final WeakReference<byte[]> EMPTY = new WeakReference<byte[]>(null);
    private WeakReference<byte[]> cachedBytes = EMPTY;

    LazyBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference<byte[]>(bytes);
            }
            return bytes;
        }
    }

    protected abstract byte[] computeBytes();
}
