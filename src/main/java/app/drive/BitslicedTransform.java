/*
 * Rewrites a set of slice words held in a shared CipherState through one straight-line sequence of
 * bitwise AND, AND-NOT, OR, XOR and complement steps. The transform keeps the state object it was
 * built with, and each call reads and overwrites that object's fields directly, so any other
 * holder of the same state sees the results. Every operator works bit by bit, so each bit position
 * of the words is computed on its own. Many field names are reused as scratch once their incoming
 * value has been consumed, so the order of statements is part of the logic. Two calls in a row
 * therefore start from different inputs.
 */
package app.drive;

/**
 * Holds nothing besides the state reference, so every effect of a call lands in that state object.
 */
final class BitslicedTransform implements BlockTransform {
    /**
     * Shared rather than owned: the constructor stores the reference it receives, so the caller
     * and this transform work on one object.
     */
    final CipherState state;

    /**
     * Does not check its argument; a null state only shows up as a NullPointerException on the
     * first field access inside transform.
     */
    BitslicedTransform(CipherState state) {
        this.state= state;
    }


    /**
     * Runs a fixed boolean circuit over the state's slice words in place;
     * the byte arrays are not read or written.
     */
    @Override
    public void transform(byte[] temp, byte[] block) {
        // Reads the final field once into a local so the long run of steps below all go through
        // that one reference.
        final CipherState state=this.state;
        // Builds t91 = t28 ^ ((t95 ^ t91) & ~t121) in three steps, reading t95 and t28 before
        // either is reassigned below. Per bit: t95=1, t91=0, t121=0, t28=1 gives (1 & 1) = 1, then
        // 1 ^ 1 = 0.
        state.t91 = state.t95 ^ state.t91;
        state.t91 = state.t91 & ~state.t121;
        state.t91 = state.t28 ^ state.t91;
        // Same shape as the t91 chain with the operands swapped: t66 becomes t177 ^ (t123 & ~(t91
        // ^ t66)). t123 and t177 are read here for the last time before being reused as scratch
        // just after.
        state.t66 = state.t91 ^ state.t66;
        state.t66 = state.t123 & ~state.t66;
        state.t66 = state.t177 ^ state.t66;
        // Folds the new t66 into t46 in place; from here on t46 holds the mixed value, and t66 is
        // free to become t46 & ~t164.
        state.t46 = state.t66 ^ state.t46;
        state.t66 = state.t46 & ~state.t164;
        state.t177 = state.t38 & state.t66;
        state.t123 = state.t38 & ~state.t46;
        state.t91 = state.t38 & state.t46;
        // t28 = t46 & t164, so the next step reduces to t95 = t164 & ~t46. With t164=1: t46=1
        // gives t28=1 and t95=0, while t46=0 gives t28=0 and t95=1.
        state.t28 = state.t46 & state.t164;
        state.t95 = state.t164 & ~state.t28;
        state.t131 = state.t28 ^ state.t131;
        // XORing the two products gives t91 = t46 & (t164 ^ t38); for example t46=1, t164=1, t38=0
        // yields 1 ^ 0 = 1.
        state.t91 = state.t28 ^ state.t91;
        // t33 must take t76 & t91 before t91 is widened by the OR with t76; with the two steps
        // swapped, t33 would equal t76 alone.
        state.t33 = state.t76 & state.t91;
        state.t91 = state.t91 | state.t76;
        // Computes (t46 ^ (t38 & t28)) | t76 into t185; because t28 is t46 & t164, the inner
        // product is t38 & t46 & t164.
        state.t185 = state.t38 & state.t28;
        state.t185 = state.t46 ^ state.t185;
        state.t185 = state.t185 | state.t76;
        state.t173 = state.t28 ^ state.t173;
        state.t74 = state.t76 & state.t173;
        // t74 and t85 read t131 after it was folded with t28 above; t131 is overwritten a few
        // steps later, so these reads must stay ahead of that reassignment.
        state.t74 = state.t131 ^ state.t74;
        state.t85 = state.t173 | state.t76;
        state.t85 = state.t131 ^ state.t85;
        // t58 becomes (t173 ^ (t76 & (t46 ^ t58))) & ~t30, reading t173 in the form folded with
        // t28 just above, which is its last use in that form.
        state.t58 = state.t46 ^ state.t58;
        state.t58 = state.t76 & state.t58;
        state.t58 = state.t173 ^ state.t58;
        state.t58 = state.t58 & ~state.t30;
        // t173 now holds t46 | t164 and keeps that value through the t131, t187 and t94 steps that
        // follow.
        state.t173 = state.t46 | state.t164;
        state.t131 = state.t38 & ~state.t173;
        state.t131 = state.t164 ^ state.t131;
        state.t131 = state.t76 & state.t131;
        // t187 first becomes t95 ^ (t38 & t173) and is consumed by t94 and t131 before being
        // replaced.
        state.t187 = state.t38 & state.t173;
        state.t187 = state.t95 ^ state.t187;
        state.t94 = state.t76 | state.t187;
        state.t94 = state.t119 ^ state.t94;
        state.t131 = state.t187 ^ state.t131;
        state.t131 = state.t131 & ~state.t30;
        // Recomputes t38 & t173 while t173 still equals t46 | t164; this has to run before the
        // next step narrows t173.
        state.t187 = state.t38 & state.t173;
        // Narrows t173 to t46 & ~t164; for example t46=1, t164=1 gives (1 | 1) & 0 = 0, and t46=1,
        // t164=0 gives 1.
        state.t173 = state.t173 & ~state.t164;
        state.t187 = state.t173 ^ state.t187;
        state.t187 = state.t76 | state.t187;
        // t119 = ((t38 & ~t173) ^ t66) & ~t76, using the narrowed t173 and the t66 that was set to
        // t46 & ~t164 earlier.
        state.t119 = state.t38 & ~state.t173;
        state.t119 = state.t66 ^ state.t119;
        state.t119 = state.t119 & ~state.t76;
        // t99 = t164 & ~t46 is the mirror of the narrowed t173. It is folded into t6 in place and
        // also kept for the t123 and later t173 terms.
        state.t99 = state.t164 & ~state.t46;
        state.t6 = state.t99 ^ state.t6;
        // t73 and the new t94 share the prefix t6 & ~t76 but finish differently. t73 is folded
        // into the old t94, so t73 must be complete before t94 is rebuilt from t46.
        state.t73 = state.t6 & ~state.t76;
        state.t73 = state.t123 ^ state.t73;
        state.t73 = state.t30 | state.t73;
        state.t73 = state.t94 ^ state.t73;
        state.t94 = state.t6 & ~state.t76;
        state.t94 = state.t46 ^ state.t94;
        state.t94 = state.t30 | state.t94;
        state.t123 = state.t38 & state.t99;
        state.t123 = state.t173 ^ state.t123;
        state.t119 = state.t123 ^ state.t119;
        state.t119 = state.t30 | state.t119;
        // t173 changes again, now to t46 ^ t164. The t177, t185 and t187 terms below all use this
        // XOR form, and it stays unchanged until t121 is updated.
        state.t173 = state.t46 ^ state.t164;
        state.t177 = state.t173 ^ state.t177;
        state.t185 = state.t177 ^ state.t185;
        state.t58 = state.t185 ^ state.t58;
        state.t185 = state.t38 & ~state.t173;
        state.t185 = state.t95 ^ state.t185;
        state.t187 = state.t185 ^ state.t187;
        state.t119 = state.t187 ^ state.t119;
        state.t187 = state.t38 & ~state.t173;
        state.t187 = state.t66 ^ state.t187;
        state.t187 = state.t76 & state.t187;
        state.t187 = state.t6 ^ state.t187;
        state.t187 = state.t187 & ~state.t30;
        state.t187 = state.t74 ^ state.t187;
        // Ends the t187 chain as t54 & ~t187: where t54 is 0 the result is 0, and where t54 is 1
        // it is the inverted accumulated value.
        state.t187 = state.t54 & ~state.t187;
        state.t74 = state.t38 & state.t173;
        state.t74 = state.t66 ^ state.t74;
        state.t74 = state.t74 & ~state.t76;
        state.t74 = state.t28 ^ state.t74;
        state.t74 = state.t74 & ~state.t30;
        state.t74 = state.t85 ^ state.t74;
        // t74 is masked by t54 and folded with t119, and the result updates t129 in place. That
        // new t129 gates the words in the next several groups.
        state.t74 = state.t74 & state.t54;
        state.t74 = state.t119 ^ state.t74;
        state.t129 = state.t74 ^ state.t129;
        // Each group here follows one pattern: a word is ANDed, AND-NOT'd or ORed with the new
        // t129, XORed with a partner, and sometimes gated by t161. For example, t143 becomes t52 ^
        // (t143 & t129).
        state.t143 = state.t143 & state.t129;
        state.t143 = state.t52 ^ state.t143;
        state.t52 = state.t129 & state.t126;
        state.t52 = state.t90 ^ state.t52;
        state.t49 = state.t129 & state.t49;
        state.t49 = state.t8 ^ state.t49;
        state.t49 = state.t161 & state.t49;
        state.t60 = state.t129 | state.t60;
        state.t60 = state.t126 ^ state.t60;
        // t49 combines the t60 and t161-gated terms, then mixes in t38, which still holds its
        // incoming value because t38 is not reassigned until much later.
        state.t49 = state.t60 ^ state.t49;
        state.t49 = state.t49 ^ state.t38;
        // Takes the AND, both AND-NOT forms, XOR and OR of t49 and t64; t126 = t64 & ~t60 reduces
        // to t64 & ~t49. With t49=1, t64=0: t60=0, t126=0, t8=1, t74=1, t119=1, t85=0.
        state.t60 = state.t49 & state.t64;
        state.t126 = state.t64 & ~state.t60;
        state.t8 = state.t49 & ~state.t64;
        state.t90 = state.t14 & state.t49;
        state.t74 = state.t49 ^ state.t64;
        state.t119 = state.t64 | state.t49;
        state.t85 = state.t64 & ~state.t49;
        // t128 = t3 ^ (t129 & ~t128) is gated by ~t161, folded with t143, and then folded into t24
        // in place.
        state.t128 = state.t129 & ~state.t128;
        state.t128 = state.t3 ^ state.t128;
        state.t128 = state.t161 & ~state.t128;
        state.t128 = state.t143 ^ state.t128;
        state.t24 = state.t128 ^ state.t24;
        // Reuses t128 at once: (t24 | t86) ^ t86 equals t24 & ~t86, which is then masked by ~t44.
        // For example t24=1, t86=1 gives 1 ^ 1 = 0.
        state.t128 = state.t24 | state.t86;
        state.t128 = state.t86 ^ state.t128;
        state.t128 = state.t128 & ~state.t44;
        // t143 becomes the complement of t24, so every bit flips; its earlier value was consumed
        // by the t128 chain just above.
        state.t143 = ~state.t24;
        // t3, t66 = t86 ^ t24, t6 and t185 = t24 | t86 capture the current t24 and t86 for the
        // t159 group much further on.
        state.t3 = state.t86 & ~state.t24;
        state.t3 = state.t44 | state.t3;
        state.t66 = state.t86 ^ state.t24;
        state.t6 = state.t66 & state.t44;
        state.t185 = state.t24 | state.t86;
        // t150 and t65 are gated by t129 and combined through t161 before being folded into t93 in
        // place; both names are then redefined from the new t93.
        state.t150 = state.t150 & state.t129;
        state.t150 = state.t168 ^ state.t150;
        state.t150 = state.t161 & ~state.t150;
        state.t65 = state.t129 & ~state.t65;
        state.t65 = state.t17 ^ state.t65;
        state.t150 = state.t65 ^ state.t150;
        state.t93 = state.t150 ^ state.t93;
        state.t150 = state.t93 & ~state.t122;
        state.t65 = state.t93 & ~state.t122;
        // t146 follows the same gate-and-fold pattern into t42. t52, whose earlier value fed t146
        // just above, then becomes the complement of the new t42.
        state.t146 = state.t146 & state.t129;
        state.t146 = state.t165 ^ state.t146;
        state.t146 = state.t161 & ~state.t146;
        state.t146 = state.t52 ^ state.t146;
        state.t42 = state.t146 ^ state.t42;
        state.t146 = state.t124 & ~state.t42;
        state.t52 = ~state.t42;
        // Rebuilds a t165 term from t38, t173 (still t46 ^ t164), t164, t76 and t123, then chains
        // it through t131 and t187 into t121 in place.
        state.t165 = state.t38 & ~state.t173;
        state.t165 = state.t164 ^ state.t165;
        state.t165 = state.t165 | state.t76;
        state.t165 = state.t123 ^ state.t165;
        state.t131 = state.t165 ^ state.t131;
        state.t187 = state.t131 ^ state.t187;
        state.t121 = state.t187 ^ state.t121;
        // The updated t121 now gates a long series of words in the forms x & ~t121, t121 & ~x and
        // t121 | x. Each is followed by an XOR with a partner word and is often masked by t97 or
        // ORed with t83.
        state.t183 = state.t183 & ~state.t121;
        // t183 reads the incoming t179 before the next step reuses t179, so these two steps cannot
        // be swapped.
        state.t183 = state.t179 ^ state.t183;
        state.t179 = state.t121 | state.t88;
        state.t179 = state.t125 ^ state.t179;
        state.t179 = state.t97 & ~state.t179;
        state.t179 = state.t0 ^ state.t179;
        state.t179 = state.t179 | state.t83;
        state.t96 = state.t96 & ~state.t121;
        state.t96 = state.t138 ^ state.t96;
        state.t96 = state.t97 & ~state.t96;
        state.t142 = state.t121 & ~state.t142;
        state.t142 = state.t163 ^ state.t142;
        state.t138 = state.t88 & ~state.t121;
        state.t138 = state.t163 ^ state.t138;
        state.t92 = state.t121 | state.t92;
        state.t92 = state.t180 ^ state.t92;
        state.t92 = state.t97 & ~state.t92;
        state.t92 = state.t142 ^ state.t92;
        state.t48 = state.t121 | state.t48;
        state.t48 = state.t43 ^ state.t48;
        state.t48 = state.t48 & state.t97;
        state.t48 = state.t138 ^ state.t48;
        state.t48 = state.t48 | state.t83;
        state.t48 = state.t92 ^ state.t48;
        // t132 is updated in place from the t48 chain. It is then combined with t49, with t60,
        // t119, t64, t8 and t85 as derived from t49 above, and with t14.
        state.t132 = state.t48 ^ state.t132;
        state.t48 = state.t132 & ~state.t49;
        state.t48 = state.t85 ^ state.t48;
        state.t48 = state.t14 & state.t48;
        state.t92 = state.t132 & ~state.t49;
        state.t92 = state.t49 ^ state.t92;
        state.t48 = state.t92 ^ state.t48;
        // t74 is reassigned twice in this group: first it still holds t49 ^ t64, then a t132 and
        // t64 term, and finally t132 & t60, which is the form t126 and t60 read.
        state.t138 = state.t132 & state.t60;
        state.t138 = state.t74 ^ state.t138;
        state.t90 = state.t138 ^ state.t90;
        state.t43 = state.t132 & ~state.t60;
        state.t142 = state.t43 & ~state.t14;
        state.t142 = state.t138 ^ state.t142;
        state.t43 = state.t14 | state.t43;
        state.t43 = state.t92 ^ state.t43;
        state.t92 = state.t132 & ~state.t119;
        state.t92 = state.t119 ^ state.t92;
        state.t92 = state.t92 | state.t14;
        state.t138 = state.t132 & state.t119;
        state.t138 = state.t8 ^ state.t138;
        state.t180 = state.t132 & state.t49;
        state.t180 = state.t74 ^ state.t180;
        state.t74 = state.t132 & ~state.t64;
        state.t74 = state.t64 ^ state.t74;
        state.t163 = state.t132 & ~state.t64;
        state.t163 = state.t163 & ~state.t14;
        state.t163 = state.t74 ^ state.t163;
        state.t74 = state.t132 & state.t60;
        state.t0 = state.t132 & state.t85;
        state.t0 = state.t64 ^ state.t0;
        state.t125 = state.t132 & ~state.t60;
        state.t125 = state.t85 ^ state.t125;
        state.t187 = state.t132 & state.t8;
        state.t131 = state.t132 & state.t64;
        state.t131 = state.t8 ^ state.t131;
        state.t131 = state.t131 & ~state.t14;
        state.t131 = state.t180 ^ state.t131;
        // t180 = t49 ^ t132 ^ t14 replaces the earlier t180, which was consumed by the t131 step
        // just before.
        state.t180 = state.t49 ^ state.t132;
        state.t180 = state.t180 ^ state.t14;
        state.t126 = state.t126 ^ state.t132;
        state.t126 = state.t14 & ~state.t126;
        state.t126 = state.t74 ^ state.t126;
        state.t119 = state.t132 & ~state.t119;
        state.t119 = state.t14 | state.t119;
        state.t119 = state.t0 ^ state.t119;
        // The steps above that read t60 (for t138, t43, t74 and t125) expect its t49 & t64 value,
        // so this reassignment must come after them.
        state.t60 = state.t132 & state.t60;
        state.t60 = state.t64 ^ state.t60;
        state.t60 = state.t14 & state.t60;
        state.t60 = state.t74 ^ state.t60;
        // t88 is read in its incoming form, folded with t121, and passed into t96. It is then
        // reused for a t181 term and a t182 term, and finally set to the complement of t164.
        state.t88 = state.t88 ^ state.t121;
        state.t96 = state.t88 ^ state.t96;
        state.t88 = state.t121 | state.t181;
        state.t88 = state.t18 ^ state.t88;
        state.t141 = state.t88 ^ state.t141;
        state.t141 = state.t141 & ~state.t83;
        state.t88 = state.t182 & ~state.t121;
        state.t88 = state.t184 ^ state.t88;
        state.t164 = state.t88 ^ state.t164;
        state.t88 = ~state.t164;
        state.t18 = state.t87 & state.t121;
        state.t18 = state.t57 ^ state.t18;
        // t34 is updated in place, and the steps that follow take its combinations with t124. With
        // t34=1, t124=0 they give t18=1, t0=0, t8=0, t165=0, t123=1, t95=1, t177=1, t168=0.
        state.t34 = state.t18 ^ state.t34;
        state.t18 = state.t34 & ~state.t124;
        state.t0 = state.t124 & ~state.t34;
        state.t8 = state.t34 & state.t124;
        state.t165 = state.t124 & ~state.t8;
        state.t123 = state.t34 ^ state.t124;
        state.t17 = state.t123 & state.t42;
        state.t168 = ~state.t34;
        state.t95 = state.t34 | state.t124;
        state.t177 = state.t95 & ~state.t124;
        state.t157 = state.t121 | state.t157;
        state.t157 = state.t114 ^ state.t157;
        state.t157 = state.t157 & state.t97;
        state.t182 = state.t121 & ~state.t182;
        state.t182 = state.t184 ^ state.t182;
        // t108 is updated in place from t182 and t184. Both names are then reused for products of
        // t108 with t122 and t93.
        state.t108 = state.t182 ^ state.t108;
        state.t182 = state.t108 & state.t122;
        state.t184 = state.t108 & ~state.t93;
        state.t166 = state.t121 | state.t166;
        state.t166 = state.t162 ^ state.t166;
        // t144, t141 and finally t20 take the t166 result in place; t141 was masked with ~t83
        // before this fold.
        state.t144 = state.t166 ^ state.t144;
        state.t141 = state.t144 ^ state.t141;
        state.t20 = state.t141 ^ state.t20;
        state.t19 = state.t19 & state.t121;
        state.t19 = state.t181 ^ state.t19;
        state.t19 = state.t97 & ~state.t19;
        state.t19 = state.t183 ^ state.t19;
        state.t19 = state.t19 & ~state.t83;
        state.t19 = state.t96 ^ state.t19;
        // t135 is updated in place from t19, and t19 is reused at once as t135 & t24.
        state.t135 = state.t19 ^ state.t135;
        state.t19 = state.t135 & state.t24;
        state.t162 = state.t162 & ~state.t121;
        state.t162 = state.t70 ^ state.t162;
        state.t157 = state.t162 ^ state.t157;
        state.t179 = state.t157 ^ state.t179;
        // Folds t179 with t46, which here still carries the value mixed in from t66 at the start;
        // t46 is overwritten a few steps later.
        state.t179 = state.t179 ^ state.t46;
        state.t157 = state.t179 | state.t44;
        state.t162 = state.t179 & state.t44;
        state.t70 = ~state.t179;
        state.t87 = state.t121 | state.t87;
        state.t87 = state.t57 ^ state.t87;
        // t149 is updated in place from the t87 term, and t87 is then reused as its complement.
        state.t149 = state.t87 ^ state.t149;
        state.t87 = ~state.t149;
        // Among the last steps to read t38 and t76 in their incoming form; both are reassigned
        // once t9 is updated, so any further use of those values must come before that point.
        state.t173 = state.t38 & state.t173;
        state.t173 = state.t99 ^ state.t173;
        state.t173 = state.t76 & state.t173;
        // t46 = t28 ^ (t38 & ~t46), where t28 still holds the product of t46 and t164 formed at
        // the start. This result is also read for t91 much later.
        state.t46 = state.t38 & ~state.t46;
        state.t46 = state.t28 ^ state.t46;
        state.t173 = state.t46 ^ state.t173;
        state.t173 = state.t30 | state.t173;
        // t33, set early from t76 and t91, is folded with the new t46 and joins t173. It is then
        // inverted under t54 and folded with t58 to update t9 in place.
        state.t33 = state.t46 ^ state.t33;
        state.t173 = state.t33 ^ state.t173;
        state.t173 = state.t54 & ~state.t173;
        state.t173 = state.t58 ^ state.t173;
        state.t9 = state.t173 ^ state.t9;
        // With t9 updated, the next group combines t9, t89, t115 and t112, gated by t134 and t63;
        // t173 starts here as t9 | t89.
        state.t173 = state.t9 | state.t89;
        state.t58 = state.t115 | state.t173;
        state.t58 = state.t9 ^ state.t58;
        state.t33 = state.t173 & state.t112;
        state.t173 = state.t112 & ~state.t173;
        state.t173 = state.t58 ^ state.t173;
        // t58 = t89 & ~t9 and t38 = t9 & ~t89 are the two AND-NOT forms. With t9=1, t89=0 they
        // give t58=0 and t38=1, and t76 = t9 ^ t89 = 1 follows.
        state.t58 = state.t89 & ~state.t9;
        state.t28 = state.t89 & ~state.t58;
        state.t133 = state.t58 ^ state.t133;
        state.t133 = state.t133 & ~state.t112;
        state.t133 = state.t158 ^ state.t133;
        state.t118 = state.t58 ^ state.t118;
        state.t38 = state.t9 & ~state.t89;
        // t76 here is a scratch term, t118 ^ (t112 & ~t38), folded into t35 in place before t76 is
        // redefined as t9 ^ t89.
        state.t76 = state.t112 & ~state.t38;
        state.t76 = state.t118 ^ state.t76;
        state.t35 = state.t76 ^ state.t35;
        state.t153 = state.t38 ^ state.t153;
        state.t153 = state.t112 & ~state.t153;
        state.t153 = state.t28 ^ state.t153;
        state.t153 = state.t134 & ~state.t153;
        // t89 | t38 equals t9 | t89, because t38 is t9 & ~t89; for example t9=1, t89=0 gives 0 | 1
        // = 1.
        state.t28 = state.t89 | state.t38;
        state.t76 = state.t9 ^ state.t89;
        state.t118 = state.t76 & ~state.t115;
        state.t118 = state.t76 ^ state.t118;
        state.t118 = state.t118 & state.t112;
        state.t118 = state.t158 ^ state.t118;
        state.t118 = state.t134 & ~state.t118;
        state.t118 = state.t173 ^ state.t118;
        // t118 is ORed with t63 after the t134 gate, and later folded with t153 into t26 in place.
        state.t118 = state.t63 | state.t118;
        state.t109 = state.t76 ^ state.t109;
        state.t173 = state.t109 & ~state.t112;
        state.t173 = state.t109 ^ state.t173;
        // t158 = t109 & t112 must be taken before the next two steps replace t109 with t58 ^ (t112
        // & ~t109).
        state.t158 = state.t109 & state.t112;
        state.t109 = state.t112 & ~state.t109;
        state.t109 = state.t58 ^ state.t109;
        state.t58 = state.t115 | state.t76;
        state.t58 = state.t38 ^ state.t58;
        state.t58 = state.t112 & ~state.t58;
        state.t38 = state.t76 ^ state.t115;
        state.t33 = state.t38 ^ state.t33;
        state.t153 = state.t33 ^ state.t153;
        state.t118 = state.t153 ^ state.t118;
        // t26 is updated in place. The steps that follow form products of the new t26 with t95,
        // t18, t34, t124, t8, t165, t123 and t135, and many of them are then combined with t42.
        state.t26 = state.t118 ^ state.t26;
        state.t118 = state.t135 & ~state.t26;
        state.t33 = state.t26 & state.t95;
        state.t38 = state.t26 & state.t18;
        state.t38 = state.t177 ^ state.t38;
        state.t99 = state.t26 & state.t34;
        state.t99 = state.t123 ^ state.t99;
        state.t99 = state.t99 & state.t42;
        state.t57 = state.t26 ^ state.t135;
        state.t96 = state.t26 & state.t124;
        state.t96 = state.t34 ^ state.t96;
        state.t183 = state.t96 & ~state.t42;
        state.t181 = state.t26 & ~state.t34;
        state.t181 = state.t18 ^ state.t181;
        state.t181 = state.t181 & ~state.t42;
        state.t177 = state.t26 & ~state.t177;
        state.t177 = state.t0 ^ state.t177;
        state.t177 = state.t177 & ~state.t42;
        state.t18 = state.t26 & ~state.t8;
        state.t18 = state.t95 ^ state.t18;
        state.t141 = state.t26 & state.t124;
        state.t183 = state.t141 ^ state.t183;
        state.t141 = state.t26 & ~state.t165;
        state.t141 = state.t123 ^ state.t141;
        state.t144 = state.t42 | state.t141;
        state.t166 = state.t26 & ~state.t34;
        state.t166 = state.t124 ^ state.t166;
        // t114 and t166 get the same value, t42 | t166, here. Later steps fold different terms
        // into each (t33 into t114, t96 into t166), so both copies are read.
        state.t114 = state.t42 | state.t166;
        state.t166 = state.t42 | state.t166;
        state.t0 = state.t26 & state.t0;
        state.t0 = state.t42 | state.t0;
        // From t26 and t135: t175 = t26 & t135, t71 = t135 & ~t26, t127 = t26 | t135, t101 = t26 &
        // ~t135 and t139 = t26 & ~t135. With t26=1, t135=0 these give 0, 0, 1, 1, 1.
        state.t175 = state.t26 & state.t135;
        state.t71 = state.t135 & ~state.t175;
        state.t104 = state.t105 & state.t175;
        state.t127 = state.t26 | state.t135;
        state.t101 = state.t127 & ~state.t135;
        state.t139 = state.t26 & ~state.t135;
        state.t147 = state.t105 & state.t139;
        state.t154 = state.t105 & state.t139;
        state.t156 = state.t26 & ~state.t165;
        state.t156 = state.t95 ^ state.t156;
        state.t0 = state.t156 ^ state.t0;
        state.t144 = state.t156 ^ state.t144;
        state.t156 = state.t26 & ~state.t95;
        state.t156 = state.t95 ^ state.t156;
        state.t156 = state.t42 | state.t156;
        state.t156 = state.t33 ^ state.t156;
        state.t33 = state.t26 & ~state.t165;
        state.t72 = state.t42 | state.t33;
        state.t72 = state.t141 ^ state.t72;
        state.t114 = state.t33 ^ state.t114;
        state.t33 = state.t26 & ~state.t123;
        state.t141 = state.t33 & ~state.t42;
        state.t141 = state.t18 ^ state.t141;
        state.t17 = state.t33 ^ state.t17;
        state.t33 = state.t26 & ~state.t124;
        state.t33 = state.t124 ^ state.t33;
        state.t33 = state.t33 & ~state.t42;
        state.t33 = state.t96 ^ state.t33;
        state.t96 = state.t26 & ~state.t34;
        state.t96 = state.t123 ^ state.t96;
        state.t166 = state.t96 ^ state.t166;
        // t42 is reassigned only after every masking step above has read it. It becomes t38 ^ (t96
        // & ~t42), and later steps that read t42 see this value.
        state.t42 = state.t96 & ~state.t42;
        state.t42 = state.t38 ^ state.t42;
        state.t177 = state.t96 ^ state.t177;
        // t95 = t8 ^ (t26 & t95) is folded into t146. Both t95 and t8 are then reused for the t9
        // and t115 network.
        state.t95 = state.t26 & state.t95;
        state.t95 = state.t8 ^ state.t95;
        state.t146 = state.t95 ^ state.t146;
        // t95 is now t9 & ~t115. The t8 chain gates it by t112 and t134, adds the t173 term formed
        // from t109 and t112 above, and ORs the result with t63.
        state.t95 = state.t9 & ~state.t115;
        state.t8 = state.t95 & state.t112;
        state.t8 = state.t134 & state.t8;
        state.t8 = state.t173 ^ state.t8;
        state.t8 = state.t63 | state.t8;
        // t36 is updated in place from t9 & t89 and masked by t112; its later fold uses t69.
        state.t173 = state.t9 & state.t89;
        state.t36 = state.t173 ^ state.t36;
        state.t36 = state.t36 & state.t112;
        state.t173 = state.t9 & ~state.t115;
        state.t173 = state.t76 ^ state.t173;
        state.t58 = state.t173 ^ state.t58;
        state.t58 = state.t134 & ~state.t58;
        state.t58 = state.t109 ^ state.t58;
        state.t58 = state.t63 & state.t58;
        state.t58 = state.t153 ^ state.t58;
        // t30 is updated in place, and the following steps take its combinations with t44 and
        // t179. With t30=1, t44=0: t58=1, t153=0, t109=0, t76=1, t96=0, t18=1, t111=0.
        state.t30 = state.t58 ^ state.t30;
        state.t58 = state.t44 ^ state.t30;
        state.t153 = state.t44 & state.t30;
        state.t109 = state.t44 & ~state.t30;
        state.t173 = state.t30 | state.t109;
        state.t173 = state.t173 & ~state.t179;
        state.t76 = state.t30 & ~state.t44;
        state.t96 = state.t30 & ~state.t76;
        state.t38 = state.t96 & ~state.t179;
        state.t123 = state.t179 | state.t96;
        state.t18 = state.t44 | state.t30;
        state.t111 = ~state.t30;
        // t69 = t28 ^ (t115 | t9), where t28 is t9 | t89. t28 is then reused for the t40 chain,
        // and t8 becomes the complement of the updated t40.
        state.t69 = state.t115 | state.t9;
        state.t69 = state.t28 ^ state.t69;
        state.t28 = state.t112 | state.t69;
        state.t28 = state.t95 ^ state.t28;
        state.t28 = state.t134 & state.t28;
        state.t28 = state.t133 ^ state.t28;
        state.t8 = state.t28 ^ state.t8;
        state.t40 = state.t8 ^ state.t40;
        state.t8 = ~state.t40;
        // t36 and t158 each fold in t69 before t36 absorbs t158, is masked by ~t63, and reaches
        // t12 through t35.
        state.t36 = state.t69 ^ state.t36;
        state.t36 = state.t134 & state.t36;
        state.t158 = state.t69 ^ state.t158;
        state.t36 = state.t158 ^ state.t36;
        state.t36 = state.t36 & ~state.t63;
        state.t36 = state.t35 ^ state.t36;
        state.t12 = state.t36 ^ state.t12;
        // With t12 updated: t36 = t20 & ~t12, t158 = t12 ^ t20, t69 = t12 & ~t20, t28 = t12 | t20,
        // t133 = ~t12 and t95 = t20 & t12. The t35 product takes t36 under ~t122.
        state.t36 = state.t20 & ~state.t12;
        state.t35 = state.t36 & ~state.t122;
        state.t158 = state.t12 ^ state.t20;
        state.t69 = state.t12 & ~state.t20;
        state.t28 = state.t69 | state.t20;
        state.t133 = ~state.t12;
        state.t95 = state.t20 & state.t12;
        // t91 takes the t46 value formed from t28 and t38 above and chains through t94, gated by
        // t54, to update t61 in place.
        state.t91 = state.t46 ^ state.t91;
        state.t94 = state.t91 ^ state.t94;
        state.t94 = state.t54 & state.t94;
        state.t94 = state.t73 ^ state.t94;
        state.t61 = state.t94 ^ state.t61;
        // The new t61 drives most of the remaining steps, mostly as t61 & x or t61 & ~x. t61 is
        // not reassigned until the t171 step near the end has read it.
        state.t94 = state.t61 & ~state.t100;
        state.t94 = state.t136 ^ state.t94;
        state.t73 = state.t61 & ~state.t39;
        state.t73 = state.t1 ^ state.t73;
        state.t73 = state.t73 & ~state.t15;
        state.t73 = state.t81 ^ state.t73;
        state.t91 = state.t61 & ~state.t39;
        state.t91 = state.t39 ^ state.t91;
        state.t91 = state.t31 | state.t91;
        state.t46 = state.t61 & state.t136;
        state.t46 = state.t39 ^ state.t46;
        state.t98 = state.t61 & state.t171;
        state.t98 = state.t155 ^ state.t98;
        state.t113 = state.t98 ^ state.t113;
        state.t98 = state.t61 & ~state.t136;
        state.t98 = state.t1 ^ state.t98;
        state.t68 = state.t61 & state.t171;
        state.t91 = state.t68 ^ state.t91;
        state.t91 = state.t23 & state.t91;
        state.t68 = state.t61 & ~state.t186;
        state.t68 = state.t15 | state.t68;
        state.t68 = state.t46 ^ state.t68;
        state.t46 = state.t61 & ~state.t100;
        state.t46 = state.t155 ^ state.t46;
        state.t13 = state.t61 & state.t171;
        state.t13 = state.t100 ^ state.t13;
        state.t13 = state.t31 | state.t13;
        state.t151 = state.t61 & ~state.t151;
        state.t151 = state.t130 ^ state.t151;
        // t159 is updated in place, and the following steps build its combinations with t86, t24
        // and t44; these words are gated by t32 further on.
        state.t159 = state.t151 ^ state.t159;
        state.t151 = state.t159 & state.t86;
        state.t151 = state.t151 & ~state.t24;
        state.t151 = state.t86 ^ state.t151;
        state.t6 = state.t151 ^ state.t6;
        state.t130 = state.t86 & ~state.t159;
        state.t130 = state.t130 & ~state.t24;
        state.t130 = state.t86 ^ state.t130;
        state.t137 = state.t159 & ~state.t86;
        state.t116 = state.t137 & ~state.t24;
        // t137 ^ (t137 & ~t24) leaves t137 & t24; for example t137=1, t24=1 gives 1 ^ 0 = 1. The
        // two later ORs with t24 widen t137, first into t116 and then into t137 itself.
        state.t116 = state.t137 ^ state.t116;
        state.t128 = state.t116 ^ state.t128;
        state.t116 = state.t24 | state.t137;
        state.t116 = state.t86 ^ state.t116;
        state.t137 = state.t24 | state.t137;
        state.t79 = state.t159 | state.t86;
        state.t79 = state.t79 ^ state.t24;
        state.t79 = state.t79 & state.t44;
        state.t106 = state.t159 & ~state.t24;
        state.t106 = state.t86 ^ state.t106;
        state.t152 = state.t44 | state.t106;
        state.t152 = state.t151 ^ state.t152;
        state.t151 = state.t106 & ~state.t44;
        state.t151 = state.t86 ^ state.t151;
        state.t79 = state.t106 ^ state.t79;
        state.t106 = ~state.t159;
        state.t80 = state.t159 ^ state.t86;
        state.t185 = state.t80 ^ state.t185;
        state.t59 = state.t44 | state.t185;
        state.t59 = state.t137 ^ state.t59;
        state.t185 = state.t185 & ~state.t44;
        state.t137 = state.t24 | state.t80;
        state.t137 = state.t159 ^ state.t137;
        state.t16 = state.t44 | state.t137;
        state.t16 = state.t86 ^ state.t16;
        state.t137 = state.t44 | state.t137;
        state.t137 = state.t116 ^ state.t137;
        state.t116 = state.t24 | state.t80;
        state.t116 = state.t86 ^ state.t116;
        // t86 is overwritten only after its last read as an input to this group; (t116 & ~t44) ^
        // t116 equals t116 & t44.
        state.t86 = state.t116 & ~state.t44;
        state.t86 = state.t116 ^ state.t86;
        state.t116 = state.t80 ^ state.t24;
        state.t3 = state.t116 ^ state.t3;
        state.t116 = state.t80 & ~state.t24;
        state.t116 = state.t159 ^ state.t116;
        state.t185 = state.t116 ^ state.t185;
        // t80 (t159 ^ t86) is masked by t44 and folded with t66, which still holds t86 ^ t24 from
        // the t24 group.
        state.t80 = state.t80 & state.t44;
        state.t80 = state.t66 ^ state.t80;
        state.t159 = state.t159 & ~state.t44;
        state.t159 = state.t130 ^ state.t159;
        state.t148 = state.t61 & ~state.t148;
        state.t148 = state.t172 ^ state.t148;
        // t2 is updated in place. The following network combines t2 with t135, t24, t149, t105,
        // t10, t40 and t34, mostly through products such as t2 | t127, t127 & ~t2 and t135 & t2.
        state.t2 = state.t148 ^ state.t2;
        state.t148 = state.t105 & state.t2;
        state.t148 = state.t57 ^ state.t148;
        state.t172 = state.t135 & state.t2;
        state.t101 = state.t2 | state.t101;
        state.t101 = state.t118 ^ state.t101;
        // t130 = t2 & ~t24 is 1 for t2=1, t24=0. t116 starts as t130 ^ (t135 & t130), which is
        // t130 & ~t135.
        state.t130 = state.t2 & ~state.t24;
        state.t66 = state.t130 ^ state.t135;
        state.t116 = state.t135 & state.t130;
        state.t116 = state.t130 ^ state.t116;
        state.t116 = state.t116 & state.t149;
        state.t130 = state.t127 & ~state.t2;
        state.t130 = state.t139 ^ state.t130;
        state.t75 = state.t2 | state.t71;
        state.t75 = state.t10 & ~state.t75;
        state.t175 = state.t175 ^ state.t2;
        state.t104 = state.t175 ^ state.t104;
        state.t104 = state.t10 & ~state.t104;
        state.t104 = state.t148 ^ state.t104;
        state.t148 = state.t2 | state.t127;
        state.t148 = state.t127 ^ state.t148;
        state.t147 = state.t148 ^ state.t147;
        state.t147 = state.t10 & state.t147;
        // t175 = t2 | t24 is read for t169, t116, t120, t103 and t25. It is then narrowed to t175
        // & ~t24, which equals t2 & ~t24.
        state.t175 = state.t2 | state.t24;
        state.t169 = state.t135 & ~state.t175;
        state.t169 = state.t175 ^ state.t169;
        state.t169 = state.t149 | state.t169;
        state.t116 = state.t175 ^ state.t116;
        state.t120 = state.t135 & state.t175;
        state.t103 = state.t149 | state.t175;
        state.t25 = state.t135 & state.t175;
        state.t25 = state.t24 ^ state.t25;
        state.t169 = state.t25 ^ state.t169;
        state.t169 = state.t169 & ~state.t40;
        state.t175 = state.t175 & ~state.t24;
        state.t25 = state.t118 & ~state.t2;
        state.t25 = state.t57 ^ state.t25;
        state.t145 = state.t105 & ~state.t25;
        state.t77 = state.t105 & state.t25;
        state.t107 = ~state.t2;
        state.t188 = state.t2 | state.t127;
        state.t188 = state.t71 ^ state.t188;
        state.t188 = state.t105 & state.t188;
        state.t188 = state.t101 ^ state.t188;
        state.t101 = state.t2 | state.t135;
        state.t101 = state.t127 ^ state.t101;
        state.t170 = state.t105 & ~state.t101;
        // t62 = t24 & ~t2 seeds t189, t190 and t66 and is then narrowed by t149. t62 and t66 are
        // each reassigned several times in this group, so every read depends on where it sits.
        state.t62 = state.t24 & ~state.t2;
        state.t189 = state.t135 & state.t62;
        state.t189 = state.t189 & ~state.t149;
        state.t190 = state.t149 | state.t62;
        state.t190 = state.t66 ^ state.t190;
        state.t66 = state.t135 & state.t62;
        state.t62 = state.t62 & state.t149;
        state.t191 = state.t139 & ~state.t2;
        state.t191 = state.t10 & ~state.t191;
        // t192 = t2 ^ t24 and t194 = t24 ^ (t135 & ~t192) are kept and reread much later for t120,
        // t145 and t149.
        state.t192 = state.t2 ^ state.t24;
        state.t193 = state.t192 & ~state.t149;
        state.t194 = state.t135 & ~state.t192;
        state.t194 = state.t24 ^ state.t194;
        state.t62 = state.t194 ^ state.t62;
        state.t62 = state.t40 | state.t62;
        state.t62 = state.t116 ^ state.t62;
        state.t66 = state.t192 ^ state.t66;
        state.t193 = state.t66 ^ state.t193;
        state.t193 = state.t193 & ~state.t40;
        state.t66 = state.t127 & ~state.t2;
        state.t66 = state.t57 ^ state.t66;
        state.t66 = state.t105 & state.t66;
        state.t66 = state.t25 ^ state.t66;
        state.t75 = state.t66 ^ state.t75;
        state.t75 = state.t34 | state.t75;
        state.t57 = state.t57 & ~state.t2;
        state.t77 = state.t57 ^ state.t77;
        state.t71 = state.t2 | state.t71;
        state.t71 = state.t135 ^ state.t71;
        state.t66 = state.t71 | state.t105;
        state.t66 = state.t25 ^ state.t66;
        state.t191 = state.t66 ^ state.t191;
        state.t75 = state.t191 ^ state.t75;
        // t45 is updated in place from t75, which combines t191, t66 and a t34-gated term.
        state.t45 = state.t75 ^ state.t45;
        state.t145 = state.t71 ^ state.t145;
        state.t127 = state.t127 & ~state.t2;
        state.t127 = state.t135 ^ state.t127;
        state.t170 = state.t127 ^ state.t170;
        state.t127 = state.t127 & ~state.t105;
        state.t127 = state.t101 ^ state.t127;
        state.t147 = state.t127 ^ state.t147;
        state.t147 = state.t34 | state.t147;
        // t127 = t2 & t24 replaces the t26 | t135 form after that form's last reads. The t19,
        // t120, t101 and t71 terms build on the new value.
        state.t127 = state.t2 & state.t24;
        state.t101 = state.t149 | state.t127;
        // t101 reads t19 while it still equals t135 & t24 from the t135 update; t19 is reassigned
        // a few steps later.
        state.t101 = state.t19 ^ state.t101;
        state.t101 = state.t40 | state.t101;
        state.t120 = state.t127 ^ state.t120;
        state.t19 = state.t135 & state.t127;
        state.t71 = state.t40 | state.t19;
        state.t101 = state.t19 ^ state.t101;
        state.t19 = state.t135 & ~state.t127;
        state.t19 = state.t2 ^ state.t19;
        state.t19 = state.t19 & ~state.t149;
        state.t19 = state.t120 ^ state.t19;
        state.t120 = state.t135 & ~state.t127;
        state.t120 = state.t149 | state.t120;
        state.t120 = state.t192 ^ state.t120;
        state.t71 = state.t120 ^ state.t71;
        state.t172 = state.t127 ^ state.t172;
        state.t120 = state.t135 & ~state.t127;
        state.t120 = state.t24 ^ state.t120;
        state.t189 = state.t120 ^ state.t189;
        state.t189 = state.t189 & ~state.t40;
        state.t189 = state.t190 ^ state.t189;
        // t24 & ~(t2 & t24) is t24 & ~t2; for example t2=0, t24=1 gives 1 & ~0 = 1.
        state.t127 = state.t24 & ~state.t127;
        state.t127 = state.t135 & ~state.t127;
        state.t127 = state.t175 ^ state.t127;
        state.t127 = state.t149 & ~state.t127;
        state.t175 = state.t135 & state.t2;
        state.t175 = state.t2 ^ state.t175;
        state.t175 = state.t175 & ~state.t149;
        state.t175 = state.t172 ^ state.t175;
        state.t172 = state.t135 & ~state.t2;
        state.t172 = state.t135 ^ state.t172;
        // t24 is reused as scratch from here. All earlier reads saw its updated value, and the
        // steps that follow read only this scratch form.
        state.t24 = state.t172 & ~state.t105;
        state.t24 = state.t148 ^ state.t24;
        state.t24 = state.t10 & ~state.t24;
        state.t24 = state.t188 ^ state.t24;
        state.t147 = state.t24 ^ state.t147;
        // t147 is folded with t39 directly; t39 is reassigned soon after, so this read must stay
        // ahead of that reassignment.
        state.t147 = state.t147 ^ state.t39;
        state.t172 = state.t105 & state.t172;
        state.t172 = state.t130 ^ state.t172;
        state.t172 = state.t10 & state.t172;
        state.t172 = state.t170 ^ state.t172;
        state.t172 = state.t172 & ~state.t34;
        state.t172 = state.t104 ^ state.t172;
        // t56 is updated in place from the t172 chain and then complemented.
        state.t56 = state.t172 ^ state.t56;
        state.t56 = ~state.t56;
        state.t118 = state.t118 & ~state.t2;
        state.t118 = state.t26 ^ state.t118;
        state.t154 = state.t118 ^ state.t154;
        state.t154 = state.t10 & ~state.t154;
        state.t154 = state.t145 ^ state.t154;
        state.t145 = state.t135 & state.t2;
        state.t145 = state.t192 ^ state.t145;
        state.t127 = state.t145 ^ state.t127;
        state.t169 = state.t127 ^ state.t169;
        state.t103 = state.t145 ^ state.t103;
        state.t103 = state.t103 & ~state.t40;
        state.t103 = state.t175 ^ state.t103;
        state.t149 = state.t145 & ~state.t149;
        state.t149 = state.t194 ^ state.t149;
        state.t149 = state.t40 | state.t149;
        state.t149 = state.t19 ^ state.t149;
        // t2 is reused as scratch now that the t2 network is done; the chain ends by updating t134
        // in place.
        state.t2 = state.t139 ^ state.t2;
        state.t2 = state.t105 & ~state.t2;
        state.t2 = state.t57 ^ state.t2;
        state.t2 = state.t10 & state.t2;
        state.t2 = state.t77 ^ state.t2;
        state.t2 = state.t34 | state.t2;
        state.t2 = state.t154 ^ state.t2;
        state.t134 = state.t2 ^ state.t134;
        // Back to t61 products. The t7, t1, t39 and t155 terms produce t81, which updates t50 in
        // place before t81 becomes its complement.
        state.t136 = state.t61 & ~state.t136;
        state.t81 = state.t61 & ~state.t81;
        state.t81 = state.t7 ^ state.t81;
        state.t81 = state.t31 | state.t81;
        state.t81 = state.t98 ^ state.t81;
        state.t81 = state.t23 & ~state.t81;
        state.t98 = state.t61 & ~state.t7;
        // t2 is reused once more, here as t61 ^ (t98 & ~t15).
        state.t2 = state.t98 & ~state.t15;
        state.t2 = state.t61 ^ state.t2;
        state.t13 = state.t2 ^ state.t13;
        state.t13 = state.t23 & ~state.t13;
        state.t98 = state.t15 | state.t98;
        state.t1 = state.t61 & state.t1;
        state.t1 = state.t39 ^ state.t1;
        state.t1 = state.t1 & state.t15;
        state.t39 = state.t61 & ~state.t155;
        state.t39 = state.t7 ^ state.t39;
        state.t39 = state.t15 | state.t39;
        state.t39 = state.t94 ^ state.t39;
        state.t39 = state.t31 | state.t39;
        state.t39 = state.t68 ^ state.t39;
        state.t81 = state.t39 ^ state.t81;
        state.t50 = state.t81 ^ state.t50;
        state.t81 = ~state.t50;
        // t155 ^ t61 feeds t98, and t110 gated by t61 updates t22 in place. t22 then gates the
        // words built earlier from t132, t49 and t64.
        state.t155 = state.t155 ^ state.t61;
        state.t98 = state.t155 ^ state.t98;
        state.t110 = state.t61 & ~state.t110;
        state.t110 = state.t78 ^ state.t110;
        state.t22 = state.t110 ^ state.t22;
        state.t187 = state.t22 & ~state.t187;
        state.t187 = state.t142 ^ state.t187;
        state.t90 = state.t22 & ~state.t90;
        state.t90 = state.t92 ^ state.t90;
        // The t22-gated words are combined with the updated t30 through AND or AND-NOT and update
        // t55, t29, t112 and t51; t55 and t51 are complemented after their fold.
        state.t90 = state.t30 & state.t90;
        state.t48 = state.t22 & state.t48;
        state.t48 = state.t126 ^ state.t48;
        state.t90 = state.t48 ^ state.t90;
        state.t55 = state.t90 ^ state.t55;
        state.t55 = ~state.t55;
        state.t125 = state.t22 & state.t125;
        state.t125 = state.t119 ^ state.t125;
        state.t85 = state.t22 & state.t85;
        state.t85 = state.t43 ^ state.t85;
        state.t85 = state.t30 & ~state.t85;
        state.t85 = state.t187 ^ state.t85;
        state.t29 = state.t85 ^ state.t29;
        state.t163 = state.t22 & ~state.t163;
        state.t163 = state.t180 ^ state.t163;
        state.t74 = state.t22 & ~state.t74;
        state.t74 = state.t60 ^ state.t74;
        state.t74 = state.t74 & state.t30;
        state.t74 = state.t163 ^ state.t74;
        state.t112 = state.t74 ^ state.t112;
        state.t138 = state.t22 & state.t138;
        state.t138 = state.t131 ^ state.t138;
        state.t138 = state.t30 & ~state.t138;
        state.t138 = state.t125 ^ state.t138;
        state.t51 = state.t138 ^ state.t51;
        state.t51 = ~state.t51;
        // t102 gated by t61 updates t4. t4 then gates the words built from t26 and t42, which are
        // ORed or masked with t50 to update t7, t161, t47 and t21, and t7 and t161 are
        // complemented.
        state.t102 = state.t61 & state.t102;
        state.t102 = state.t27 ^ state.t102;
        state.t4 = state.t102 ^ state.t4;
        state.t156 = state.t4 & ~state.t156;
        state.t156 = state.t72 ^ state.t156;
        state.t17 = state.t4 & state.t17;
        state.t17 = state.t42 ^ state.t17;
        state.t17 = state.t50 | state.t17;
        state.t114 = state.t4 & ~state.t114;
        state.t114 = state.t146 ^ state.t114;
        state.t114 = state.t114 & ~state.t50;
        state.t144 = state.t4 & ~state.t144;
        state.t144 = state.t177 ^ state.t144;
        state.t17 = state.t144 ^ state.t17;
        state.t7 = state.t17 ^ state.t7;
        state.t7 = ~state.t7;
        state.t99 = state.t4 & ~state.t99;
        state.t99 = state.t33 ^ state.t99;
        state.t141 = state.t4 & state.t141;
        state.t141 = state.t165 ^ state.t141;
        state.t141 = state.t50 | state.t141;
        state.t141 = state.t156 ^ state.t141;
        state.t161 = state.t141 ^ state.t161;
        state.t161 = ~state.t161;
        state.t181 = state.t4 & ~state.t181;
        state.t181 = state.t0 ^ state.t181;
        state.t114 = state.t181 ^ state.t114;
        state.t47 = state.t114 ^ state.t47;
        state.t183 = state.t4 & state.t183;
        state.t183 = state.t166 ^ state.t183;
        state.t183 = state.t50 | state.t183;
        state.t183 = state.t99 ^ state.t183;
        state.t21 = state.t183 ^ state.t21;
        // (t61 & ~t100) ^ t100 equals t61 | t100: t100=1 gives 1, and t100=0 gives t61. This t183
        // is read for t176, t1 and again much later.
        state.t183 = state.t61 & ~state.t100;
        state.t183 = state.t100 ^ state.t183;
        state.t176 = state.t183 ^ state.t176;
        state.t176 = state.t176 & ~state.t31;
        state.t176 = state.t73 ^ state.t176;
        state.t176 = state.t23 & ~state.t176;
        state.t1 = state.t183 ^ state.t1;
        state.t1 = state.t31 | state.t1;
        state.t1 = state.t113 ^ state.t1;
        state.t176 = state.t1 ^ state.t176;
        // t54 is updated in place. The steps that follow combine it with t30, t44, t18, t76, t109,
        // t179, t164 and t49 to update t157, t9, t121 and t129.
        state.t54 = state.t176 ^ state.t54;
        state.t176 = state.t44 ^ state.t54;
        state.t1 = state.t54 | state.t18;
        state.t1 = state.t58 ^ state.t1;
        state.t1 = state.t179 | state.t1;
        state.t113 = state.t54 | state.t30;
        state.t113 = state.t58 ^ state.t113;
        state.t38 = state.t113 ^ state.t38;
        state.t113 = state.t76 & ~state.t54;
        state.t173 = state.t113 ^ state.t173;
        state.t173 = state.t164 | state.t173;
        state.t73 = state.t54 | state.t76;
        state.t73 = state.t30 ^ state.t73;
        // t100 is overwritten here; its earlier value was last read when forming t183.
        state.t100 = state.t58 & ~state.t54;
        state.t18 = state.t54 | state.t18;
        state.t18 = state.t44 ^ state.t18;
        state.t99 = state.t179 | state.t18;
        state.t157 = state.t18 ^ state.t157;
        state.t157 = state.t164 | state.t157;
        state.t50 = state.t153 & ~state.t54;
        state.t50 = state.t50 & ~state.t179;
        state.t50 = state.t164 | state.t50;
        state.t166 = state.t54 | state.t30;
        state.t166 = state.t96 ^ state.t166;
        state.t96 = state.t76 & ~state.t54;
        state.t96 = state.t76 ^ state.t96;
        state.t96 = state.t179 | state.t96;
        state.t114 = state.t30 & ~state.t54;
        state.t96 = state.t114 ^ state.t96;
        state.t114 = state.t54 | state.t30;
        state.t114 = state.t30 ^ state.t114;
        state.t114 = state.t114 & ~state.t179;
        state.t114 = state.t100 ^ state.t114;
        state.t100 = state.t109 & ~state.t54;
        state.t100 = state.t109 ^ state.t100;
        state.t181 = state.t179 | state.t100;
        state.t181 = state.t176 ^ state.t181;
        state.t176 = state.t44 & ~state.t54;
        state.t176 = state.t30 ^ state.t176;
        state.t1 = state.t176 ^ state.t1;
        state.t50 = state.t1 ^ state.t50;
        state.t176 = state.t179 & state.t176;
        state.t176 = state.t113 ^ state.t176;
        state.t157 = state.t176 ^ state.t157;
        state.t157 = state.t157 & ~state.t49;
        // t44 is read in its incoming form up to this point. It then becomes t76 ^ (t54 | t44), is
        // reused again, and is finally set to ~t54.
        state.t44 = state.t54 | state.t44;
        state.t44 = state.t76 ^ state.t44;
        state.t99 = state.t44 ^ state.t99;
        state.t44 = state.t54 | state.t76;
        state.t44 = state.t44 & ~state.t179;
        state.t44 = state.t18 ^ state.t44;
        state.t44 = state.t164 | state.t44;
        state.t44 = state.t114 ^ state.t44;
        state.t157 = state.t44 ^ state.t157;
        // t157 is folded with t61 and then complemented.
        state.t157 = state.t157 ^ state.t61;
        state.t157 = ~state.t157;
        state.t44 = ~state.t54;
        state.t114 = state.t76 & ~state.t54;
        state.t114 = state.t153 ^ state.t114;
        state.t153 = state.t179 | state.t114;
        state.t153 = state.t100 ^ state.t153;
        state.t153 = state.t153 & ~state.t164;
        state.t153 = state.t38 ^ state.t153;
        state.t114 = state.t114 & ~state.t179;
        state.t114 = state.t166 ^ state.t114;
        state.t114 = state.t114 & ~state.t164;
        state.t114 = state.t181 ^ state.t114;
        state.t181 = state.t109 & ~state.t54;
        state.t181 = state.t58 ^ state.t181;
        state.t162 = state.t181 ^ state.t162;
        state.t162 = state.t164 | state.t162;
        state.t162 = state.t96 ^ state.t162;
        state.t162 = state.t49 | state.t162;
        state.t162 = state.t153 ^ state.t162;
        // t9 and, just below, t121 receive their second in-place update of the run, so their final
        // values combine both the early and the late contributions.
        state.t9 = state.t162 ^ state.t9;
        state.t179 = state.t181 & ~state.t179;
        state.t179 = state.t73 ^ state.t179;
        state.t173 = state.t179 ^ state.t173;
        state.t173 = state.t173 & ~state.t49;
        state.t173 = state.t114 ^ state.t173;
        state.t121 = state.t173 ^ state.t121;
        state.t76 = state.t54 | state.t76;
        state.t76 = state.t109 ^ state.t76;
        state.t123 = state.t76 ^ state.t123;
        state.t123 = state.t123 & ~state.t164;
        state.t123 = state.t99 ^ state.t123;
        state.t123 = state.t49 | state.t123;
        state.t123 = state.t50 ^ state.t123;
        // t129 is updated a second time and complemented. Its first update is the value that gated
        // the words right after it.
        state.t129 = state.t123 ^ state.t129;
        state.t129 = ~state.t129;
        // t183, still t61 | t100, is widened by t15, masked by ~t31, and chained into t13 and then
        // into t32 in place.
        state.t183 = state.t15 | state.t183;
        state.t183 = state.t183 & ~state.t31;
        state.t183 = state.t98 ^ state.t183;
        state.t13 = state.t183 ^ state.t13;
        state.t32 = state.t13 ^ state.t32;
        // t32 gates words from the t159 group and the t2 network, updating t37, t89, t83, t137,
        // t41, t67, t84 and t101. t83, t137 and t101 are complemented after their fold.
        state.t193 = state.t32 | state.t193;
        state.t193 = state.t149 ^ state.t193;
        state.t37 = state.t193 ^ state.t37;
        state.t137 = state.t32 & ~state.t137;
        state.t137 = state.t6 ^ state.t137;
        state.t137 = state.t164 & ~state.t137;
        state.t152 = state.t32 & state.t152;
        state.t152 = state.t79 ^ state.t152;
        state.t152 = state.t152 & ~state.t164;
        state.t159 = state.t32 & state.t159;
        state.t159 = state.t164 | state.t159;
        state.t103 = state.t103 | state.t32;
        state.t103 = state.t169 ^ state.t103;
        state.t89 = state.t103 ^ state.t89;
        state.t86 = state.t32 & ~state.t86;
        state.t86 = state.t3 ^ state.t86;
        state.t152 = state.t86 ^ state.t152;
        state.t83 = state.t152 ^ state.t83;
        state.t83 = ~state.t83;
        state.t137 = state.t86 ^ state.t137;
        state.t137 = state.t137 ^ state.t31;
        state.t137 = ~state.t137;
        state.t59 = state.t32 & state.t59;
        state.t59 = state.t185 ^ state.t59;
        state.t159 = state.t59 ^ state.t159;
        state.t41 = state.t159 ^ state.t41;
        state.t62 = state.t62 & ~state.t32;
        state.t62 = state.t189 ^ state.t62;
        state.t67 = state.t62 ^ state.t67;
        state.t16 = state.t32 & ~state.t16;
        state.t16 = state.t128 ^ state.t16;
        // t164 is reassigned after its reads as a mask in this group; t16 & ~t164 and t151 combine
        // into t84.
        state.t164 = state.t16 & ~state.t164;
        state.t151 = state.t32 & ~state.t151;
        state.t151 = state.t80 ^ state.t151;
        state.t164 = state.t151 ^ state.t164;
        state.t84 = state.t164 ^ state.t84;
        state.t101 = state.t101 & ~state.t32;
        state.t101 = state.t71 ^ state.t101;
        state.t101 = state.t101 ^ state.t15;
        state.t101 = ~state.t101;
        // The last step to read the updated t61. t186 and t31 are then rebuilt from t171 and chain
        // into t91, which updates t140 in place.
        state.t171 = state.t61 & state.t171;
        state.t171 = state.t186 ^ state.t171;
        state.t186 = state.t171 & ~state.t15;
        state.t186 = state.t136 ^ state.t186;
        state.t31 = state.t186 & ~state.t31;
        state.t171 = state.t15 | state.t171;
        state.t171 = state.t46 ^ state.t171;
        state.t31 = state.t171 ^ state.t31;
        state.t91 = state.t31 ^ state.t91;
        state.t140 = state.t91 ^ state.t140;
        // With t140 updated, the final group forms products of t140 with t108, t93, t122, t20, t12
        // and t28 (here t12 | t20), gated by t4 and t124.
        state.t91 = state.t108 & ~state.t140;
        state.t95 = state.t95 & ~state.t140;
        state.t95 = state.t20 ^ state.t95;
        state.t95 = state.t95 & state.t122;
        state.t31 = state.t93 & state.t140;
        state.t171 = state.t31 & ~state.t122;
        state.t171 = state.t108 & state.t171;
        state.t171 = state.t132 & ~state.t171;
        state.t46 = state.t28 & ~state.t140;
        state.t46 = state.t20 ^ state.t46;
        state.t15 = state.t122 | state.t140;
        state.t186 = state.t15 & ~state.t108;
        state.t15 = state.t15 | state.t108;
        state.t136 = state.t20 & ~state.t140;
        state.t136 = state.t69 ^ state.t136;
        state.t136 = state.t122 & ~state.t136;
        // t61 is reused as scratch from here; its updated value was last read by the t171 step
        // above.
        state.t61 = state.t12 & ~state.t140;
        state.t61 = state.t20 ^ state.t61;
        state.t61 = state.t122 | state.t61;
        state.t61 = state.t158 ^ state.t61;
        state.t61 = state.t4 & ~state.t61;
        state.t71 = state.t140 | state.t20;
        state.t71 = state.t158 ^ state.t71;
        state.t164 = state.t71 & ~state.t122;
        state.t164 = state.t46 ^ state.t164;
        state.t95 = state.t71 ^ state.t95;
        state.t61 = state.t95 ^ state.t61;
        state.t95 = state.t93 & ~state.t140;
        state.t71 = state.t95 & ~state.t122;
        state.t71 = state.t31 ^ state.t71;
        state.t91 = state.t71 ^ state.t91;
        state.t71 = state.t108 & state.t95;
        state.t46 = state.t95 & ~state.t122;
        state.t184 = state.t46 ^ state.t184;
        state.t184 = state.t132 & state.t184;
        state.t184 = state.t186 ^ state.t184;
        state.t184 = state.t184 & ~state.t64;
        state.t95 = state.t95 ^ state.t122;
        state.t95 = state.t95 ^ state.t108;
        state.t186 = state.t140 | state.t158;
        state.t186 = state.t20 ^ state.t186;
        state.t46 = state.t140 | state.t20;
        state.t46 = state.t36 ^ state.t46;
        state.t46 = state.t46 & ~state.t122;
        state.t151 = state.t140 | state.t12;
        state.t151 = state.t20 ^ state.t151;
        state.t151 = state.t122 & ~state.t151;
        state.t151 = state.t158 ^ state.t151;
        state.t151 = state.t4 & state.t151;
        state.t80 = state.t140 & ~state.t122;
        state.t80 = state.t31 ^ state.t80;
        state.t36 = state.t36 & ~state.t140;
        state.t36 = state.t122 | state.t36;
        state.t36 = state.t186 ^ state.t36;
        state.t151 = state.t36 ^ state.t151;
        state.t158 = state.t140 | state.t158;
        state.t158 = state.t12 ^ state.t158;
        state.t46 = state.t158 ^ state.t46;
        state.t46 = state.t4 & state.t46;
        state.t46 = state.t164 ^ state.t46;
        // t164 = t61 ^ (t46 & t124) updates t11, and t46 = t61 ^ (t124 | t46) updates t97. t46
        // must be read for t164 before the OR widens it.
        state.t164 = state.t46 & state.t124;
        state.t164 = state.t61 ^ state.t164;
        state.t11 = state.t164 ^ state.t11;
        state.t46 = state.t124 | state.t46;
        state.t46 = state.t61 ^ state.t46;
        state.t97 = state.t46 ^ state.t97;
        state.t136 = state.t158 ^ state.t136;
        state.t136 = state.t4 & ~state.t136;
        // The run ends by setting t158 to t122 | t140 and t46 to the complement of t140, and both
        // stay in the state after the call.
        state.t158 = state.t122 | state.t140;
        state.t46 = ~state.t140;
    }
}
