/*
 * Evaluates a fixed, straight-line network of AND, OR, XOR and NOT operations over the numbered
 * words held in a CipherState, rewriting them in place, with no loops, branches, shifts or table
 * lookups. BlockEncryptor keeps the one CipherState given to its constructor, so every call to
 * transform reads and rewrites that same shared object, and any other holder of it sees the
 * changes. Because only bitwise operators appear, each bit position of every word is computed from
 * the same bit position of its inputs alone, so nothing carries or overflows between positions.
 * Many words are both long-lived values that absorb new terms by XOR and scratch space reused for
 * short-lived terms, so the order of statements carries meaning throughout.
 */
package unnamed;

/**
 * All effects of transform land in the CipherState fields; neither byte array is read or
 * written, so a caller can observe the result only by reading those fields after the call returns.
 */
final class BlockEncryptor implements BlockTransform {

	/**
	 * Stored by reference without copying, so every BlockEncryptor built on one CipherState shares
	 * it, and each call changes what the others see. Nothing checks for null; a null state makes
	 * the first field access in transform throw NullPointerException.
	 */
	private final CipherState state;

	BlockEncryptor(CipherState state) {
		this.state = state;
	}

	// Evaluates one pass of the bitsliced boolean circuit over the shared state words; the byte arrays are not read here.
	@Override
	public final void transform(byte[] input, byte[] output) {
		// XOR with 0xFFFFFFFF flips every bit, so this keeps w67 only where w34 is 0 (AND NOT). On
		// four bit positions, w67 = 1100 and w34 = 1010 give 0100. The value of w67 that the state
		// held when the call began is read before it is replaced, so the output depends on that
		// earlier state.
		this.state.w67 = (this.state.w67 & (this.state.w34 ^ 0xFFFFFFFF));
		this.state.w67 = (this.state.w139 ^ this.state.w67);
		this.state.w67 = (this.state.w105 | this.state.w67);
		this.state.w67 = (this.state.w69 ^ this.state.w67);
		// The form "x = t ^ x" folds a freshly computed term into a word whose previous value
		// takes part: w64 absorbs w67, then w45 absorbs the new w64. Because of this, two calls do
		// not leave the same state as one call, and swapping these two statements would feed w45
		// the old w64 instead of the updated one.
		this.state.w64 = (this.state.w67 ^ this.state.w64);
		this.state.w45 = (this.state.w64 ^ this.state.w45);
		// w114 is rebuilt from its own starting value as ((w2 | w114) ^ w94) | w34, then XOR w152.
		// w2, w94, w34 and w152 still hold their starting values here; each is rewritten further
		// down the pass, so these reads must stay ahead of those writes.
		this.state.w114 = (this.state.w2 | this.state.w114);
		this.state.w114 = (this.state.w94 ^ this.state.w114);
		this.state.w114 = (this.state.w114 | this.state.w34);
		this.state.w114 = (this.state.w152 ^ this.state.w114);
		this.state.w96 = (this.state.w114 ^ this.state.w96);
		// w10 is read here with the value it had when the call began; it absorbs the w118 term
		// much later, and only the uses among the w105 terms near the end see that new value.
		this.state.w96 = (this.state.w10 & this.state.w96);
		this.state.w96 = (this.state.w141 ^ this.state.w96);
		this.state.w43 = (this.state.w96 ^ this.state.w43);
		// w30 absorbs w78 ^ w116, and right after that w78 is reused as scratch for w30 & w0. The
		// old w78 has no reader after the fold into w30, which is what allows the reuse; moving
		// the reuse earlier would fold the wrong value into w30.
		this.state.w78 = (this.state.w116 ^ this.state.w78);
		this.state.w30 = (this.state.w78 ^ this.state.w30);
		this.state.w78 = (this.state.w30 & this.state.w0);
		this.state.w116 = (this.state.w62 & (this.state.w78 ^ 0xFFFFFFFF));
		// w96 and w141 both start as w62 & w78 but are shaped differently afterwards (w141 is
		// masked by NOT w54 at once, w96 later absorbs w18), so they are separate temporaries that
		// only begin equal.
		this.state.w96 = (this.state.w62 & this.state.w78);
		this.state.w141 = (this.state.w62 & this.state.w78);
		this.state.w141 = (this.state.w54 & (this.state.w141 ^ 0xFFFFFFFF));
		this.state.w114 = (this.state.w54 & this.state.w78);
		this.state.w152 = (this.state.w0 & (this.state.w78 ^ 0xFFFFFFFF));
		// Three fields take w62 AND NOT w152 before w152 itself is overwritten with the same
		// expression; the copies have to be taken first because that last assignment destroys the
		// w152 they were computed from.
		this.state.w94 = (this.state.w62 & (this.state.w152 ^ 0xFFFFFFFF));
		this.state.w64 = (this.state.w62 & (this.state.w152 ^ 0xFFFFFFFF));
		this.state.w64 = (this.state.w30 ^ this.state.w64);
		this.state.w67 = (this.state.w62 & (this.state.w152 ^ 0xFFFFFFFF));
		this.state.w67 = (this.state.w78 ^ this.state.w67);
		this.state.w67 = (this.state.w67 | this.state.w54);
		this.state.w152 = (this.state.w62 & (this.state.w152 ^ 0xFFFFFFFF));
		// w69 is formed as ((w30 | w160) ^ w163) ^ w38 and is consumed only as the final XOR of
		// the w139 chain, after that chain has been masked by NOT w6. w69 is then reused for an
		// unrelated term, so the two chains cannot be reordered.
		this.state.w69 = (this.state.w30 | this.state.w160);
		this.state.w69 = (this.state.w163 ^ this.state.w69);
		this.state.w69 = (this.state.w69 ^ this.state.w38);
		this.state.w139 = (this.state.w108 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w139 & this.state.w38);
		this.state.w139 = (this.state.w163 ^ this.state.w139);
		this.state.w139 = (this.state.w139 & (this.state.w6 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w69 ^ this.state.w139);
		this.state.w69 = (this.state.w160 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w69 = (this.state.w59 ^ this.state.w69);
		this.state.w69 = (this.state.w69 & this.state.w38);
		this.state.w97 = (this.state.w30 | this.state.w0);
		// Computing w62 AND NOT w97 and then XOR w97 gives w97 OR w62: where w97 is 1 the masked
		// term is 0 and the XOR yields 1; where w97 is 0 the result is w62. With w97 = 0101 and
		// w62 = 0011 the result is 0111, which is then masked by NOT w54.
		this.state.w87 = (this.state.w62 & (this.state.w97 ^ 0xFFFFFFFF));
		this.state.w87 = (this.state.w97 ^ this.state.w87);
		this.state.w87 = (this.state.w54 & (this.state.w87 ^ 0xFFFFFFFF));
		this.state.w111 = (this.state.w62 & this.state.w97);
		this.state.w111 = (this.state.w30 ^ this.state.w111);
		this.state.w114 = (this.state.w111 ^ this.state.w114);
		this.state.w114 = (this.state.w38 | this.state.w114);
		this.state.w111 = (this.state.w54 & this.state.w111);
		this.state.w162 = (this.state.w97 | this.state.w54);
		this.state.w116 = (this.state.w97 ^ this.state.w116);
		this.state.w97 = (this.state.w116 ^ this.state.w54);
		// w18 starts as w30 AND NOT w0, and w147 further down is w0 AND NOT w30; w97 = w30 ^ w0 is
		// exactly their union, since the two never share a set bit. For w30 = 1100 and w0 = 1010
		// these are 0100, 0010 and 0110.
		this.state.w18 = (this.state.w30 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w152 = (this.state.w18 ^ this.state.w152);
		this.state.w152 = (this.state.w152 & (this.state.w54 ^ 0xFFFFFFFF));
		this.state.w152 = (this.state.w153 ^ this.state.w152);
		this.state.w130 = (this.state.w18 ^ this.state.w62);
		this.state.w111 = (this.state.w130 ^ this.state.w111);
		this.state.w130 = (this.state.w18 & (this.state.w54 ^ 0xFFFFFFFF));
		this.state.w130 = (this.state.w116 ^ this.state.w130);
		this.state.w130 = (this.state.w38 | this.state.w130);
		this.state.w96 = (this.state.w18 ^ this.state.w96);
		this.state.w116 = (this.state.w62 & this.state.w18);
		this.state.w116 = (this.state.w78 ^ this.state.w116);
		this.state.w116 = (this.state.w54 & (this.state.w116 ^ 0xFFFFFFFF));
		this.state.w116 = (this.state.w96 ^ this.state.w116);
		this.state.w116 = (this.state.w116 & (this.state.w38 ^ 0xFFFFFFFF));
		this.state.w116 = (this.state.w97 ^ this.state.w116);
		// w18 is narrowed to w62 & w18 and then absorbs w97 = w30 ^ w0; w97 is overwritten with
		// that XOR only after its earlier value has fed w116, so this pair must stay in this
		// order.
		this.state.w18 = (this.state.w62 & this.state.w18);
		this.state.w97 = (this.state.w30 ^ this.state.w0);
		this.state.w18 = (this.state.w97 ^ this.state.w18);
		this.state.w67 = (this.state.w18 ^ this.state.w67);
		this.state.w67 = (this.state.w67 & (this.state.w38 ^ 0xFFFFFFFF));
		this.state.w96 = (this.state.w62 & this.state.w97);
		this.state.w96 = (this.state.w78 ^ this.state.w96);
		this.state.w99 = (this.state.w62 & (this.state.w97 ^ 0xFFFFFFFF));
		this.state.w99 = (this.state.w78 ^ this.state.w99);
		// w60 AND NOT w30, then XOR w60, collapses to w60 AND w30: with w60 = 1100 and w30 = 1010
		// the first step gives 0100 and the XOR gives 1000. The chain then mixes in w38, w30 and
		// NOT w6 and ends masked by NOT w14.
		this.state.w78 = (this.state.w60 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w78 = (this.state.w60 ^ this.state.w78);
		this.state.w78 = (this.state.w78 & this.state.w38);
		this.state.w78 = (this.state.w30 ^ this.state.w78);
		this.state.w78 = (this.state.w78 & (this.state.w6 ^ 0xFFFFFFFF));
		this.state.w78 = (this.state.w30 ^ this.state.w78);
		this.state.w78 = (this.state.w14 & (this.state.w78 ^ 0xFFFFFFFF));
		// w147 = w0 AND NOT w30 is kept unchanged while it feeds several terms (w144, three
		// rebuilds of w99, w66 and later w94), so nothing may overwrite it until those reads are
		// done.
		this.state.w147 = (this.state.w0 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w144 = (this.state.w62 & this.state.w147);
		this.state.w66 = (this.state.w54 & (this.state.w144 ^ 0xFFFFFFFF));
		this.state.w66 = (this.state.w64 ^ this.state.w66);
		this.state.w66 = (this.state.w38 | this.state.w66);
		this.state.w66 = (this.state.w111 ^ this.state.w66);
		this.state.w144 = (this.state.w54 & this.state.w144);
		this.state.w144 = (this.state.w99 ^ this.state.w144);
		this.state.w99 = (this.state.w62 & this.state.w147);
		this.state.w99 = (this.state.w97 ^ this.state.w99);
		this.state.w141 = (this.state.w99 ^ this.state.w141);
		this.state.w141 = (this.state.w38 | this.state.w141);
		// w147 XOR (w62 AND w147) equals w147 AND NOT w62: positions where both are 1 cancel. With
		// w147 = 0110 and w62 = 0011, w62 & w147 = 0010 and the result is 0100, which is then
		// masked by w54.
		this.state.w99 = (this.state.w62 & this.state.w147);
		this.state.w99 = (this.state.w147 ^ this.state.w99);
		this.state.w99 = (this.state.w54 & this.state.w99);
		this.state.w99 = (this.state.w18 ^ this.state.w99);
		this.state.w130 = (this.state.w99 ^ this.state.w130);
		this.state.w130 = (this.state.w46 & this.state.w130);
		this.state.w130 = (this.state.w66 ^ this.state.w130);
		// w121 absorbs the w130 result, and the new w121 is needed at once by w161, w76 and w130
		// and later by the w95, w145 and w51 terms, so this fold must come before all of them.
		this.state.w121 = (this.state.w130 ^ this.state.w121);
		this.state.w161 = (this.state.w121 | this.state.w161);
		this.state.w76 = (this.state.w76 & (this.state.w121 ^ 0xFFFFFFFF));
		this.state.w130 = (this.state.w121 | this.state.w157);
		this.state.w66 = (this.state.w54 & this.state.w147);
		this.state.w66 = (this.state.w153 ^ this.state.w66);
		this.state.w66 = (this.state.w66 & (this.state.w38 ^ 0xFFFFFFFF));
		this.state.w66 = (this.state.w144 ^ this.state.w66);
		this.state.w66 = (this.state.w46 & (this.state.w66 ^ 0xFFFFFFFF));
		this.state.w66 = (this.state.w116 ^ this.state.w66);
		// w9 absorbs the w66 result; w66 is then reused as scratch for w9 & w134, starting a group
		// that combines w9 with w134, w115 and w89, all read as they stand at this point.
		this.state.w9 = (this.state.w66 ^ this.state.w9);
		this.state.w66 = (this.state.w9 & this.state.w134);
		this.state.w116 = (this.state.w66 & (this.state.w115 ^ 0xFFFFFFFF));
		this.state.w144 = (this.state.w66 & (this.state.w115 ^ 0xFFFFFFFF));
		this.state.w137 = (this.state.w66 ^ this.state.w137);
		this.state.w66 = (this.state.w9 & (this.state.w134 ^ 0xFFFFFFFF));
		// With w66 now w9 AND NOT w134, w66 XOR (w66 AND NOT w115) reduces to w66 AND w115; for
		// w66 = 1100 and w115 = 1010 the steps give 0100 and then 1000.
		this.state.w153 = (this.state.w66 & (this.state.w115 ^ 0xFFFFFFFF));
		this.state.w153 = (this.state.w66 ^ this.state.w153);
		this.state.w99 = (this.state.w66 ^ this.state.w115);
		this.state.w18 = (this.state.w89 & (this.state.w99 ^ 0xFFFFFFFF));
		this.state.w97 = (this.state.w89 & this.state.w99);
		this.state.w97 = (this.state.w137 ^ this.state.w97);
		this.state.w66 = (this.state.w66 & this.state.w89);
		this.state.w66 = (this.state.w153 ^ this.state.w66);
		this.state.w153 = (this.state.w134 ^ this.state.w9);
		this.state.w137 = (this.state.w153 & (this.state.w89 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w153 ^ this.state.w151);
		this.state.w111 = (this.state.w89 & this.state.w151);
		this.state.w64 = (this.state.w89 & (this.state.w151 ^ 0xFFFFFFFF));
		this.state.w64 = (this.state.w9 ^ this.state.w64);
		// w74 = w134 | w9, so w74 AND NOT w9 equals w134 AND NOT w9; the same value is computed
		// directly as w151 a little further down, and each copy is then used in a different term.
		this.state.w74 = (this.state.w134 | this.state.w9);
		this.state.w124 = (this.state.w74 & (this.state.w9 ^ 0xFFFFFFFF));
		this.state.w143 = (this.state.w89 | this.state.w124);
		this.state.w143 = (this.state.w99 ^ this.state.w143);
		this.state.w164 = (this.state.w124 ^ this.state.w164);
		this.state.w124 = (this.state.w164 & this.state.w89);
		this.state.w124 = (this.state.w9 ^ this.state.w124);
		this.state.w164 = (this.state.w164 & this.state.w89);
		this.state.w116 = (this.state.w74 ^ this.state.w116);
		this.state.w164 = (this.state.w116 ^ this.state.w164);
		this.state.w86 = (this.state.w74 ^ this.state.w86);
		this.state.w86 = (this.state.w86 & (this.state.w89 ^ 0xFFFFFFFF));
		this.state.w116 = (this.state.w9 & (this.state.w115 ^ 0xFFFFFFFF));
		this.state.w116 = (this.state.w134 ^ this.state.w116);
		this.state.w116 = (this.state.w116 & (this.state.w89 ^ 0xFFFFFFFF));
		this.state.w116 = (this.state.w151 ^ this.state.w116);
		this.state.w151 = (this.state.w134 & (this.state.w9 ^ 0xFFFFFFFF));
		this.state.w144 = (this.state.w151 ^ this.state.w144);
		this.state.w18 = (this.state.w144 ^ this.state.w18);
		this.state.w144 = (this.state.w151 & (this.state.w115 ^ 0xFFFFFFFF));
		this.state.w144 = (this.state.w74 ^ this.state.w144);
		this.state.w111 = (this.state.w144 ^ this.state.w111);
		this.state.w137 = (this.state.w144 ^ this.state.w137);
		this.state.w151 = (this.state.w151 & (this.state.w115 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w9 ^ this.state.w151);
		this.state.w158 = (this.state.w151 ^ this.state.w158);
		this.state.w151 = (this.state.w9 ^ this.state.w115);
		this.state.w151 = (this.state.w89 | this.state.w151);
		this.state.w151 = (this.state.w153 ^ this.state.w151);
		this.state.w94 = (this.state.w147 ^ this.state.w94);
		this.state.w94 = (this.state.w54 & this.state.w94);
		this.state.w94 = (this.state.w96 ^ this.state.w94);
		this.state.w67 = (this.state.w94 ^ this.state.w67);
		// w94 is reused for ((w126 ^ w30) AND NOT w38) ^ w126, ORed with w6. The w30 read here is
		// already the value updated near the start of the pass, unlike the w30 reads in the first
		// chains.
		this.state.w94 = (this.state.w126 ^ this.state.w30);
		this.state.w94 = (this.state.w94 & (this.state.w38 ^ 0xFFFFFFFF));
		this.state.w94 = (this.state.w126 ^ this.state.w94);
		this.state.w94 = (this.state.w6 | this.state.w94);
		this.state.w126 = (this.state.w60 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w65 = (this.state.w126 ^ this.state.w65);
		this.state.w65 = (this.state.w6 | this.state.w65);
		this.state.w96 = (this.state.w126 & this.state.w38);
		this.state.w96 = (this.state.w163 ^ this.state.w96);
		this.state.w96 = (this.state.w6 | this.state.w96);
		this.state.w96 = (this.state.w126 ^ this.state.w96);
		this.state.w96 = (this.state.w14 & this.state.w96);
		this.state.w96 = (this.state.w139 ^ this.state.w96);
		// The XOR with w33 uses the value w33 held when the call began; w33 is overwritten later
		// in the w25 and w80 chain, so this read must stay ahead of that write. The new w96 then
		// drives a long group built with w41, w57 and w3.
		this.state.w96 = (this.state.w96 ^ this.state.w33);
		this.state.w164 = (this.state.w164 & (this.state.w96 ^ 0xFFFFFFFF));
		this.state.w164 = (this.state.w137 ^ this.state.w164);
		// w137 = w96 AND NOT w41; after w131 becomes w96 & w41 the group computes w96 AND NOT
		// w131, which equals this same w96 AND NOT w41 as w138, so the two copies hold equal
		// values when formed.
		this.state.w137 = (this.state.w96 & (this.state.w41 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w57 & this.state.w137);
		this.state.w137 = (this.state.w137 ^ this.state.w57);
		this.state.w13 = (this.state.w137 ^ this.state.w13);
		this.state.w158 = (this.state.w158 | this.state.w96);
		this.state.w137 = (this.state.w41 | this.state.w96);
		this.state.w126 = (this.state.w57 & (this.state.w137 ^ 0xFFFFFFFF));
		this.state.w126 = (this.state.w96 ^ this.state.w126);
		this.state.w126 = (this.state.w126 & this.state.w3);
		this.state.w163 = (this.state.w57 & this.state.w137);
		this.state.w147 = (this.state.w57 & (this.state.w137 ^ 0xFFFFFFFF));
		this.state.w153 = (this.state.w3 & (this.state.w147 ^ 0xFFFFFFFF));
		// w128 is read here with its starting value before being overwritten, and the new w128 =
		// (w41 | w96) AND NOT w96 reduces to w41 AND NOT w96.
		this.state.w153 = (this.state.w128 ^ this.state.w153);
		this.state.w128 = (this.state.w137 & (this.state.w96 ^ 0xFFFFFFFF));
		this.state.w144 = (this.state.w137 ^ this.state.w57);
		this.state.w74 = (this.state.w3 | this.state.w144);
		this.state.w131 = (this.state.w137 ^ this.state.w131);
		this.state.w126 = (this.state.w131 ^ this.state.w126);
		this.state.w131 = (this.state.w96 & this.state.w41);
		this.state.w99 = (this.state.w3 | this.state.w131);
		this.state.w100 = (this.state.w131 ^ this.state.w57);
		this.state.w100 = (this.state.w100 ^ this.state.w3);
		this.state.w138 = (this.state.w96 & (this.state.w131 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w138 ^ this.state.w139);
		this.state.w72 = (this.state.w138 ^ this.state.w72);
		this.state.w72 = (this.state.w3 | this.state.w72);
		this.state.w72 = (this.state.w57 ^ this.state.w72);
		this.state.w150 = (this.state.w138 ^ this.state.w150);
		this.state.w138 = (this.state.w3 & (this.state.w150 ^ 0xFFFFFFFF));
		this.state.w106 = (this.state.w41 ^ this.state.w96);
		this.state.w163 = (this.state.w106 ^ this.state.w163);
		this.state.w163 = (this.state.w3 | this.state.w163);
		this.state.w155 = (this.state.w57 & this.state.w106);
		this.state.w155 = (this.state.w131 ^ this.state.w155);
		this.state.w155 = (this.state.w155 & (this.state.w3 ^ 0xFFFFFFFF));
		this.state.w155 = (this.state.w150 ^ this.state.w155);
		this.state.w150 = (this.state.w57 & this.state.w106);
		this.state.w150 = (this.state.w128 ^ this.state.w150);
		this.state.w150 = (this.state.w3 & (this.state.w150 ^ 0xFFFFFFFF));
		this.state.w106 = (this.state.w57 & (this.state.w106 ^ 0xFFFFFFFF));
		this.state.w106 = (this.state.w137 ^ this.state.w106);
		this.state.w106 = (this.state.w3 | this.state.w106);
		this.state.w106 = (this.state.w147 ^ this.state.w106);
		// w79 absorbs w96 and the result is folded into both w163 and w127, so the two words
		// receive the same term.
		this.state.w79 = (this.state.w96 ^ this.state.w79);
		this.state.w163 = (this.state.w79 ^ this.state.w163);
		this.state.w127 = (this.state.w79 ^ this.state.w127);
		this.state.w124 = (this.state.w96 | this.state.w124);
		this.state.w124 = (this.state.w66 ^ this.state.w124);
		this.state.w66 = (this.state.w3 & (this.state.w96 ^ 0xFFFFFFFF));
		this.state.w66 = (this.state.w139 ^ this.state.w66);
		this.state.w18 = (this.state.w18 & (this.state.w96 ^ 0xFFFFFFFF));
		this.state.w18 = (this.state.w97 ^ this.state.w18);
		this.state.w64 = (this.state.w64 & (this.state.w96 ^ 0xFFFFFFFF));
		this.state.w64 = (this.state.w151 ^ this.state.w64);
		// w96 XOR (w57 AND NOT w96) equals w96 OR w57; with w96 = 1010 and w57 = 0110 the masked
		// term is 0100 and the result 1110. That value first feeds w150 and is then ORed with w3.
		this.state.w151 = (this.state.w57 & (this.state.w96 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w96 ^ this.state.w151);
		this.state.w150 = (this.state.w151 ^ this.state.w150);
		this.state.w151 = (this.state.w3 | this.state.w151);
		this.state.w111 = (this.state.w111 & (this.state.w96 ^ 0xFFFFFFFF));
		this.state.w111 = (this.state.w116 ^ this.state.w111);
		this.state.w86 = (this.state.w96 | this.state.w86);
		this.state.w86 = (this.state.w143 ^ this.state.w86);
		// w75, w108, w160 and w59 are read with their starting values and then reused as scratch
		// in this group; w75 in particular feeds its own AND NOT w30 before w71 absorbs the w143
		// term.
		this.state.w143 = (this.state.w75 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w143 = (this.state.w59 ^ this.state.w143);
		this.state.w59 = (this.state.w143 & this.state.w38);
		this.state.w71 = (this.state.w143 ^ this.state.w71);
		this.state.w143 = (this.state.w108 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w143 = (this.state.w160 ^ this.state.w143);
		this.state.w59 = (this.state.w143 ^ this.state.w59);
		this.state.w59 = (this.state.w6 | this.state.w59);
		this.state.w75 = (this.state.w75 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w75 = (this.state.w108 ^ this.state.w75);
		this.state.w75 = (this.state.w75 & this.state.w38);
		this.state.w160 = (this.state.w30 ^ this.state.w62);
		this.state.w162 = (this.state.w160 ^ this.state.w162);
		this.state.w141 = (this.state.w162 ^ this.state.w141);
		this.state.w87 = (this.state.w160 ^ this.state.w87);
		this.state.w114 = (this.state.w87 ^ this.state.w114);
		this.state.w114 = (this.state.w46 & (this.state.w114 ^ 0xFFFFFFFF));
		this.state.w114 = (this.state.w67 ^ this.state.w114);
		this.state.w11 = (this.state.w114 ^ this.state.w11);
		// w30 | w60 is recomputed each time it is needed instead of being kept, since the holding
		// word is overwritten in between; w60 is still unmodified here, and the chain ends masked
		// by NOT w14 while w14 also still has its starting value.
		this.state.w114 = (this.state.w30 | this.state.w60);
		this.state.w114 = (this.state.w92 ^ this.state.w114);
		this.state.w69 = (this.state.w114 ^ this.state.w69);
		this.state.w75 = (this.state.w114 ^ this.state.w75);
		this.state.w59 = (this.state.w75 ^ this.state.w59);
		this.state.w75 = (this.state.w30 | this.state.w60);
		this.state.w75 = (this.state.w22 ^ this.state.w75);
		this.state.w75 = (this.state.w75 & (this.state.w38 ^ 0xFFFFFFFF));
		this.state.w75 = (this.state.w6 | this.state.w75);
		this.state.w75 = (this.state.w69 ^ this.state.w75);
		this.state.w75 = (this.state.w14 & (this.state.w75 ^ 0xFFFFFFFF));
		this.state.w69 = (this.state.w30 | this.state.w108);
		this.state.w69 = (this.state.w38 & this.state.w69);
		this.state.w69 = (this.state.w143 ^ this.state.w69);
		this.state.w94 = (this.state.w69 ^ this.state.w94);
		this.state.w78 = (this.state.w94 ^ this.state.w78);
		// w29 absorbs the w78 result, and w78 is reused at once for w45 ^ w29, which combines the
		// w45 updated near the top of the pass with the new w29.
		this.state.w29 = (this.state.w78 ^ this.state.w29);
		this.state.w78 = (this.state.w45 ^ this.state.w29);
		this.state.w95 = (this.state.w29 | this.state.w95);
		this.state.w95 = (this.state.w73 ^ this.state.w95);
		// w95 AND NOT w121 and w121 AND NOT w95 never share a set bit and together make w95 ^
		// w121; each half absorbs the same w113 before going to w34 and w149.
		this.state.w73 = (this.state.w95 & (this.state.w121 ^ 0xFFFFFFFF));
		this.state.w95 = (this.state.w121 & (this.state.w95 ^ 0xFFFFFFFF));
		this.state.w113 = (this.state.w113 & (this.state.w29 ^ 0xFFFFFFFF));
		this.state.w113 = (this.state.w110 ^ this.state.w113);
		this.state.w73 = (this.state.w113 ^ this.state.w73);
		this.state.w34 = (this.state.w73 ^ this.state.w34);
		this.state.w95 = (this.state.w113 ^ this.state.w95);
		this.state.w149 = (this.state.w95 ^ this.state.w149);
		this.state.w145 = (this.state.w145 & (this.state.w29 ^ 0xFFFFFFFF));
		this.state.w145 = (this.state.w85 ^ this.state.w145);
		// The same split is applied to w145 and w121: each half absorbs w107 and is then folded
		// into w62 and w52 respectively.
		this.state.w85 = (this.state.w145 & (this.state.w121 ^ 0xFFFFFFFF));
		this.state.w145 = (this.state.w121 & (this.state.w145 ^ 0xFFFFFFFF));
		this.state.w95 = (this.state.w45 & (this.state.w29 ^ 0xFFFFFFFF));
		this.state.w113 = (this.state.w95 & (this.state.w37 ^ 0xFFFFFFFF));
		this.state.w73 = (this.state.w95 & (this.state.w37 ^ 0xFFFFFFFF));
		this.state.w110 = (this.state.w45 & this.state.w29);
		this.state.w94 = (this.state.w29 & (this.state.w110 ^ 0xFFFFFFFF));
		this.state.w69 = (this.state.w37 | this.state.w94);
		// (w29 | w45) AND NOT w29 reduces to w45 AND NOT w29; with w29 = 1010 and w45 = 0110 the
		// OR is 1110 and the result 0100. w145 just below is the mirror term w29 AND NOT w45.
		this.state.w143 = (this.state.w29 | this.state.w45);
		this.state.w143 = (this.state.w143 & (this.state.w29 ^ 0xFFFFFFFF));
		this.state.w107 = (this.state.w29 | this.state.w107);
		this.state.w107 = (this.state.w120 ^ this.state.w107);
		this.state.w85 = (this.state.w107 ^ this.state.w85);
		this.state.w62 = (this.state.w85 ^ this.state.w62);
		this.state.w145 = (this.state.w107 ^ this.state.w145);
		this.state.w52 = (this.state.w145 ^ this.state.w52);
		this.state.w145 = (this.state.w29 & (this.state.w45 ^ 0xFFFFFFFF));
		// w122 absorbs w30 and feeds w68, which is shaped by NOT w38, w152, w46 and w141 before
		// w61 absorbs it. The new w61 then drives a group with w15, w31, w23, w7 and w39.
		this.state.w122 = (this.state.w30 ^ this.state.w122);
		this.state.w68 = (this.state.w122 ^ this.state.w68);
		this.state.w68 = (this.state.w68 & (this.state.w38 ^ 0xFFFFFFFF));
		this.state.w68 = (this.state.w152 ^ this.state.w68);
		this.state.w68 = (this.state.w46 & this.state.w68);
		this.state.w68 = (this.state.w141 ^ this.state.w68);
		this.state.w61 = (this.state.w68 ^ this.state.w61);
		this.state.w68 = (this.state.w31 | this.state.w61);
		this.state.w141 = (this.state.w15 & (this.state.w61 ^ 0xFFFFFFFF));
		this.state.w152 = (this.state.w15 & (this.state.w61 ^ 0xFFFFFFFF));
		this.state.w122 = (this.state.w15 & this.state.w61);
		this.state.w122 = (this.state.w31 & (this.state.w122 ^ 0xFFFFFFFF));
		this.state.w133 = (this.state.w61 ^ this.state.w133);
		// w107 = w61 AND NOT w23, so w61 AND NOT w107 reduces to w61 AND w23; that is the same
		// value computed a few steps later as w67.
		this.state.w107 = (this.state.w61 & (this.state.w23 ^ 0xFFFFFFFF));
		this.state.w85 = (this.state.w15 & this.state.w107);
		this.state.w120 = (this.state.w61 & (this.state.w107 ^ 0xFFFFFFFF));
		this.state.w114 = (this.state.w31 & (this.state.w120 ^ 0xFFFFFFFF));
		// w107 XOR (w15 AND NOT w107) equals w107 OR w15; for w107 = 1000 and w15 = 0110 the
		// result is 1110.
		this.state.w92 = (this.state.w15 & (this.state.w107 ^ 0xFFFFFFFF));
		this.state.w92 = (this.state.w107 ^ this.state.w92);
		this.state.w67 = (this.state.w61 & this.state.w23);
		this.state.w87 = (this.state.w67 ^ this.state.w15);
		this.state.w68 = (this.state.w87 ^ this.state.w68);
		this.state.w87 = (this.state.w87 & this.state.w31);
		this.state.w160 = (this.state.w15 & this.state.w61);
		this.state.w162 = (this.state.w15 & (this.state.w61 ^ 0xFFFFFFFF));
		this.state.w162 = (this.state.w162 & this.state.w31);
		this.state.w162 = (this.state.w140 ^ this.state.w162);
		this.state.w162 = (this.state.w7 & (this.state.w162 ^ 0xFFFFFFFF));
		this.state.w140 = (this.state.w15 & (this.state.w61 ^ 0xFFFFFFFF));
		this.state.w140 = (this.state.w107 ^ this.state.w140);
		this.state.w107 = (this.state.w15 & this.state.w61);
		this.state.w107 = (this.state.w67 ^ this.state.w107);
		this.state.w116 = (this.state.w107 & this.state.w31);
		// w107 XOR (w107 AND NOT w31) reduces to w107 AND w31, which equals the w116 computed just
		// before; this copy is then masked by w7 and ORed with w39.
		this.state.w97 = (this.state.w107 & (this.state.w31 ^ 0xFFFFFFFF));
		this.state.w97 = (this.state.w107 ^ this.state.w97);
		this.state.w97 = (this.state.w7 & this.state.w97);
		this.state.w97 = (this.state.w39 | this.state.w97);
		this.state.w107 = (this.state.w15 & this.state.w61);
		this.state.w139 = (this.state.w15 & (this.state.w61 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w67 ^ this.state.w139);
		this.state.w139 = (this.state.w139 & this.state.w31);
		this.state.w139 = (this.state.w133 ^ this.state.w139);
		this.state.w139 = (this.state.w7 & this.state.w139);
		this.state.w133 = (this.state.w23 ^ this.state.w61);
		this.state.w107 = (this.state.w133 ^ this.state.w107);
		this.state.w107 = (this.state.w107 & (this.state.w31 ^ 0xFFFFFFFF));
		this.state.w107 = (this.state.w140 ^ this.state.w107);
		this.state.w67 = (this.state.w15 & (this.state.w133 ^ 0xFFFFFFFF));
		this.state.w67 = (this.state.w67 & this.state.w31);
		this.state.w141 = (this.state.w133 ^ this.state.w141);
		this.state.w116 = (this.state.w141 ^ this.state.w116);
		this.state.w116 = (this.state.w7 & this.state.w116);
		this.state.w116 = (this.state.w68 ^ this.state.w116);
		this.state.w87 = (this.state.w133 ^ this.state.w87);
		this.state.w136 = (this.state.w87 ^ this.state.w136);
		// w110 at this point holds w45 & w29 from the w29 group, so w87 keeps positions of w61
		// outside that overlap.
		this.state.w87 = (this.state.w61 & (this.state.w110 ^ 0xFFFFFFFF));
		this.state.w133 = (this.state.w23 & (this.state.w61 ^ 0xFFFFFFFF));
		this.state.w68 = (this.state.w31 & (this.state.w133 ^ 0xFFFFFFFF));
		this.state.w68 = (this.state.w140 ^ this.state.w68);
		this.state.w68 = (this.state.w7 & this.state.w68);
		this.state.w152 = (this.state.w133 ^ this.state.w152);
		this.state.w140 = (this.state.w31 & (this.state.w152 ^ 0xFFFFFFFF));
		this.state.w140 = (this.state.w120 ^ this.state.w140);
		this.state.w68 = (this.state.w140 ^ this.state.w68);
		this.state.w68 = (this.state.w68 & (this.state.w39 ^ 0xFFFFFFFF));
		this.state.w68 = (this.state.w116 ^ this.state.w68);
		this.state.w50 = (this.state.w68 ^ this.state.w50);
		this.state.w152 = (this.state.w31 & (this.state.w152 ^ 0xFFFFFFFF));
		this.state.w152 = (this.state.w92 ^ this.state.w152);
		this.state.w162 = (this.state.w152 ^ this.state.w162);
		// w133 now holds w23 AND NOT w61, so ORing with w61 gives w23 OR w61.
		this.state.w152 = (this.state.w133 | this.state.w61);
		this.state.w160 = (this.state.w152 ^ this.state.w160);
		this.state.w122 = (this.state.w160 ^ this.state.w122);
		this.state.w122 = (this.state.w7 & this.state.w122);
		this.state.w122 = (this.state.w114 ^ this.state.w122);
		this.state.w122 = (this.state.w122 | this.state.w39);
		this.state.w122 = (this.state.w136 ^ this.state.w122);
		// w28, like w7, w37, w57, w3 and w27, is read in this method but never assigned here, so
		// its value is the same at every read within one call.
		this.state.w122 = (this.state.w122 ^ this.state.w28);
		this.state.w85 = (this.state.w152 ^ this.state.w85);
		this.state.w67 = (this.state.w85 ^ this.state.w67);
		this.state.w139 = (this.state.w67 ^ this.state.w139);
		this.state.w139 = (this.state.w139 & (this.state.w39 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w162 ^ this.state.w139);
		// w54 absorbs the w139 result only after all its reads in the first chains; the later
		// reads alongside w0 see this new value.
		this.state.w54 = (this.state.w139 ^ this.state.w54);
		this.state.w139 = (this.state.w15 & this.state.w133);
		this.state.w139 = (this.state.w133 ^ this.state.w139);
		this.state.w139 = (this.state.w7 & (this.state.w139 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w107 ^ this.state.w139);
		this.state.w97 = (this.state.w139 ^ this.state.w97);
		this.state.w32 = (this.state.w97 ^ this.state.w32);
		this.state.w108 = (this.state.w108 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w108 = (this.state.w60 ^ this.state.w108);
		this.state.w108 = (this.state.w108 & this.state.w38);
		this.state.w108 = (this.state.w6 | this.state.w108);
		this.state.w108 = (this.state.w71 ^ this.state.w108);
		this.state.w75 = (this.state.w108 ^ this.state.w75);
		this.state.w55 = (this.state.w75 ^ this.state.w55);
		// w48 and w91 keep their own starting values, masked by the w55 just updated: w48 keeps
		// positions where w55 is 0, w91 keeps positions of w55 where the old w91 is 0.
		this.state.w48 = (this.state.w48 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w91 = (this.state.w55 & (this.state.w91 ^ 0xFFFFFFFF));
		this.state.w75 = (this.state.w30 | this.state.w60);
		this.state.w75 = (this.state.w38 & (this.state.w75 ^ 0xFFFFFFFF));
		this.state.w65 = (this.state.w75 ^ this.state.w65);
		this.state.w65 = (this.state.w14 & this.state.w65);
		this.state.w65 = (this.state.w59 ^ this.state.w65);
		this.state.w51 = (this.state.w65 ^ this.state.w51);
		this.state.w142 = (this.state.w51 ^ this.state.w142);
		// From the new w51, w65 = w5 | w51, and w59 = (w27 | w65) | w121. w65 is then widened to
		// w27 | w65 only after w59 has read it.
		this.state.w65 = (this.state.w5 | this.state.w51);
		this.state.w59 = (this.state.w27 | this.state.w65);
		this.state.w59 = (this.state.w121 | this.state.w59);
		this.state.w65 = (this.state.w27 | this.state.w65);
		this.state.w75 = (this.state.w51 & (this.state.w5 ^ 0xFFFFFFFF));
		// w75 = w51 AND NOT w5, so w108 here equals w75 AND NOT w27; the same expression is
		// recomputed as w139 further down while w75 still holds that value.
		this.state.w108 = (this.state.w75 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w71 = (this.state.w75 & (this.state.w121 ^ 0xFFFFFFFF));
		this.state.w97 = (this.state.w75 ^ this.state.w27);
		this.state.w97 = (this.state.w97 ^ this.state.w121);
		// w51 AND NOT (w51 AND NOT w5) reduces to w51 AND w5, the same as w162 computed a few
		// steps later. For w51 = 1100 and w5 = 1010: w75 = 0100, result 1000.
		this.state.w139 = (this.state.w51 & (this.state.w75 ^ 0xFFFFFFFF));
		this.state.w107 = (this.state.w121 | this.state.w139);
		this.state.w107 = (this.state.w51 ^ this.state.w107);
		this.state.w133 = (this.state.w139 ^ this.state.w27);
		this.state.w133 = (this.state.w133 & (this.state.w121 ^ 0xFFFFFFFF));
		this.state.w133 = (this.state.w157 ^ this.state.w133);
		this.state.w65 = (this.state.w139 ^ this.state.w65);
		this.state.w65 = (this.state.w65 & (this.state.w121 ^ 0xFFFFFFFF));
		this.state.w65 = (this.state.w51 ^ this.state.w65);
		this.state.w139 = (this.state.w75 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w157 = (this.state.w27 | this.state.w75);
		this.state.w76 = (this.state.w157 ^ this.state.w76);
		this.state.w157 = (this.state.w51 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w162 = (this.state.w51 & this.state.w5);
		this.state.w67 = (this.state.w5 ^ this.state.w51);
		this.state.w85 = (this.state.w67 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w85 = (this.state.w162 ^ this.state.w85);
		this.state.w161 = (this.state.w85 ^ this.state.w161);
		this.state.w85 = (this.state.w67 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w85 = (this.state.w75 ^ this.state.w85);
		this.state.w157 = (this.state.w67 ^ this.state.w157);
		this.state.w157 = (this.state.w121 | this.state.w157);
		// w75 is reused for the opposite half, w5 AND NOT w51; together with the earlier w51 AND
		// NOT w5 these two make up w67 = w5 ^ w51.
		this.state.w75 = (this.state.w5 & (this.state.w51 ^ 0xFFFFFFFF));
		this.state.w162 = (this.state.w27 | this.state.w75);
		this.state.w162 = (this.state.w67 ^ this.state.w162);
		this.state.w157 = (this.state.w162 ^ this.state.w157);
		this.state.w162 = (this.state.w27 | this.state.w75);
		this.state.w162 = (this.state.w5 ^ this.state.w162);
		this.state.w152 = (this.state.w121 | this.state.w162);
		this.state.w71 = (this.state.w162 ^ this.state.w71);
		// (w5 AND NOT w51) OR w51 equals w5 OR w51. The next three statements compute the same
		// w162 AND NOT w27 into w136, because w136 is overwritten between each use.
		this.state.w162 = (this.state.w75 | this.state.w51);
		this.state.w136 = (this.state.w162 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w130 = (this.state.w136 ^ this.state.w130);
		this.state.w59 = (this.state.w136 ^ this.state.w59);
		this.state.w136 = (this.state.w162 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w136 = (this.state.w51 ^ this.state.w136);
		this.state.w152 = (this.state.w136 ^ this.state.w152);
		this.state.w136 = (this.state.w162 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w136 = (this.state.w67 ^ this.state.w136);
		this.state.w136 = (this.state.w121 | this.state.w136);
		this.state.w139 = (this.state.w162 ^ this.state.w139);
		this.state.w136 = (this.state.w139 ^ this.state.w136);
		this.state.w139 = (this.state.w75 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w139 = (this.state.w67 ^ this.state.w139);
		this.state.w139 = (this.state.w121 | this.state.w139);
		this.state.w139 = (this.state.w142 ^ this.state.w139);
		this.state.w108 = (this.state.w75 ^ this.state.w108);
		this.state.w108 = (this.state.w108 ^ this.state.w121);
		// Each step consumes a starting value that is overwritten right after (w1, w25, w80), so
		// the chain from w17 down to the fold into w12 must run in this order.
		this.state.w1 = (this.state.w17 & (this.state.w1 ^ 0xFFFFFFFF));
		this.state.w25 = (this.state.w1 & (this.state.w25 ^ 0xFFFFFFFF));
		this.state.w25 = (this.state.w33 & (this.state.w25 ^ 0xFFFFFFFF));
		this.state.w80 = (this.state.w25 ^ this.state.w80);
		this.state.w80 = (this.state.w80 | this.state.w63);
		this.state.w80 = (this.state.w103 ^ this.state.w80);
		this.state.w12 = (this.state.w80 ^ this.state.w12);
		// The new w12 drives a group built with w101, w36, w4, w20, w112, w146 and w28; w4, w101
		// and w146 are read with their starting values and rewritten later in the pass.
		this.state.w80 = (this.state.w12 & (this.state.w101 ^ 0xFFFFFFFF));
		this.state.w80 = (this.state.w80 & (this.state.w36 ^ 0xFFFFFFFF));
		this.state.w103 = (this.state.w12 & this.state.w4);
		this.state.w103 = (this.state.w20 ^ this.state.w103);
		this.state.w25 = (this.state.w4 ^ this.state.w12);
		this.state.w33 = (this.state.w12 & (this.state.w112 ^ 0xFFFFFFFF));
		this.state.w33 = (this.state.w112 ^ this.state.w33);
		this.state.w33 = (this.state.w33 | this.state.w36);
		this.state.w1 = (this.state.w12 & this.state.w4);
		this.state.w1 = (this.state.w70 ^ this.state.w1);
		this.state.w70 = (this.state.w12 & (this.state.w146 ^ 0xFFFFFFFF));
		this.state.w70 = (this.state.w112 ^ this.state.w70);
		this.state.w17 = (this.state.w70 | this.state.w36);
		this.state.w17 = (this.state.w25 ^ this.state.w17);
		this.state.w70 = (this.state.w70 | this.state.w36);
		this.state.w70 = (this.state.w1 ^ this.state.w70);
		this.state.w70 = (this.state.w28 | this.state.w70);
		this.state.w1 = (this.state.w12 & (this.state.w20 ^ 0xFFFFFFFF));
		this.state.w1 = (this.state.w98 ^ this.state.w1);
		this.state.w33 = (this.state.w1 ^ this.state.w33);
		// w104 is narrowed with its own starting value (w12 & w104) and then ORed with w36, so the
		// earlier state of w104 still reaches w70.
		this.state.w104 = (this.state.w12 & this.state.w104);
		this.state.w104 = (this.state.w36 | this.state.w104);
		this.state.w1 = (this.state.w12 & (this.state.w4 ^ 0xFFFFFFFF));
		this.state.w1 = (this.state.w146 ^ this.state.w1);
		this.state.w104 = (this.state.w1 ^ this.state.w104);
		this.state.w70 = (this.state.w104 ^ this.state.w70);
		this.state.w129 = (this.state.w12 & (this.state.w129 ^ 0xFFFFFFFF));
		this.state.w129 = (this.state.w101 ^ this.state.w129);
		this.state.w80 = (this.state.w129 ^ this.state.w80);
		this.state.w129 = (this.state.w12 & (this.state.w146 ^ 0xFFFFFFFF));
		this.state.w129 = (this.state.w129 & (this.state.w36 ^ 0xFFFFFFFF));
		this.state.w129 = (this.state.w103 ^ this.state.w129);
		this.state.w129 = (this.state.w129 & (this.state.w28 ^ 0xFFFFFFFF));
		this.state.w129 = (this.state.w17 ^ this.state.w129);
		this.state.w146 = (this.state.w12 & this.state.w146);
		this.state.w146 = (this.state.w112 ^ this.state.w146);
		this.state.w77 = (this.state.w146 ^ this.state.w77);
		this.state.w77 = (this.state.w28 | this.state.w77);
		this.state.w77 = (this.state.w33 ^ this.state.w77);
		// w63 absorbs the w33 term, and w33 is reused for w31 AND NOT w63, which starts a group
		// combining w31, w39 and w55.
		this.state.w33 = (this.state.w58 & (this.state.w77 ^ 0xFFFFFFFF));
		this.state.w33 = (this.state.w70 ^ this.state.w33);
		this.state.w63 = (this.state.w33 ^ this.state.w63);
		this.state.w33 = (this.state.w31 & (this.state.w63 ^ 0xFFFFFFFF));
		this.state.w112 = (this.state.w39 & (this.state.w33 ^ 0xFFFFFFFF));
		this.state.w17 = (this.state.w33 ^ this.state.w39);
		this.state.w17 = (this.state.w17 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w103 = (this.state.w39 & this.state.w33);
		this.state.w103 = (this.state.w103 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w103 = (this.state.w33 ^ this.state.w103);
		// w31 AND NOT (w31 AND NOT w63) reduces to w31 AND w63; the same value appears as w98 =
		// w63 & w31 before w98 is narrowed by w39.
		this.state.w101 = (this.state.w31 & (this.state.w33 ^ 0xFFFFFFFF));
		this.state.w104 = (this.state.w39 & (this.state.w101 ^ 0xFFFFFFFF));
		this.state.w104 = (this.state.w101 ^ this.state.w104);
		this.state.w101 = (this.state.w39 & (this.state.w101 ^ 0xFFFFFFFF));
		this.state.w101 = (this.state.w55 | this.state.w101);
		this.state.w1 = (this.state.w39 & (this.state.w33 ^ 0xFFFFFFFF));
		this.state.w98 = (this.state.w63 ^ this.state.w31);
		this.state.w25 = (this.state.w39 & this.state.w98);
		this.state.w25 = (this.state.w33 ^ this.state.w25);
		this.state.w142 = (this.state.w39 & this.state.w98);
		this.state.w67 = (this.state.w98 ^ this.state.w39);
		this.state.w67 = (this.state.w67 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w112 = (this.state.w98 ^ this.state.w112);
		this.state.w101 = (this.state.w112 ^ this.state.w101);
		this.state.w98 = (this.state.w39 & (this.state.w98 ^ 0xFFFFFFFF));
		this.state.w98 = (this.state.w33 ^ this.state.w98);
		this.state.w48 = (this.state.w98 ^ this.state.w48);
		this.state.w48 = (this.state.w47 & (this.state.w48 ^ 0xFFFFFFFF));
		this.state.w98 = (this.state.w63 & this.state.w31);
		this.state.w98 = (this.state.w39 & this.state.w98);
		this.state.w98 = (this.state.w31 ^ this.state.w98);
		this.state.w98 = (this.state.w55 | this.state.w98);
		this.state.w33 = (this.state.w39 & (this.state.w63 ^ 0xFFFFFFFF));
		this.state.w98 = (this.state.w33 ^ this.state.w98);
		// w12 and w30 each absorb a second term here, both masked by NOT w63, so reads after these
		// lines see values two folds removed from the starting ones.
		this.state.w124 = (this.state.w63 & (this.state.w124 ^ 0xFFFFFFFF));
		this.state.w124 = (this.state.w64 ^ this.state.w124);
		this.state.w12 = (this.state.w124 ^ this.state.w12);
		this.state.w164 = (this.state.w164 & (this.state.w63 ^ 0xFFFFFFFF));
		this.state.w164 = (this.state.w86 ^ this.state.w164);
		this.state.w30 = (this.state.w164 ^ this.state.w30);
		this.state.w164 = (this.state.w63 | this.state.w31);
		this.state.w118 = (this.state.w164 ^ this.state.w118);
		this.state.w124 = (this.state.w55 & (this.state.w118 ^ 0xFFFFFFFF));
		this.state.w124 = (this.state.w104 ^ this.state.w124);
		this.state.w124 = (this.state.w47 & (this.state.w124 ^ 0xFFFFFFFF));
		this.state.w118 = (this.state.w55 | this.state.w118);
		this.state.w64 = (this.state.w55 & (this.state.w164 ^ 0xFFFFFFFF));
		this.state.w64 = (this.state.w112 ^ this.state.w64);
		this.state.w64 = (this.state.w47 & this.state.w64);
		this.state.w112 = (this.state.w39 & this.state.w63);
		this.state.w111 = (this.state.w63 & (this.state.w111 ^ 0xFFFFFFFF));
		this.state.w111 = (this.state.w86 ^ this.state.w111);
		this.state.w26 = (this.state.w111 ^ this.state.w26);
		// With w34 already updated, these split the positions of w26 and w34: w33 is where both
		// are set, w162 only w34, w160 only w26, w86 exactly one of them, and w114 and w92 both
		// equal w26 OR w34.
		this.state.w111 = (this.state.w50 & this.state.w26);
		this.state.w86 = (this.state.w34 ^ this.state.w26);
		this.state.w33 = (this.state.w34 & this.state.w26);
		this.state.w162 = (this.state.w34 & (this.state.w26 ^ 0xFFFFFFFF));
		this.state.w114 = (this.state.w26 | this.state.w162);
		this.state.w160 = (this.state.w26 & (this.state.w34 ^ 0xFFFFFFFF));
		this.state.w92 = (this.state.w26 | this.state.w34);
		this.state.w68 = (this.state.w39 & (this.state.w63 ^ 0xFFFFFFFF));
		// w63 XOR (w39 AND NOT w63) equals w63 OR w39; for w63 = 1010 and w39 = 0110 the masked
		// term is 0100 and the result 1110.
		this.state.w68 = (this.state.w63 ^ this.state.w68);
		this.state.w116 = (this.state.w68 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w158 = (this.state.w63 & this.state.w158);
		this.state.w158 = (this.state.w18 ^ this.state.w158);
		this.state.w40 = (this.state.w158 ^ this.state.w40);
		this.state.w123 = (this.state.w63 ^ this.state.w123);
		this.state.w91 = (this.state.w123 ^ this.state.w91);
		this.state.w67 = (this.state.w123 ^ this.state.w67);
		this.state.w67 = (this.state.w47 & this.state.w67);
		this.state.w67 = (this.state.w91 ^ this.state.w67);
		this.state.w91 = (this.state.w63 & (this.state.w31 ^ 0xFFFFFFFF));
		this.state.w142 = (this.state.w91 ^ this.state.w142);
		this.state.w17 = (this.state.w142 ^ this.state.w17);
		this.state.w48 = (this.state.w17 ^ this.state.w48);
		this.state.w125 = (this.state.w91 ^ this.state.w125);
		this.state.w125 = (this.state.w125 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w125 = (this.state.w25 ^ this.state.w125);
		this.state.w125 = (this.state.w47 & this.state.w125);
		this.state.w125 = (this.state.w103 ^ this.state.w125);
		this.state.w125 = (this.state.w89 | this.state.w125);
		this.state.w112 = (this.state.w91 ^ this.state.w112);
		this.state.w112 = (this.state.w47 & (this.state.w112 ^ 0xFFFFFFFF));
		this.state.w112 = (this.state.w101 ^ this.state.w112);
		this.state.w125 = (this.state.w112 ^ this.state.w125);
		// w8 absorbs the value built from w91, w89 and w112; w125 is then reused for a separate
		// chain that ends in w124.
		this.state.w8 = (this.state.w125 ^ this.state.w8);
		this.state.w125 = (this.state.w39 & this.state.w91);
		this.state.w125 = (this.state.w91 ^ this.state.w125);
		this.state.w125 = (this.state.w125 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w125 = (this.state.w164 ^ this.state.w125);
		this.state.w124 = (this.state.w125 ^ this.state.w124);
		this.state.w124 = (this.state.w124 & (this.state.w89 ^ 0xFFFFFFFF));
		this.state.w124 = (this.state.w48 ^ this.state.w124);
		this.state.w124 = (this.state.w124 ^ this.state.w58);
		this.state.w1 = (this.state.w91 ^ this.state.w1);
		this.state.w116 = (this.state.w1 ^ this.state.w116);
		this.state.w64 = (this.state.w116 ^ this.state.w64);
		this.state.w91 = (this.state.w31 | this.state.w91);
		this.state.w116 = (this.state.w91 ^ this.state.w39);
		this.state.w116 = (this.state.w116 & (this.state.w55 ^ 0xFFFFFFFF));
		this.state.w116 = (this.state.w68 ^ this.state.w116);
		this.state.w116 = (this.state.w47 & (this.state.w116 ^ 0xFFFFFFFF));
		this.state.w116 = (this.state.w98 ^ this.state.w116);
		this.state.w116 = (this.state.w89 | this.state.w116);
		this.state.w116 = (this.state.w67 ^ this.state.w116);
		// w60 absorbs the w116 result, and w60 XOR (w30 OR w60) reduces to w30 AND NOT w60; w67,
		// w68 and w48 then all start as w60 AND NOT w30, and w1 as w30 OR w60.
		this.state.w60 = (this.state.w116 ^ this.state.w60);
		this.state.w116 = (this.state.w30 | this.state.w60);
		this.state.w116 = (this.state.w60 ^ this.state.w116);
		this.state.w67 = (this.state.w60 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w98 = (this.state.w60 & (this.state.w122 ^ 0xFFFFFFFF));
		this.state.w68 = (this.state.w60 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w1 = (this.state.w30 | this.state.w60);
		this.state.w48 = (this.state.w60 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w91 = (this.state.w39 & this.state.w91);
		this.state.w91 = (this.state.w164 ^ this.state.w91);
		this.state.w118 = (this.state.w91 ^ this.state.w118);
		this.state.w118 = (this.state.w47 & this.state.w118);
		this.state.w91 = (this.state.w55 | this.state.w91);
		this.state.w91 = (this.state.w104 ^ this.state.w91);
		this.state.w118 = (this.state.w91 ^ this.state.w118);
		this.state.w118 = (this.state.w118 & (this.state.w89 ^ 0xFFFFFFFF));
		this.state.w118 = (this.state.w64 ^ this.state.w118);
		this.state.w10 = (this.state.w118 ^ this.state.w10);
		this.state.w77 = (this.state.w77 & (this.state.w58 ^ 0xFFFFFFFF));
		this.state.w77 = (this.state.w70 ^ this.state.w77);
		// w53 absorbs the w77 result and drives a group with w29, w37, w45, w61 and w7; the w110,
		// w145 and w78 read here are the values set in the w29 group.
		this.state.w53 = (this.state.w77 ^ this.state.w53);
		this.state.w77 = (this.state.w29 ^ this.state.w53);
		this.state.w77 = (this.state.w77 & (this.state.w37 ^ 0xFFFFFFFF));
		this.state.w70 = (this.state.w53 & this.state.w110);
		this.state.w70 = (this.state.w70 & (this.state.w37 ^ 0xFFFFFFFF));
		this.state.w118 = (this.state.w53 & this.state.w145);
		this.state.w118 = (this.state.w78 ^ this.state.w118);
		this.state.w118 = (this.state.w118 & (this.state.w37 ^ 0xFFFFFFFF));
		this.state.w64 = (this.state.w53 & this.state.w78);
		this.state.w64 = (this.state.w78 ^ this.state.w64);
		this.state.w91 = (this.state.w53 & (this.state.w29 ^ 0xFFFFFFFF));
		this.state.w91 = (this.state.w91 & this.state.w37);
		this.state.w104 = (this.state.w53 & (this.state.w45 ^ 0xFFFFFFFF));
		this.state.w113 = (this.state.w104 ^ this.state.w113);
		this.state.w113 = (this.state.w61 & this.state.w113);
		this.state.w104 = (this.state.w53 & (this.state.w45 ^ 0xFFFFFFFF));
		this.state.w104 = (this.state.w94 ^ this.state.w104);
		this.state.w118 = (this.state.w104 ^ this.state.w118);
		this.state.w113 = (this.state.w118 ^ this.state.w113);
		this.state.w113 = (this.state.w113 | this.state.w7);
		this.state.w118 = (this.state.w95 ^ this.state.w53);
		this.state.w118 = (this.state.w118 ^ this.state.w37);
		this.state.w104 = (this.state.w53 & (this.state.w29 ^ 0xFFFFFFFF));
		this.state.w104 = (this.state.w29 ^ this.state.w104);
		this.state.w164 = (this.state.w104 & (this.state.w37 ^ 0xFFFFFFFF));
		this.state.w164 = (this.state.w78 ^ this.state.w164);
		this.state.w104 = (this.state.w37 | this.state.w104);
		this.state.w104 = (this.state.w53 ^ this.state.w104);
		this.state.w104 = (this.state.w61 & this.state.w104);
		this.state.w104 = (this.state.w164 ^ this.state.w104);
		this.state.w113 = (this.state.w104 ^ this.state.w113);
		// w2 absorbs the w113 result; w113, w104 and w125 all start as w2 AND NOT w149, and w125
		// then becomes w2 XOR that, which reduces to w2 AND w149.
		this.state.w2 = (this.state.w113 ^ this.state.w2);
		this.state.w113 = (this.state.w2 & (this.state.w149 ^ 0xFFFFFFFF));
		this.state.w104 = (this.state.w2 & (this.state.w149 ^ 0xFFFFFFFF));
		this.state.w164 = (this.state.w162 & this.state.w2);
		this.state.w164 = (this.state.w10 | this.state.w164);
		this.state.w125 = (this.state.w2 & (this.state.w149 ^ 0xFFFFFFFF));
		this.state.w125 = (this.state.w2 ^ this.state.w125);
		this.state.w112 = (this.state.w86 & (this.state.w2 ^ 0xFFFFFFFF));
		this.state.w101 = (this.state.w2 & (this.state.w160 ^ 0xFFFFFFFF));
		this.state.w101 = (this.state.w101 & (this.state.w10 ^ 0xFFFFFFFF));
		this.state.w103 = (this.state.w53 & (this.state.w29 ^ 0xFFFFFFFF));
		this.state.w103 = (this.state.w110 ^ this.state.w103);
		this.state.w73 = (this.state.w103 ^ this.state.w73);
		this.state.w73 = (this.state.w61 & this.state.w73);
		this.state.w103 = (this.state.w53 & this.state.w110);
		this.state.w103 = (this.state.w78 ^ this.state.w103);
		this.state.w25 = (this.state.w53 & this.state.w45);
		this.state.w91 = (this.state.w25 ^ this.state.w91);
		this.state.w91 = (this.state.w61 & this.state.w91);
		this.state.w91 = (this.state.w70 ^ this.state.w91);
		this.state.w91 = (this.state.w7 | this.state.w91);
		this.state.w25 = (this.state.w37 | this.state.w25);
		this.state.w25 = (this.state.w64 ^ this.state.w25);
		this.state.w73 = (this.state.w25 ^ this.state.w73);
		this.state.w95 = (this.state.w53 & this.state.w95);
		this.state.w95 = (this.state.w29 ^ this.state.w95);
		this.state.w69 = (this.state.w95 ^ this.state.w69);
		this.state.w69 = (this.state.w61 & (this.state.w69 ^ 0xFFFFFFFF));
		this.state.w145 = (this.state.w145 ^ this.state.w53);
		this.state.w95 = (this.state.w53 & (this.state.w110 ^ 0xFFFFFFFF));
		this.state.w95 = (this.state.w143 ^ this.state.w95);
		this.state.w95 = (this.state.w37 & (this.state.w95 ^ 0xFFFFFFFF));
		this.state.w95 = (this.state.w103 ^ this.state.w95);
		this.state.w87 = (this.state.w95 ^ this.state.w87);
		this.state.w91 = (this.state.w87 ^ this.state.w91);
		// w4 absorbs the w91 term and drives a group with w26 and w50. w143 = w4 AND NOT w26, so
		// w25 = w4 AND NOT w143 reduces to w4 AND w26, equal to w87.
		this.state.w4 = (this.state.w91 ^ this.state.w4);
		this.state.w91 = (this.state.w12 & this.state.w4);
		this.state.w87 = (this.state.w4 & this.state.w26);
		this.state.w95 = (this.state.w50 & this.state.w87);
		this.state.w111 = (this.state.w87 ^ this.state.w111);
		this.state.w143 = (this.state.w4 & (this.state.w26 ^ 0xFFFFFFFF));
		this.state.w25 = (this.state.w4 & (this.state.w143 ^ 0xFFFFFFFF));
		this.state.w64 = (this.state.w50 & (this.state.w25 ^ 0xFFFFFFFF));
		this.state.w70 = (this.state.w50 & (this.state.w143 ^ 0xFFFFFFFF));
		this.state.w17 = (this.state.w50 & this.state.w143);
		this.state.w142 = (this.state.w50 & this.state.w143);
		this.state.w123 = (this.state.w50 & this.state.w143);
		this.state.w123 = (this.state.w26 ^ this.state.w123);
		this.state.w95 = (this.state.w143 ^ this.state.w95);
		this.state.w158 = (this.state.w50 & this.state.w143);
		this.state.w143 = (this.state.w50 & (this.state.w143 ^ 0xFFFFFFFF));
		this.state.w143 = (this.state.w26 ^ this.state.w143);
		this.state.w18 = (this.state.w50 & (this.state.w4 ^ 0xFFFFFFFF));
		// w4 XOR (w50 AND NOT w4) equals w4 OR w50; with w4 = 1100 and w50 = 0110 this is 1110.
		this.state.w18 = (this.state.w4 ^ this.state.w18);
		this.state.w140 = (this.state.w26 ^ this.state.w4);
		this.state.w70 = (this.state.w140 ^ this.state.w70);
		this.state.w120 = (this.state.w50 & (this.state.w140 ^ 0xFFFFFFFF));
		this.state.w120 = (this.state.w87 ^ this.state.w120);
		this.state.w87 = (this.state.w50 & this.state.w140);
		this.state.w87 = (this.state.w25 ^ this.state.w87);
		this.state.w25 = (this.state.w26 | this.state.w4);
		this.state.w158 = (this.state.w25 ^ this.state.w158);
		this.state.w64 = (this.state.w25 ^ this.state.w64);
		this.state.w141 = (this.state.w50 & (this.state.w4 ^ 0xFFFFFFFF));
		this.state.w141 = (this.state.w140 ^ this.state.w141);
		this.state.w79 = (this.state.w50 & (this.state.w4 ^ 0xFFFFFFFF));
		this.state.w79 = (this.state.w25 ^ this.state.w79);
		this.state.w25 = (this.state.w26 & (this.state.w4 ^ 0xFFFFFFFF));
		this.state.w147 = (this.state.w50 & this.state.w25);
		this.state.w142 = (this.state.w25 ^ this.state.w142);
		this.state.w137 = (this.state.w25 | this.state.w4);
		this.state.w128 = (this.state.w50 & this.state.w137);
		this.state.w128 = (this.state.w140 ^ this.state.w128);
		this.state.w131 = (this.state.w50 & this.state.w137);
		this.state.w131 = (this.state.w26 ^ this.state.w131);
		this.state.w154 = (this.state.w53 & (this.state.w94 ^ 0xFFFFFFFF));
		this.state.w154 = (this.state.w78 ^ this.state.w154);
		this.state.w154 = (this.state.w37 | this.state.w154);
		this.state.w154 = (this.state.w103 ^ this.state.w154);
		this.state.w69 = (this.state.w154 ^ this.state.w69);
		this.state.w69 = (this.state.w69 & (this.state.w7 ^ 0xFFFFFFFF));
		this.state.w69 = (this.state.w73 ^ this.state.w69);
		// w16 absorbs the w69 result; from w16 and w32 the next lines form w32 OR w16 (as w69
		// after the XOR), w16 AND NOT w32, w32 ^ w16 and w16 AND w32.
		this.state.w16 = (this.state.w69 ^ this.state.w16);
		this.state.w69 = (this.state.w16 & (this.state.w32 ^ 0xFFFFFFFF));
		this.state.w69 = (this.state.w32 ^ this.state.w69);
		this.state.w73 = (this.state.w16 & (this.state.w32 ^ 0xFFFFFFFF));
		this.state.w154 = (this.state.w32 ^ this.state.w16);
		this.state.w103 = (this.state.w16 & this.state.w32);
		this.state.w94 = (this.state.w53 & (this.state.w94 ^ 0xFFFFFFFF));
		this.state.w94 = (this.state.w110 ^ this.state.w94);
		this.state.w77 = (this.state.w94 ^ this.state.w77);
		this.state.w94 = (this.state.w61 & (this.state.w77 ^ 0xFFFFFFFF));
		this.state.w94 = (this.state.w118 ^ this.state.w94);
		this.state.w77 = (this.state.w61 & this.state.w77);
		this.state.w118 = (this.state.w45 ^ this.state.w53);
		this.state.w118 = (this.state.w118 & (this.state.w37 ^ 0xFFFFFFFF));
		this.state.w118 = (this.state.w145 ^ this.state.w118);
		this.state.w77 = (this.state.w118 ^ this.state.w77);
		this.state.w77 = (this.state.w77 & (this.state.w7 ^ 0xFFFFFFFF));
		this.state.w77 = (this.state.w94 ^ this.state.w77);
		// w22 absorbs the w77 result and drives a group with w60 and w30, where the positions of
		// w22 and w60 are split the same way as for w26 and w34 above.
		this.state.w22 = (this.state.w77 ^ this.state.w22);
		this.state.w77 = (this.state.w60 | this.state.w22);
		this.state.w48 = (this.state.w77 ^ this.state.w48);
		this.state.w94 = (this.state.w77 & (this.state.w60 ^ 0xFFFFFFFF));
		this.state.w94 = (this.state.w30 | this.state.w94);
		this.state.w118 = (this.state.w22 & this.state.w60);
		this.state.w145 = (this.state.w30 | this.state.w118);
		this.state.w145 = (this.state.w77 ^ this.state.w145);
		this.state.w110 = (this.state.w30 | this.state.w118);
		this.state.w78 = (this.state.w60 & (this.state.w118 ^ 0xFFFFFFFF));
		this.state.w132 = (this.state.w78 ^ this.state.w30);
		this.state.w68 = (this.state.w22 ^ this.state.w68);
		this.state.w82 = (this.state.w22 ^ this.state.w60);
		this.state.w81 = (this.state.w30 | this.state.w82);
		this.state.w81 = (this.state.w118 ^ this.state.w81);
		this.state.w102 = (this.state.w82 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w102 = (this.state.w77 ^ this.state.w102);
		this.state.w77 = (this.state.w22 & (this.state.w60 ^ 0xFFFFFFFF));
		this.state.w110 = (this.state.w77 ^ this.state.w110);
		this.state.w56 = (this.state.w77 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w56 = (this.state.w60 ^ this.state.w56);
		this.state.w119 = (this.state.w77 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w77 = (this.state.w77 & (this.state.w30 ^ 0xFFFFFFFF));
		this.state.w77 = (this.state.w82 ^ this.state.w77);
		// w88 absorbs w146, is ORed with w28 and XORed with w80; w80 is then reused for w58 AND
		// NOT w88 XOR w129, which w49 absorbs.
		this.state.w88 = (this.state.w146 ^ this.state.w88);
		this.state.w88 = (this.state.w28 | this.state.w88);
		this.state.w88 = (this.state.w80 ^ this.state.w88);
		this.state.w80 = (this.state.w58 & (this.state.w88 ^ 0xFFFFFFFF));
		this.state.w80 = (this.state.w129 ^ this.state.w80);
		this.state.w49 = (this.state.w80 ^ this.state.w49);
		this.state.w138 = (this.state.w49 | this.state.w138);
		this.state.w138 = (this.state.w99 ^ this.state.w138);
		this.state.w138 = (this.state.w134 | this.state.w138);
		this.state.w72 = (this.state.w49 | this.state.w72);
		this.state.w72 = (this.state.w127 ^ this.state.w72);
		this.state.w150 = (this.state.w49 | this.state.w150);
		this.state.w150 = (this.state.w66 ^ this.state.w150);
		this.state.w150 = (this.state.w150 & (this.state.w134 ^ 0xFFFFFFFF));
		this.state.w144 = (this.state.w144 & (this.state.w49 ^ 0xFFFFFFFF));
		this.state.w144 = (this.state.w100 ^ this.state.w144);
		this.state.w74 = (this.state.w49 | this.state.w74);
		this.state.w74 = (this.state.w106 ^ this.state.w74);
		this.state.w74 = (this.state.w134 | this.state.w74);
		this.state.w74 = (this.state.w144 ^ this.state.w74);
		// w14 absorbs the w74 result; w144 = w1 AND NOT w14 uses the w1 = w30 OR w60 set after w60
		// was updated.
		this.state.w14 = (this.state.w74 ^ this.state.w14);
		this.state.w74 = (this.state.w14 | this.state.w30);
		this.state.w144 = (this.state.w1 & (this.state.w14 ^ 0xFFFFFFFF));
		this.state.w155 = (this.state.w49 | this.state.w155);
		this.state.w155 = (this.state.w163 ^ this.state.w155);
		this.state.w138 = (this.state.w155 ^ this.state.w138);
		// w0 absorbs the w138 result; w54 AND NOT w0 is then written into five separate words,
		// each later shaped by a different term.
		this.state.w0 = (this.state.w138 ^ this.state.w0);
		this.state.w138 = (this.state.w32 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w138 = (this.state.w8 & (this.state.w138 ^ 0xFFFFFFFF));
		this.state.w155 = (this.state.w54 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w163 = (this.state.w54 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w106 = (this.state.w54 & this.state.w0);
		this.state.w100 = (this.state.w54 & this.state.w0);
		this.state.w100 = (this.state.w30 & (this.state.w100 ^ 0xFFFFFFFF));
		this.state.w66 = (this.state.w54 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w73 = (this.state.w0 & this.state.w73);
		this.state.w154 = (this.state.w154 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w127 = (this.state.w54 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w127 = (this.state.w127 & this.state.w30);
		this.state.w99 = (this.state.w54 & (this.state.w0 ^ 0xFFFFFFFF));
		this.state.w13 = (this.state.w13 & (this.state.w49 ^ 0xFFFFFFFF));
		this.state.w13 = (this.state.w153 ^ this.state.w13);
		this.state.w13 = (this.state.w134 | this.state.w13);
		this.state.w13 = (this.state.w72 ^ this.state.w13);
		this.state.w36 = (this.state.w13 ^ this.state.w36);
		this.state.w151 = (this.state.w151 & (this.state.w49 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w126 ^ this.state.w151);
		this.state.w150 = (this.state.w151 ^ this.state.w150);
		// w105 absorbs the w150 result and drives a group combining it with w34, w26, w2, w10 and
		// w160, ending in the folds into w39, w45 and w134.
		this.state.w105 = (this.state.w150 ^ this.state.w105);
		this.state.w150 = (this.state.w105 & this.state.w160);
		this.state.w150 = (this.state.w150 & (this.state.w2 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w160 ^ this.state.w105);
		this.state.w151 = (this.state.w2 | this.state.w151);
		this.state.w126 = (this.state.w105 & this.state.w34);
		this.state.w126 = (this.state.w33 ^ this.state.w126);
		this.state.w33 = (this.state.w126 & (this.state.w2 ^ 0xFFFFFFFF));
		this.state.w13 = (this.state.w105 & this.state.w114);
		this.state.w13 = (this.state.w2 | this.state.w13);
		this.state.w72 = (this.state.w105 & (this.state.w92 ^ 0xFFFFFFFF));
		this.state.w72 = (this.state.w86 ^ this.state.w72);
		this.state.w112 = (this.state.w72 ^ this.state.w112);
		this.state.w112 = (this.state.w112 & (this.state.w10 ^ 0xFFFFFFFF));
		this.state.w112 = (this.state.w150 ^ this.state.w112);
		this.state.w150 = (this.state.w105 & (this.state.w34 ^ 0xFFFFFFFF));
		this.state.w150 = (this.state.w86 ^ this.state.w150);
		this.state.w13 = (this.state.w150 ^ this.state.w13);
		this.state.w150 = (this.state.w105 & this.state.w34);
		// w34 XOR (w105 AND w34) reduces to w34 AND NOT w105; with w34 = 1100 and w105 = 1010 this
		// is 0100.
		this.state.w150 = (this.state.w34 ^ this.state.w150);
		this.state.w150 = (this.state.w2 | this.state.w150);
		this.state.w162 = (this.state.w105 & this.state.w162);
		this.state.w151 = (this.state.w162 ^ this.state.w151);
		this.state.w151 = (this.state.w151 | this.state.w10);
		this.state.w162 = (this.state.w105 & this.state.w34);
		this.state.w162 = (this.state.w160 ^ this.state.w162);
		this.state.w162 = (this.state.w162 & (this.state.w2 ^ 0xFFFFFFFF));
		this.state.w162 = (this.state.w126 ^ this.state.w162);
		this.state.w162 = (this.state.w162 & (this.state.w10 ^ 0xFFFFFFFF));
		this.state.w162 = (this.state.w13 ^ this.state.w162);
		this.state.w13 = (this.state.w2 | this.state.w105);
		this.state.w13 = (this.state.w10 & this.state.w13);
		this.state.w126 = (this.state.w105 & (this.state.w86 ^ 0xFFFFFFFF));
		this.state.w126 = (this.state.w34 ^ this.state.w126);
		this.state.w153 = (this.state.w2 | this.state.w126);
		this.state.w80 = (this.state.w105 & (this.state.w34 ^ 0xFFFFFFFF));
		this.state.w80 = (this.state.w2 | this.state.w80);
		this.state.w80 = (this.state.w126 ^ this.state.w80);
		this.state.w92 = (this.state.w105 & (this.state.w92 ^ 0xFFFFFFFF));
		this.state.w92 = (this.state.w160 ^ this.state.w92);
		this.state.w126 = (this.state.w105 & this.state.w160);
		this.state.w126 = (this.state.w26 ^ this.state.w126);
		this.state.w126 = (this.state.w2 | this.state.w126);
		this.state.w126 = (this.state.w72 ^ this.state.w126);
		this.state.w101 = (this.state.w126 ^ this.state.w101);
		this.state.w126 = (this.state.w105 & (this.state.w26 ^ 0xFFFFFFFF));
		this.state.w126 = (this.state.w86 ^ this.state.w126);
		this.state.w150 = (this.state.w126 ^ this.state.w150);
		this.state.w13 = (this.state.w150 ^ this.state.w13);
		this.state.w150 = (this.state.w10 | this.state.w150);
		this.state.w150 = (this.state.w80 ^ this.state.w150);
		this.state.w33 = (this.state.w126 ^ this.state.w33);
		this.state.w33 = (this.state.w33 | this.state.w10);
		this.state.w33 = (this.state.w92 ^ this.state.w33);
		this.state.w92 = (this.state.w105 & (this.state.w160 ^ 0xFFFFFFFF));
		this.state.w92 = (this.state.w34 ^ this.state.w92);
		this.state.w92 = (this.state.w92 & (this.state.w2 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w92 ^ this.state.w151);
		this.state.w114 = (this.state.w105 & this.state.w114);
		this.state.w114 = (this.state.w160 ^ this.state.w114);
		this.state.w153 = (this.state.w114 ^ this.state.w153);
		this.state.w164 = (this.state.w153 ^ this.state.w164);
		// w58 becomes w88 AND NOT w58, the mirror of the w58 AND NOT w88 used for w80 above; both
		// are XORed with w129, and w35 absorbs this one.
		this.state.w58 = (this.state.w88 & (this.state.w58 ^ 0xFFFFFFFF));
		this.state.w58 = (this.state.w129 ^ this.state.w58);
		this.state.w35 = (this.state.w58 ^ this.state.w35);
		this.state.w161 = (this.state.w35 | this.state.w161);
		this.state.w161 = (this.state.w133 ^ this.state.w161);
		this.state.w161 = (this.state.w161 & this.state.w43);
		this.state.w65 = (this.state.w65 & (this.state.w35 ^ 0xFFFFFFFF));
		this.state.w65 = (this.state.w108 ^ this.state.w65);
		this.state.w75 = (this.state.w35 | this.state.w75);
		this.state.w75 = (this.state.w97 ^ this.state.w75);
		this.state.w97 = (this.state.w19 & (this.state.w35 ^ 0xFFFFFFFF));
		// w97 = w19 AND NOT w35, so w19 AND NOT w97 reduces to w19 AND w35; with w19 = 1100 and
		// w35 = 1010, w97 = 0100 and the result is 1000.
		this.state.w108 = (this.state.w19 & (this.state.w97 ^ 0xFFFFFFFF));
		this.state.w133 = (this.state.w3 | this.state.w108);
		this.state.w58 = (this.state.w27 | this.state.w108);
		this.state.w108 = (this.state.w27 | this.state.w108);
		this.state.w108 = (this.state.w57 & this.state.w108);
		// w97 XOR (w97 AND NOT w27) reduces to w97 AND w27, which is then masked by w57.
		this.state.w129 = (this.state.w97 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w129 = (this.state.w97 ^ this.state.w129);
		this.state.w129 = (this.state.w57 & this.state.w129);
		this.state.w157 = (this.state.w157 & (this.state.w35 ^ 0xFFFFFFFF));
		this.state.w157 = (this.state.w152 ^ this.state.w157);
		this.state.w161 = (this.state.w157 ^ this.state.w161);
		// w6 absorbs the w161 result; w161 is then reused for (w6 OR w122) XOR w122, which reduces
		// to w6 AND NOT w122.
		this.state.w6 = (this.state.w161 ^ this.state.w6);
		this.state.w161 = (this.state.w6 | this.state.w122);
		this.state.w161 = (this.state.w122 ^ this.state.w161);
		this.state.w157 = (this.state.w161 & this.state.w60);
		this.state.w161 = (this.state.w161 & this.state.w60);
		this.state.w152 = (this.state.w60 & (this.state.w6 ^ 0xFFFFFFFF));
		this.state.w152 = (this.state.w52 & (this.state.w152 ^ 0xFFFFFFFF));
		this.state.w88 = (this.state.w6 | this.state.w122);
		this.state.w153 = (this.state.w88 & (this.state.w60 ^ 0xFFFFFFFF));
		this.state.w88 = (this.state.w60 | this.state.w88);
		this.state.w114 = (this.state.w35 ^ this.state.w27);
		this.state.w114 = (this.state.w57 & this.state.w114);
		this.state.w160 = (this.state.w35 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w160 = (this.state.w19 ^ this.state.w160);
		this.state.w160 = (this.state.w57 & (this.state.w160 ^ 0xFFFFFFFF));
		this.state.w160 = (this.state.w19 ^ this.state.w160);
		this.state.w160 = (this.state.w3 | this.state.w160);
		this.state.w160 = (this.state.w129 ^ this.state.w160);
		this.state.w160 = (this.state.w160 & (this.state.w11 ^ 0xFFFFFFFF));
		this.state.w130 = (this.state.w35 | this.state.w130);
		this.state.w130 = (this.state.w59 ^ this.state.w130);
		this.state.w130 = (this.state.w43 & (this.state.w130 ^ 0xFFFFFFFF));
		this.state.w130 = (this.state.w65 ^ this.state.w130);
		// w135 absorbs the w130 result, and the terms prepared from w105 are each masked or ORed
		// by w135 before being folded into w39, w45 and w134.
		this.state.w135 = (this.state.w130 ^ this.state.w135);
		this.state.w151 = (this.state.w151 & (this.state.w135 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w13 ^ this.state.w151);
		this.state.w39 = (this.state.w151 ^ this.state.w39);
		this.state.w101 = (this.state.w101 & (this.state.w135 ^ 0xFFFFFFFF));
		this.state.w101 = (this.state.w164 ^ this.state.w101);
		this.state.w45 = (this.state.w101 ^ this.state.w45);
		this.state.w101 = (this.state.w2 & (this.state.w135 ^ 0xFFFFFFFF));
		this.state.w112 = (this.state.w135 | this.state.w112);
		this.state.w112 = (this.state.w162 ^ this.state.w112);
		this.state.w134 = (this.state.w112 ^ this.state.w134);
		this.state.w33 = (this.state.w135 | this.state.w33);
		this.state.w33 = (this.state.w150 ^ this.state.w33);
		this.state.w33 = (this.state.w33 ^ this.state.w43);
		this.state.w125 = (this.state.w125 & (this.state.w135 ^ 0xFFFFFFFF));
		// w76 still holds the value set in the w121 and w51 groups; it is ORed with w35, XORed
		// with w107 and masked by w43.
		this.state.w76 = (this.state.w35 | this.state.w76);
		this.state.w76 = (this.state.w107 ^ this.state.w76);
		this.state.w76 = (this.state.w76 & this.state.w43);
		this.state.w107 = (this.state.w35 ^ this.state.w19);
		this.state.w159 = (this.state.w107 ^ this.state.w159);
		this.state.w150 = (this.state.w159 ^ this.state.w57);
		this.state.w159 = (this.state.w57 | this.state.w159);
		this.state.w112 = (this.state.w35 & (this.state.w19 ^ 0xFFFFFFFF));
		this.state.w162 = (this.state.w112 ^ this.state.w27);
		this.state.w162 = (this.state.w162 ^ this.state.w57);
		this.state.w93 = (this.state.w112 ^ this.state.w93);
		this.state.w108 = (this.state.w93 ^ this.state.w108);
		this.state.w108 = (this.state.w108 & (this.state.w3 ^ 0xFFFFFFFF));
		this.state.w164 = (this.state.w112 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w112 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w97 ^ this.state.w151);
		this.state.w58 = (this.state.w112 ^ this.state.w58);
		this.state.w13 = (this.state.w57 & (this.state.w58 ^ 0xFFFFFFFF));
		this.state.w13 = (this.state.w151 ^ this.state.w13);
		this.state.w108 = (this.state.w13 ^ this.state.w108);
		this.state.w58 = (this.state.w57 & this.state.w58);
		// The pass ends by leaving these scratch words (w13, w151, w130 and others) set in
		// CipherState; no value is copied to the output array, so whatever the words hold here is
		// what the next call starts from.
		this.state.w13 = (this.state.w35 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w13 = (this.state.w97 ^ this.state.w13);
		this.state.w114 = (this.state.w13 ^ this.state.w114);
		this.state.w114 = (this.state.w114 & (this.state.w3 ^ 0xFFFFFFFF));
		this.state.w13 = (this.state.w35 & (this.state.w27 ^ 0xFFFFFFFF));
		this.state.w13 = (this.state.w57 & (this.state.w13 ^ 0xFFFFFFFF));
		this.state.w151 = (this.state.w27 | this.state.w35);
		this.state.w151 = (this.state.w97 ^ this.state.w151);
		this.state.w130 = (this.state.w151 | this.state.w57);
	}
}
