/*
 * Bundles nine composable bodies into one class: each constructor fixes lambdaId (the Enum
 * constructor takes it from its kind argument), stores up to three arguments in firstArg,
 * secondArg and thirdArg plus the flag, and l switches on lambdaId to run the matching body. Cases
 * 1, 2, 4, 5, 7 and the default hand the stored values to a named composable with a mask built by
 * rk4.W. Cases 0, 3, 6 and 8 read the changed bits from flags and either emit their layout inline
 * or call composerImpl.V(). Every case returns iu6.a, and each slot's type depends on the case, so
 * each constructor must fill the slots in the order its case casts them.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.List;

/** Composable content lambdas; {@code lambdaId} selects which body runs. */
public final class ContentLambda implements mh2 {
    /**
     * Values 0 to 8 each have their own case; 9, set by the theme constructor, and any other value
     * reach the default case.
     */
    public final byte lambdaId;
    /**
     * The three slots are untyped, so a constructor that fills them in the wrong order makes the
     * casts in l throw ClassCastException when l runs.
     */
    public final Object firstArg;
    /**
     * Each case uses the flag differently: it is passed on to rk4.e, e62.c, xj1.M.l or a named
     * composable, and in case 6 it picks which stateColors fields are used.
     */
    public final boolean flag;
    public final Object secondArg;
    public final Object thirdArg;

    public ContentLambda(ColorStyle lightStyle, DarkColorStyle darkStyle, boolean flag, kz0 content, int changed) {
        this.lambdaId = 9;
        this.firstArg = lightStyle;
        this.secondArg = darkStyle;
        this.flag = flag;
        this.thirdArg = content;
    }

    /**
     * Only cases 0, 3, 6 and 8 unbox flags as an Integer; the forwarding cases ignore it and pass
     * a fixed rk4.W mask instead.
     */
    @Override
    public final Object l(Object composer, Object flags) {
        byte lambdaId = this.lambdaId;
        // The same j73 and the same iu6.a are used by every case, so they are read once before the
        // switch.
        j73 foreground = p73.c0;
        iu6 result = iu6.a;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (lambdaId) {
            case 0: {
                // Download row: cover, title and details, status line and action button.
                DownloadItem item = (DownloadItem) firstArg;
                BookId bookId = item.bookId;
                ColorPair colors = (ColorPair) secondArg;
                wg2 onClick = (wg2) thirdArg;
                int changed = (Integer) flags;
                // The low two bits give the second argument to composerImpl.S: changed 2 (binary
                // 10) gives false, while 0, 1 and 3 give true. When S returns false, the row is
                // replaced by the single V() call in the else branch.
                boolean shouldCompose = (changed & 3) != 2;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(changed & 1, shouldCompose)) {
                    a54 modifier = a54.m;
                    d54 rowModifier = a13.Z(modifier, 12.0F);
                    vq rowArrangement = rd.b;
                    // Every layout node in cases 0 and 3 follows the same order: build the policy,
                    // take the key from composerImpl.T, read m(), materialize the modifier with
                    // rt.O, call g0, branch on composerImpl.S, then write policy, locals, key and
                    // modifier with a62.b0. Later nodes use gz3.u for the key write.
                    pc5 rowPolicy = oc5.a(rowArrangement, vu0.C, composerImpl, 0);
                    int rowKey = Long.hashCode(composerImpl.T);
                    ds4 rowLocals = composerImpl.m();
                    d54 rowMaterialized = rt.O(composerImpl, rowModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(foreground);
                    } else {
                        composerImpl.p0();
                    }
                    // The four qz0 setters are captured in this first node and reused by every
                    // later node in this case, so they must be declared before any of those nodes.
                    qz0 setPolicy = vu0.b0;
                    a62.b0(composerImpl, setPolicy, rowPolicy);
                    qz0 setLocals = vu0.a0;
                    a62.b0(composerImpl, setLocals, rowLocals);
                    Integer rowKeyBoxed = rowKey;
                    qz0 setKey = vu0.c0;
                    a62.b0(composerImpl, setKey, rowKeyBoxed);
                    a62.Y(composerImpl);
                    qz0 setModifier = vu0.Z;
                    a62.b0(composerImpl, setModifier, rowMaterialized);
                    sq3 badge = item.badge;
                    do2 subtitle = item.subtitle;
                    DownloadState resType = item.state;
                    String coverUrl = item.coverUrl;
                    // Only FINISHED gives true here; CURRENT and every other state give false, and
                    // the result is passed as BookCover's fifth argument.
                    boolean isOffline = resType == DownloadState.FINISHED;
                    BookCoverKt.BookCover(bookId, coverUrl, kw5.j(modifier, 96.0F), null, isOffline, false, null, composerImpl, 384, 104);
                    z32.l(composerImpl, kw5.o(modifier, 16.0F));
                    d54 columnModifier = qc5.a();
                    wq columnArrangement = rd.d;
                    a60 columnAlignment = vu0.F;
                    xw0 columnPolicy = ww0.a(columnArrangement, columnAlignment, composerImpl, 0);
                    int columnKey = Long.hashCode(composerImpl.T);
                    ds4 columnLocals = composerImpl.m();
                    d54 columnMaterialized = rt.O(composerImpl, columnModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(foreground);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, columnPolicy);
                    a62.b0(composerImpl, setLocals, columnLocals);
                    gz3.u(columnKey, composerImpl, setKey, composerImpl);
                    a62.b0(composerImpl, setModifier, columnMaterialized);
                    do2 title = item.title;
                    long backgroundColor = colors.backgroundColor;
                    long contentColor = colors.contentColor;
                    // The title and subtitle get the same z16: contentColor in the first slot,
                    // backgroundColor in the twelfth, and mask 63486. A change to one usually
                    // needs the same change to the other.
                    dl titleText = f97.l(title,
                            new z16(contentColor, 0L, null, null, null, null, null, 0L, null, null, null, backgroundColor, null, null,
                            63486), composerImpl, 0);
                    vu1 typographyLocal = fr3.b;
                    wi6.c(titleText, null, 0L, 0L, 0L, 0L, 2, false, 2, 0, null, null, z07.a(((cr3) composerImpl.k(typographyLocal)).b.v), composerImpl, 0, 241662);
                    // Both branches call c0 with their own constant key and then r(false), so the
                    // same call pattern runs whether subtitle is null or not; the badge block
                    // below follows the same rule.
                    if (subtitle != null) {
                        composerImpl.c0(1597451243);
                        long subtitleBackground = colors.backgroundColor;
                        long subtitleContent = colors.contentColor;
                        wi6.c(f97.l(subtitle,
                                new z16(subtitleContent, 0L, null, null, null, null, null, 0L, null, null, null, subtitleBackground, null, null,
                                63486), composerImpl, 0), null, 0L, 0L, 0L, 0L, 2, false, 1, 0, null, null,
                                z07.a(((cr3) composerImpl.k(typographyLocal)).b.k), composerImpl, 0, 241662);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(1597717750);
                        composerImpl.r(false);
                    }
                    if (badge != null) {
                        composerImpl.c0(1597759631);
                        f97.e(badge, a13.d0(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), composerImpl, 48);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(1597889366);
                        composerImpl.r(false);
                    }
                    z32.l(composerImpl, kw5.e(modifier, 8.0F));
                    // Unlike the outer row, this row passes vu0.D with mask 48 and materializes
                    // the plain a54.m modifier, not a padded one.
                    pc5 statusRowPolicy = oc5.a(rowArrangement, vu0.D, composerImpl, 48);
                    int statusRowKey = Long.hashCode(composerImpl.T);
                    ds4 statusRowLocals = composerImpl.m();
                    d54 statusRowMaterialized = rt.O(composerImpl, modifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(foreground);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, statusRowPolicy);
                    a62.b0(composerImpl, setLocals, statusRowLocals);
                    gz3.u(statusRowKey, composerImpl, setKey, composerImpl);
                    a62.b0(composerImpl, setModifier, statusRowMaterialized);
                    d54 statusColumnModifier = qc5.a();
                    xw0 statusColumnPolicy = ww0.a(columnArrangement, columnAlignment, composerImpl, 0);
                    int statusColumnKey = Long.hashCode(composerImpl.T);
                    ds4 statusColumnLocals = composerImpl.m();
                    d54 statusColumnMaterialized = rt.O(composerImpl, statusColumnModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(foreground);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, statusColumnPolicy);
                    a62.b0(composerImpl, setLocals, statusColumnLocals);
                    gz3.u(statusColumnKey, composerImpl, setKey, composerImpl);
                    a62.b0(composerImpl, setModifier, statusColumnMaterialized);
                    // The progress indicator is emitted only for CURRENT; every other state takes
                    // the empty keyed branch.
                    if (resType == DownloadState.CURRENT) {
                        composerImpl.c0(1235379605);
                        // The mi5 built from item is stored through m0 and rebuilt only when
                        // composerImpl.g(item) returns true or N returns p01.a. Otherwise the
                        // object from N is reused for x05.b.
                        boolean itemChanged = composerImpl.g(item);
                        Object progress = composerImpl.N();
                        if (itemChanged || progress == p01.a) {
                            progress = new mi5(item, (byte) 0);
                            composerImpl.m0(progress);
                        }
                        x05.b((wg2) progress, a13.d0(kw5.a, 0.0F, 0.0F, 0.0F, 6.0F, 7), 0L, 0L, 0, 0.0F, null, composerImpl, 48,
                                124);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(1235601596);
                        composerImpl.r(false);
                    }
                    // The status line is shown for every state: resource 2131755405 is formatted
                    // by qz1.A0 with item.statusArgument as its only argument.
                    wi6.b(qz1.A0(2131755405, new Object[]{item.statusArgument}, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 0,
                            false, 1, 0, null, ((cr3) composerImpl.k(typographyLocal)).b.n, composerImpl, 0, 24576, 114686);
                    // This case opens four nodes (row, column, status row, status column). This
                    // r(true) plus the three true arguments to gz3.z at the end add up to four, so
                    // adding or removing a node means changing both.
                    composerImpl.r(true);
                    z32.l(composerImpl, kw5.o(modifier, 12.0F));
                    // The action control receives this.flag, onClick, a modifier from bookModifier
                    // for the item's bookId, and 56.0F.
                    d54 actionModifier = BookModifiersKt.bookModifier(bookId, composerImpl);
                    rk4.e(this.flag, onClick, actionModifier, 56.0F, composerImpl, 3072, 0);
                    gz3.z(composerImpl, true, true, true);
                } else {
                    composerImpl.V();
                }
                return result;
            }
            case 1: {
                DownloadState resType = (DownloadState) firstArg;
                wg2 onClick = (wg2) thirdArg;
                d54 modifier = (d54) secondArg;
                // The mask comes from rk4.W(1) and not from flags. Cases 2 and 4 use the same
                // constant, while cases 5, 7 and the default use 3079, 4609 and 3073.
                int changed = rk4.W(1);
                DownloadScreenKt.DownloadStatusChip(resType, this.flag, onClick, modifier, (q01) composer, changed);
                return result;
            }
            case 2: {
                // Same shape as case 1. The Enum constructor puts the modifier in secondArg and
                // onClick in thirdArg, which matches these casts.
                ChipOption option = (ChipOption) firstArg;
                wg2 onClick = (wg2) thirdArg;
                d54 modifier = (d54) secondArg;
                int changed = rk4.W(1);
                KeyNormalizer.OptionChip(option, this.flag, onClick, modifier, (q01) composer, changed);
                return result;
            }
            case 3: {
                // Price row: icon box, caption and "label · price" text.
                ColorPair colors = (ColorPair) secondArg;
                PriceEntry entry = (PriceEntry) firstArg;
                NumberFormat format = (NumberFormat) thirdArg;
                int changed = (Integer) flags;
                boolean shouldCompose = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(skipFlag, shouldCompose)) {
                    a54 modifier = a54.m;
                    // This row is padded with 12.0F twice through a13.a0 and centered with vu0.D
                    // and mask 48. The download row uses a13.Z with one value and vu0.C.
                    d54 rowModifier = a13.a0(modifier, 12.0F, 12.0F);
                    b60 rowAlignment = vu0.D;
                    pc5 rowPolicy = oc5.a(rd.b, rowAlignment, composerImpl, 48);
                    int rowKey = Long.hashCode(composerImpl.T);
                    ds4 rowLocals = composerImpl.m();
                    d54 rowMaterialized = rt.O(composerImpl, rowModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(foreground);
                    } else {
                        composerImpl.p0();
                    }
                    qz0 setPolicy = vu0.b0;
                    a62.b0(composerImpl, setPolicy, rowPolicy);
                    qz0 setLocals = vu0.a0;
                    a62.b0(composerImpl, setLocals, rowLocals);
                    Integer rowKeyBoxed = rowKey;
                    qz0 setKey = vu0.c0;
                    a62.b0(composerImpl, setKey, rowKeyBoxed);
                    a62.Y(composerImpl);
                    qz0 setModifier = vu0.Z;
                    a62.b0(composerImpl, setModifier, rowMaterialized);
                    d54 iconBoxSize = kw5.j(modifier, 44.0F);
                    long backgroundColor = colors.backgroundColor;
                    zq3 shapes = ar3.a;
                    // The icon box takes colors.backgroundColor and a shape from zq3.H() resolved
                    // by w52.Q. The icon inside gets this.flag and colors.contentColor through
                    // e62.c.
                    d54 iconBoxModifier = wo0.h(iconBoxSize, backgroundColor, w52.Q(zq3.H(), composerImpl, 0));
                    yr3 boxPolicy = ki0.c(vu0.x, false);
                    int boxKey = Long.hashCode(composerImpl.T);
                    ds4 boxLocals = composerImpl.m();
                    d54 boxMaterialized = rt.O(composerImpl, iconBoxModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(foreground);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, boxPolicy);
                    a62.b0(composerImpl, setLocals, boxLocals);
                    gz3.u(boxKey, composerImpl, setKey, composerImpl);
                    a62.b0(composerImpl, setModifier, boxMaterialized);
                    long contentColor = colors.contentColor;
                    e62.c(this.flag, contentColor, null, composerImpl, 0);
                    // This r(true) matches the box node. The two at the end match the column and
                    // the outer row, three in all for the three nodes opened in this case.
                    composerImpl.r(true);
                    z32.l(composerImpl, kw5.o(modifier, 16.0F));
                    i93 weight = new i93(1.0F, true);
                    xw0 columnPolicy = ww0.a(rd.d, vu0.F, composerImpl, 0);
                    int columnKey = Long.hashCode(composerImpl.T);
                    ds4 columnLocals = composerImpl.m();
                    // The text column is the only node materialized from the i93 weight (1.0F,
                    // true) rather than from a54.m or a padded modifier.
                    d54 columnMaterialized = rt.O(composerImpl, weight);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(foreground);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, columnPolicy);
                    a62.b0(composerImpl, setLocals, columnLocals);
                    gz3.u(columnKey, composerImpl, setKey, composerImpl);
                    a62.b0(composerImpl, setModifier, columnMaterialized);
                    // The caption is the fixed resource 2131755140; only the second line depends
                    // on entry.
                    String caption = qz1.z0(2131755140, composerImpl);
                    vu1 typographyLocal = fr3.b;
                    wi6.b(caption, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((cr3) composerImpl.k(typographyLocal)).b.w, composerImpl,
                            0, 0, 131070);
                    // Dividing by 100.0, not 100, keeps the cents: amountCents 1999 gives 19.99,
                    // where integer division would give 19. The stored NumberFormat then renders
                    // the amount, joined to entry.label with " · ".
                    wi6.b(s32.o(entry.label, " \u00b7 ", format.format(entry.amountCents / 100.0)), null, 0L, null, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null,
                            tj6.a(((cr3) composerImpl.k(typographyLocal)).b.k, 0L, 0L, null, null, 0L, 0L, null, 16777151), composerImpl, 0, 0,
                            131070);
                    composerImpl.r(true);
                    composerImpl.r(true);
                } else {
                    composerImpl.V();
                }
                return result;
            }
            case 4: {
                RowOption option = (RowOption) firstArg;
                yg2 onSelect = (yg2) secondArg;
                wg2 onClick = (wg2) thirdArg;
                int changed = rk4.W(1);
                OptionRowKt.OptionRow(option, this.flag, onSelect, onClick, (q01) composer, changed);
                return result;
            }
            case 5: {
                wg2 onClick = (wg2) thirdArg;
                List items = (List) firstArg;
                yg2 onSelect = (yg2) secondArg;
                int changed = rk4.W(3079);
                SettingsComponents.OptionList(this.flag, onClick, items, onSelect, (q01) composer, changed);
                return result;
            }
            case 6: {
                a24 stateColors = (a24) firstArg;
                kz0 optionalContent = (kz0) secondArg;
                kz0 content = (kz0) thirdArg;
                int changed = (Integer) flags;
                boolean shouldCompose = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(skipFlag, shouldCompose)) {
                    // This c0/r(false) pair runs with nothing between them, before either colored
                    // block.
                    composerImpl.c0(-864297175);
                    composerImpl.r(false);
                    vu1 colorLocal = y31.a;
                    boolean flag = this.flag;
                    // this.flag picks stateColors.a over d for the first block; the second block
                    // picks c over f. Each color goes through gz3.i with y31.a into wh0.i. The
                    // first block's p9 receives both optionalContent and content.
                    wh0.i(gz3.i(flag ? stateColors.a : stateColors.d, colorLocal), hs6.L(-893579015, new p9(optionalContent, content, (byte) 3), composerImpl), composerImpl, 56);
                    // A null optionalContent drops the second block entirely; only the empty keyed
                    // branch runs.
                    if (optionalContent != null) {
                        composerImpl.c0(-863399043);
                        wh0.i(gz3.i(flag ? stateColors.c : stateColors.f, colorLocal), hs6.L(-782441013, new u9(optionalContent, (byte) 11), composerImpl), composerImpl, 56);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(-863079991);
                        composerImpl.r(false);
                    }
                } else {
                    composerImpl.V();
                }
                return result;
            }
            case 7: {
                ReaderDocument document = (ReaderDocument) firstArg;
                CoverBitmapLoader coverLoader = (CoverBitmapLoader) secondArg;
                CodecWrapper codec = (CodecWrapper) thirdArg;
                int changed = rk4.W(4609);
                ReaderScreens.ReaderScreen(this.flag, document, coverLoader, codec, (q01) composer, changed);
                return result;
            }
            case 8: {
                g84 options = (g84) firstArg;
                se6 state = (se6) secondArg;
                ir5 handler = (ir5) thirdArg;
                int changed = (Integer) flags;
                boolean shouldCompose = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(skipFlag, shouldCompose)) {
                    // xj1.M.l receives this.flag, then a fixed false, the three stored values with
                    // null and the two 0.0F arguments in their fixed positions, and masks
                    // 100663296 and 200.
                    xj1.M.l(this.flag, false, options, null, state, handler, 0.0F, 0.0F, composerImpl, 100663296, 200);
                } else {
                    composerImpl.V();
                }
                return result;
            }
            default: {
                ColorStyle lightStyle = (ColorStyle) firstArg;
                DarkColorStyle darkStyle = (DarkColorStyle) secondArg;
                kz0 content = (kz0) thirdArg;
                // The theme constructor puts lightStyle, darkStyle and content in the three slots
                // in that order; lambdaId 9 lands here.
                int changed = rk4.W(3073);
                ThemeColorSchemes.AppTheme(lightStyle, darkStyle, this.flag, content, (q01) composer, changed);
                return result;
            }
        }
    }

    /**
     * This puts entry in firstArg, colors in secondArg and format in thirdArg, which is the order
     * case 3 casts them in. It is not the parameter order.
     */
    public ContentLambda(ColorPair colors, boolean flag, PriceEntry entry, NumberFormat format) {
        this.lambdaId = 3;
        this.secondArg = colors;
        this.flag = flag;
        this.firstArg = entry;
        this.thirdArg = format;
    }

    /**
     * optionalContent may be null, since case 6 checks it; content is stored in thirdArg and is
     * wrapped in the first block without a null check.
     */
    public ContentLambda(a24 stateColors, boolean flag, kz0 optionalContent, kz0 content) {
        this.lambdaId = 6;
        this.firstArg = stateColors;
        this.flag = flag;
        this.secondArg = optionalContent;
        this.thirdArg = content;
    }

    /**
     * The download row's onClick goes into thirdArg, and this.flag is passed with it to rk4.e.
     */
    public ContentLambda(DownloadItem item, ColorPair colors, boolean flag, wg2 onClick) {
        this.lambdaId = 0;
        this.firstArg = item;
        this.secondArg = colors;
        this.flag = flag;
        this.thirdArg = onClick;
    }

    /**
     * Case 4 passes secondArg to OptionRow as a yg2 and thirdArg as a wg2, so onSelect and onClick
     * must keep this slot order.
     */
    public ContentLambda(RowOption option, boolean flag, yg2 onSelect, wg2 onClick, int changed) {
        this.lambdaId = 4;
        this.firstArg = option;
        this.flag = flag;
        this.secondArg = onSelect;
        this.thirdArg = onClick;
    }

    /**
     * kind becomes lambdaId directly; cases 1 and 2 are the ones whose casts expect an enum in
     * firstArg and a d54 in secondArg.
     */
    public ContentLambda(Enum option, boolean flag, wg2 onClick, d54 modifier, int changed, byte kind) {
        this.lambdaId = kind;
        this.firstArg = option;
        this.flag = flag;
        this.thirdArg = onClick;
        this.secondArg = modifier;
    }

    /**
     * items goes in firstArg and onSelect in secondArg; case 5 passes them to OptionList after
     * flag and onClick.
     */
    public ContentLambda(boolean flag, wg2 onClick, List items, yg2 onSelect, int changed) {
        this.lambdaId = 5;
        this.flag = flag;
        this.thirdArg = onClick;
        this.firstArg = items;
        this.secondArg = onSelect;
    }

    /**
     * Case 8 casts firstArg, secondArg and thirdArg to g84, se6 and ir5, matching this order.
     */
    public ContentLambda(boolean flag, g84 options, se6 state, ir5 handler) {
        this.lambdaId = 8;
        this.flag = flag;
        this.firstArg = options;
        this.secondArg = state;
        this.thirdArg = handler;
    }

    /**
     * document, coverLoader and codec fill the slots in the order ReaderScreen receives them after
     * the flag.
     */
    public ContentLambda(boolean flag, ReaderDocument document, CoverBitmapLoader coverLoader, CodecWrapper codec, int changed) {
        this.lambdaId = 7;
        this.flag = flag;
        this.firstArg = document;
        this.secondArg = coverLoader;
        this.thirdArg = codec;
    }

}
