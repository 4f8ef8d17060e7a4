/*
 * Computes the 32-bit MurmurHash3 of len bytes starting at offset. Each full 4-byte little-endian
 * block is mixed into the running hash, then the 1 to 3 leftover bytes, then the length, before a
 * final avalanche. int multiplication wraps modulo 2^32, which the mixing relies on.
 */
package unnamed;

public class MurmurHash3 {
  public static int hash32(byte[] data, int offset, int len, int seed) {

    final int c1 = 0xcc9e2d51;
    final int c2 = 0x1b873593;

    int h1 = seed;

    // end of the last complete 4-byte block
    final int roundedEnd = offset + (len & ~3);

    // -------------------------------------
    // body

    for (int i = offset; i < roundedEnd; i += 4) {
      // The top byte needs no mask, because its sign-extended bits shift past bit 31.
      int k1 = (data[i] & 0xFF)
        |((data[i+1] & 0xFF) <<8)
        |((data[i+2] & 0xFF) <<16)
        |data[i+3] <<24;

      k1 *= c1;
      k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
      k1 *= c2;

      h1 = h1 ^ k1;
      h1 = (h1 << 13) | (h1 >>> 19);  // ROTL32(h1,13);
      h1 = h1*5+0xe6546b64;
    }

    int k1 = 0;

    // -------------------------------------
    // tail

    switch(len & 3) {
      // The cases fall through on purpose, so len 7 mixes 3 tail bytes from roundedEnd to
      // roundedEnd+2.
      case 3: k1 = (data[roundedEnd+2] & 0xFF) << 16;
      case 2: k1 |= (data[roundedEnd+1] & 0xFF) << 8;
      case 1: k1 |= data[roundedEnd] & 0xFF;
          k1 *= c1;
          k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
          k1 *= c2;
          h1 = h1 ^ k1;
    }

    // -------------------------------------
    // finalization

    h1 = h1 ^ len;

    // fmix

    h1 = h1 ^ (h1 >>> 16);
    h1 *= 0x85ebca6b;
    h1 = h1 ^ (h1 >>> 13);
    h1 *= 0xc2b2ae35;
    h1 = h1 ^ (h1 >>> 16);

    return h1;
  }
}
