package unnamed;

/**
 * Stand-in for the Play services interface of the circuit classes: one step over their shared
 * CipherState. The byte arrays belong to the interface; the circuits read neither.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
