/*
 * Declares only int fields with no methods or initializers, so every field starts at zero and
 * stays there until a caller assigns it; each holder of a CipherState shares its values with
 * whatever else holds the same instance.
 */
package unnamed;

/**
 * Stand-in for the shared word state of the Play services circuit classes (SboxRound,
 * RoundFunction, BitslicePermutation, BitsliceRound, BlockEncryptor): the fields they read and
 * write, nothing more. Nothing connects these circuits to data.
 */
final class CipherState {
    int A, B, C, D, F, G, H, I, J, K, L, M, N, O, P, Q, S, T, V, W, X, Y, a, aA, aB, aC, aD, aE;
    int aG, aH, aI, aJ, aK, aL, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac;
    int ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    int b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV, bW;
    int bX, bY, bZ, ba, bb, bc, bd, be, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt;
    int bu, bv, bw, bx, by, bz, c, cb, cc, cd, ce, cf, cg, ch, ci, d, e, f, g, h, i, j, k, l, lane1;
    int lane2, lane3, lane4, lane5, lane6, lane7, lane8, lane9, lane10, lane11, lane12, lane13;
    int lane14, lane15, lane16, lane17, lane18, lane19, lane20, lane21, lane22, lane23, lane24;
    int lane25, lane26, lane27, lane28, lane29, lane30, lane31, lane32, lane33, lane34, lane35;
    int lane36, lane37, lane38, lane39, lane40, lane41, lane42, lane43, lane44, lane45, lane46;
    int lane47, lane48, lane49, lane50, lane51, lane52, lane53, lane54, lane55, lane56, lane57;
    int lane58, lane59, lane60, lane61, lane62, lane63, lane64, lane65, lane66, lane67, lane68;
    int lane69, lane70, lane71, lane72, lane73, lane74, lane75, lane76, lane77, lane78, lane79;
    int lane80, lane81, lane82, lane83, lane84, lane85, lane86, lane87, lane88, lane89, lane90;
    int lane91, lane92, lane93, lane94, lane95, lane96, lane97, lane98, lane99, lane100, lane101;
    int lane102, lane103, lane104, lane105, lane106, lane107, lane108, lane109, lane110, lane111;
    int lane112, lane113, lane114, lane115, lane116, lane117, lane118, lane119, lane120, lane121;
    int lane122, lane123, lane124, lane125, lane126, lane127, lane128, lane129, lane130, lane131;
    int lane132, lane133, lane134, lane135, lane136, lane137, lane138, lane139, lane140, lane141;
    int lane142, lane143, lane144, lane145, lane146, lane147, lane148, lane149, lane150, lane151;
    int lane152, lane153, lane154, lane155, lane156, lane157, lane158, lane159, lane160, lane161;
    int lane162, lane163, n, o, p, q, r, s, s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12;
    int s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23, s24, s25, s26, s27, s28, s29, s30;
    int s31, s32, s33, s34, s35, s36, s37, s38, s39, s40, s41, s42, s43, s44, s45, s46, s47, s48;
    int s49, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65, s66;
    int s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s82, s83, s84;
    int s85, s86, s87, s88, s89, s90, s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102;
    int s103, s104, s105, s106, s107, s108, s109, s110, s111, s112, s113, s114, s115, s116, s117;
    int s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128, s129, s130, s131, s132;
    int s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145, s146, s147;
    int s148, s149, s150, s151, s152, s153, s154, s155, s156, s157, s158, s159, t, t0, t1, t2, t3;
    int t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22;
    int t23, t24, t25, t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, t40;
    int t41, t42, t43, t44, t45, t46, t47, t48, t49, t50, t51, t52, t53, t54, t55, t56, t57, t58;
    int t59, t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t70, t71, t72, t73, t74, t75, t76;
    int t77, t78, t79, t80, t81, t82, t83, t84, t85, t86, t87, t88, t89, t90, t91, t92, t93, t94;
    int t95, t96, t97, t98, t99, t100, t101, t102, t103, t104, t105, t106, t107, t108, t109, t110;
    int t111, t112, t113, t114, t115, t116, t117, t118, t119, t120, t121, t122, t123, t124, t125;
    int t126, t127, t128, t129, t130, t131, t132, t133, t134, t135, t136, t137, t138, t139, t140;
    int t141, t142, t143, t144, t145, t146, t147, t148, t149, t150, t151, t152, t153, t154, t155;
    int t156, t157, t158, t159, t160, t161, t162, t163, t164, t165, t166, t167, t168, t169, t170;
    int t171, t172, t173, t174, t175, t176, t177, t178, t179, t180, t181, u, v, w, w0, w1, w2, w3;
    int w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20, w22, w23;
    int w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w43;
    int w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62;
    int w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80;
    int w81, w82, w85, w86, w87, w88, w89, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101;
    int w102, w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114, w115, w116, w118;
    int w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133;
    int w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w149;
    int w150, w151, w152, w153, w154, w155, w157, w158, w159, w160, w161, w162, w163, w164, x, y;
    int z;
}
