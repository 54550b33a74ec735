/*
 * Packs several two-argument callbacks into one mh2 implementation. Each constructor fixes a
 * variant byte and fills four generic Object slots plus a boolean. l() switches on the variant,
 * casts the slots back to their types and runs the matching body. Variants 0 and 5 lay out content
 * through a ji2 composer. Variant 1 does so only when the flag is false, and 2, 3 and 4 pass the
 * slots on to other composable functions. Any other value, including the 6 set by one constructor,
 * runs the default body, which applies a drag delta to a text selection; every body returns iu6.a.
 */
package unnamed;

import java.text.NumberFormat;

public final class ComposeRenderer implements mh2 {
    // Selects which of the merged lambda bodies l() runs.
    public final byte variant;
    /**
     * Generic slots whose meaning depends on the variant. Constructors take their arguments in an
     * order that differs from the slot order, so each branch of l() casts a slot to the type its
     * own constructor stored there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Its role differs by variant: it picks the moving end in the default body, feeds the draw
     * block in 5, suppresses the call in 1, is the active state in 0, and is passed straight on in
     * 2, 3 and 4.
     */
    public final boolean flag;

    /**
     * Takes the variant as given; any value outside 0 to 5 lands in the default branch of l(), and
     * the int argument is not stored.
     */
    public ComposeRenderer(Object first, Object second, Object third, Object fourth, boolean flag, int mask, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    /**
     * Variant 0 layout: the item goes in first, the colour scheme in second, the callback in third
     * and the NumberFormat in fourth, matching the casts in case 0.
     */
    public ComposeRenderer(DownloadItemData first, qv0 second, boolean flag, wg2 third, NumberFormat fourth) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object l(Object firstArg, Object secondArg) {
        byte variant = this.variant;
        // Values shared by the branches: nodeFactory goes to l() when composerImpl.S is set, every
        // N() result is compared against the p01.a sentinel, a54.m is the base modifier, and iu6.a
        // is the return value of every branch.
        j73 nodeFactory = p73.c0;
        xl0 empty = p01.a;
        boolean flag = this.flag;
        d54 modifier = a54.m;
        iu6 unit = iu6.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            default: {
                // Default-branch slot layout: first and fourth are o65 holders, second is the uh6
                // target and third is the pm2 handed to A().
                o65 stopwatch = (o65) first;
                uh6 actionTarget = (uh6) second;
                pm2 pointerState = (pm2) third;
                o65 stopwatch2 = (o65) fourth;
                qg4 delta = (qg4) secondArg;
                // Each call folds the new delta into first's m field through qg4.g and writes the
                // result back. The value therefore builds up across successive calls instead of
                // holding only the latest delta.
                stopwatch.m = qg4.g(stopwatch.m, delta.a);
                bj6 state = actionTarget.b;
                zp6 selectionState = actionTarget.a;
                zi6 textLayoutResult = state.b.g();
                // If state.b.g() yields no layout result, A() and the selection update are both
                // skipped, and only the update to first's m above remains.
                if (textLayoutResult != null) {
                    g74 textLayout = textLayoutResult.b;
                    // A() receives the pm2 and qg4.g of fourth's m with the running value, before
                    // n() is read for the offsets below.
                    actionTarget.A(pointerState, qg4.g(stopwatch2.m, stopwatch.m));
                    boolean isStart = this.flag;
                    int startOffset;
                    int endOffset;
                    // The flag picks which end moves. When true, the start offset comes from the
                    // layout at n() and the end is kept from the low 32 bits of the packed
                    // selection. When false, the end moves and the start is kept from the high 32
                    // bits. Example: packed 0x000000030000000AL gives start 3 and end 10.
                    if (isStart) {
                        startOffset = textLayout.g(actionTarget.n());
                        long packed = selectionState.d().p;
                        int range = kj6.c;
                        endOffset = (int) (packed & 0xffffffffL);
                    } else {
                        long packed = selectionState.d().p;
                        int range = kj6.c;
                        endOffset = textLayout.g(actionTarget.n());
                        startOffset = (int) (packed >> 32);
                    }
                    long currentSelection = selectionState.d().p;
                    // B() gets the current selection, both offsets, the flag, d35.N, two false
                    // flags and a SelectionRule(9), and returns the candidate long compared below.
                    long selectionUpdate = actionTarget.B(selectionState.d(), startOffset, endOffset, isStart, d35.N, false, false, new SelectionRule(9));
                    // The candidate is stored through j() unless kj6.d is false for the current
                    // selection and true for the candidate; that is the only combination that
                    // leaves the selection unchanged.
                    if (kj6.d(currentSelection) || !kj6.d(selectionUpdate)) {
                        selectionState.j(selectionUpdate);
                    }
                }
                return unit;
            }
            case 5: {
                // Slot layout for variant 5: the modifier is in first, the colours in second, the
                // shape in third and the content lambda in fourth.
                d54 surfaceModifier = (d54) first;
                mv0 shape = (mv0) third;
                qv0 colors = (qv0) second;
                kz0 content = (kz0) fourth;
                q01 composer = (q01) firstArg;
                int changed = (Integer) secondArg;
                // Change bits: dirty is false only when the low two bits equal 2, and bit 0 goes
                // to S() alongside it. For example, changed 2 gives dirty false and skipFlag 0,
                // while changed 3 gives dirty true and skipFlag 1. When S() returns false the
                // branch only calls V().
                boolean dirty = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(skipFlag, dirty)) {
                    // iq1.a always receives the same two zeros, so the same path is taken on every
                    // call. Either path calls c0 with its own key and then r(false), so the call
                    // sequence keeps the same shape.
                    if (iq1.a(0.0F, 0.0F) > 0) {
                        composerImpl.c0(-1629077399);
                        boolean elevationChanged = composerImpl.d(0.0F);
                        // N() yields a stored value; a new block is built and handed to m0 only
                        // when that value is the p01.a sentinel or the input check returned true.
                        Object layerBlock = composerImpl.N();
                        if (elevationChanged || layerBlock == empty) {
                            layerBlock = new MathUtils((byte) 9);
                            composerImpl.m0(layerBlock);
                        }
                        modifier = f97.b0(modifier, (yg2) layerBlock);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(-1628845550);
                        composerImpl.r(false);
                    }
                    d54 combined = surfaceModifier.B(modifier);
                    // The checks are joined with | rather than ||, so all four run on every pass.
                    // The draw block is rebuilt when any of them returns true for shape, colours,
                    // flag or the 0.0F input.
                    boolean drawChanged = composerImpl.i(shape) | composerImpl.g(colors) | composerImpl.h(flag) | composerImpl.d(0.0F);
                    Object drawBlock = composerImpl.N();
                    if (drawChanged || drawBlock == empty) {
                        drawBlock = new ComposeAction(shape, colors, flag);
                        composerImpl.m0(drawBlock);
                    }
                    d54 boxModifier = rd.x(combined, (yg2) drawBlock);
                    // Node sequence, shared with case 0: read the key hash from T, the local map
                    // from m() and the modifier from rt.O. Then call g0(), then l(nodeFactory) if
                    // S is set or p0() otherwise. Finally write the policy, local map, key hash
                    // and modifier through a62.b0 with the vu0 keys.
                    yr3 boxPolicy = ki0.c(vu0.t, false);
                    int keyHash = Long.hashCode(composerImpl.T);
                    ds4 localMap = composerImpl.m();
                    d54 materialized = rt.O(composerImpl, boxModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, vu0.b0, boxPolicy);
                    a62.b0(composerImpl, vu0.a0, localMap);
                    Integer boxedKeyHash = keyHash;
                    a62.b0(composerImpl, vu0.c0, boxedKeyHash);
                    a62.Y(composerImpl);
                    a62.b0(composerImpl, vu0.Z, materialized);
                    // The content lambda runs only after all four properties are written for the
                    // box.
                    s32.v(0, content, composerImpl, true);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 4: {
                // Slot layout for 4: third, first and second are passed to ErrorReporter.show in
                // that order, fourth is the modifier and rk4.W(1) supplies the last argument.
                wg2 firstCallback = (wg2) third;
                wg2 secondCallback = (wg2) first;
                wg2 thirdCallback = (wg2) second;
                d54 barModifier = (d54) fourth;
                q01 composer = (q01) firstArg;
                int groupKey = rk4.W(1);
                ErrorReporter.show(this.flag, firstCallback, secondCallback, thirdCallback, barModifier, composer, groupKey);
                return unit;
            }
            case 3: {
                // Passes the four slots and the flag through unchanged; the last argument comes
                // from rk4.W(29257).
                CardSlot cardSlot = (CardSlot) first;
                CoverSlot coverSlot = (CoverSlot) second;
                CoverBitmapLoader coverBitmapLoader = (CoverBitmapLoader) third;
                CodecWrapper codecWrapper = (CodecWrapper) fourth;
                q01 composer = (q01) firstArg;
                int groupKey = rk4.W(29257);
                ReaderScreens.ResizedCard(cardSlot, coverSlot, coverBitmapLoader, codecWrapper, this.flag, composer, groupKey);
                return unit;
            }
            case 2: {
                // Passes the item, both handlers, the modifier and the flag to rd.b, with rk4.W(1)
                // as the last argument.
                DownloadItemData downloadItemData = (DownloadItemData) first;
                yg2 firstHandler = (yg2) second;
                yg2 secondHandler = (yg2) third;
                d54 itemModifier = (d54) fourth;
                q01 composer = (q01) firstArg;
                int groupKey = rk4.W(1);
                rd.b(downloadItemData, firstHandler, secondHandler, itemModifier, this.flag, composer, groupKey);
                return unit;
            }
            case 1: {
                Actions actions = (Actions) first;
                wg2 firstCallback = (wg2) third;
                wg2 secondCallback = (wg2) second;
                wg2 thirdCallback = (wg2) fourth;
                q01 composer = (q01) firstArg;
                int changed = (Integer) secondArg;
                boolean dirty = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(skipFlag, dirty)) {
                    // Only a false flag calls ErrorReporter.show, with actions.message and the
                    // callbacks in the order third, second, fourth. A true flag only pairs c0 with
                    // r(false) under a different key.
                    if (!flag) {
                        composerImpl.c0(-1654809663);
                        ErrorReporter.show(actions.message, firstCallback, secondCallback, thirdCallback, null, composerImpl, 0);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(-1654561725);
                        composerImpl.r(false);
                    }
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 0: {
                // Slot layout for 0: the item, the colour scheme, the callback given to rk4.e and
                // the number formatter.
                DownloadItemData downloadItemData = (DownloadItemData) first;
                qv0 colorScheme = (qv0) second;
                wg2 callback = (wg2) third;
                NumberFormat numberFormat = (NumberFormat) fourth;
                q01 composer = (q01) firstArg;
                int changed = (Integer) secondArg;
                boolean dirty = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(skipFlag, dirty)) {
                    // Builds an outer column and a top row that holds BookTitle.show and a
                    // weighted text column. Below them is a controls row with a weighted progress
                    // column and the rk4.e call. Every node follows the sequence described in case
                    // 5.
                    wq topArrangement = rd.d;
                    a60 startAlignment = vu0.F;
                    xw0 columnPolicy = ww0.a(topArrangement, startAlignment, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.T);
                    ds4 localMap = composerImpl.m();
                    d54 columnModifier = rt.O(composerImpl, modifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    qz0 setPolicy = vu0.b0;
                    a62.b0(composerImpl, setPolicy, columnPolicy);
                    qz0 setLocalMap = vu0.a0;
                    a62.b0(composerImpl, setLocalMap, localMap);
                    Integer boxedKeyHash = keyHash;
                    qz0 setKeyHash = vu0.c0;
                    a62.b0(composerImpl, setKeyHash, boxedKeyHash);
                    a62.Y(composerImpl);
                    qz0 setModifier = vu0.Z;
                    a62.b0(composerImpl, setModifier, columnModifier);
                    vq startArrangement = rd.b;
                    b60 topAlignment = vu0.C;
                    pc5 rowPolicy = oc5.a(startArrangement, topAlignment, composerImpl, 0);
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    ds4 rowLocalMap = composerImpl.m();
                    d54 rowModifier = rt.O(composerImpl, modifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, rowPolicy);
                    a62.b0(composerImpl, setLocalMap, rowLocalMap);
                    // gz3.u takes the place of the boxed key hash write and the a62.Y call that
                    // the outer column used.
                    gz3.u(rowKeyHash, composerImpl, setKeyHash, composerImpl);
                    a62.b0(composerImpl, setModifier, rowModifier);
                    Book book = downloadItemData.book;
                    String title = downloadItemData.title;
                    boolean completed = downloadItemData.completed;
                    DownloadProgress progress = downloadItemData.progress;
                    BookTitle.show(book, title, kw5.j(modifier, 112.0F), null, false, completed, progress, composerImpl, 384, 24);
                    z32.l(composerImpl, kw5.o(modifier, 16.0F));
                    d54 textWeight = qc5.a();
                    xw0 textColumnPolicy = ww0.a(topArrangement, startAlignment, composerImpl, 0);
                    int textKeyHash = Long.hashCode(composerImpl.T);
                    ds4 textLocalMap = composerImpl.m();
                    d54 textModifier = rt.O(composerImpl, textWeight);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, textColumnPolicy);
                    a62.b0(composerImpl, setLocalMap, textLocalMap);
                    gz3.u(textKeyHash, composerImpl, setKeyHash, composerImpl);
                    a62.b0(composerImpl, setModifier, textModifier);
                    String heading = qz1.z0(2131755261, composerImpl);
                    vu1 typographyLocal = fr3.b;
                    tj6 bodyStyle = ((cr3) composerImpl.k(typographyLocal)).b.B;
                    // The heading uses colorScheme.a as its colour and the body style read from
                    // the typography local.
                    wi6.b(heading, null, colorScheme.a, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 131066);
                    z32.l(composerImpl, kw5.e(modifier, 4.0F));
                    wi6.b(downloadItemData.authorLabel, null, 0L, null, 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                            z07.a(((cr3) composerImpl.k(typographyLocal)).b.u), composerImpl, 0, 24960, 110590);
                    // A null subtitle skips the text call. Both paths still pair c0 with r(false),
                    // each under its own key.
                    if (downloadItemData.subtitle != null) {
                        composerImpl.c0(328502516);
                        String subtitle = downloadItemData.subtitle;
                        tj6 labelStyle = z07.a(((cr3) composerImpl.k(typographyLocal)).b.j);
                        wi6.b(subtitle, null, colorScheme.s, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composerImpl, 0, 24960,
                                110586);
                        composerImpl.r(false);
                    } else {
                        composerImpl.c0(328776897);
                        composerImpl.r(false);
                    }
                    // The six g0() openings in this branch are matched by six r(true) calls in
                    // reverse order; these two pair with the text column and the top row.
                    composerImpl.r(true);
                    composerImpl.r(true);
                    z32.l(composerImpl, kw5.e(modifier, 16.0F));
                    pc5 controlsPolicy = oc5.a(startArrangement, vu0.D, composerImpl, 48);
                    int controlsKeyHash = Long.hashCode(composerImpl.T);
                    ds4 controlsLocalMap = composerImpl.m();
                    d54 controlsModifier = rt.O(composerImpl, modifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, controlsPolicy);
                    a62.b0(composerImpl, setLocalMap, controlsLocalMap);
                    gz3.u(controlsKeyHash, composerImpl, setKeyHash, composerImpl);
                    a62.b0(composerImpl, setModifier, controlsModifier);
                    d54 progressWeight = qc5.a();
                    xw0 progressColumnPolicy = ww0.a(topArrangement, startAlignment, composerImpl, 0);
                    int progressKeyHash = Long.hashCode(composerImpl.T);
                    ds4 progressLocalMap = composerImpl.m();
                    d54 progressModifier = rt.O(composerImpl, progressWeight);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, progressColumnPolicy);
                    a62.b0(composerImpl, setLocalMap, progressLocalMap);
                    gz3.u(progressKeyHash, composerImpl, setKeyHash, composerImpl);
                    a62.b0(composerImpl, setModifier, progressModifier);
                    // The stroke is rebuilt only when g() reports a change for the density read
                    // from q11.h or nothing is stored yet; density.m0(5.0F) gives its first
                    // argument.
                    uj1 density = (uj1) composerImpl.k(q11.h);
                    boolean densityChanged = composerImpl.g(density);
                    Object rememberedStroke = composerImpl.N();
                    if (densityChanged || rememberedStroke == empty) {
                        float strokeWidth = density.m0(5.0F);
                        rememberedStroke = new e66(strokeWidth, 0.0F, 1, 0, null, 26);
                        composerImpl.m0(rememberedStroke);
                    }
                    e66 strokeStyle = (e66) rememberedStroke;
                    // step is 1.75 divided by half of (v17.b minus 5). Were v17.b 45.0F, step
                    // would be 1.75 / 20 = 0.0875. It is remembered together with the flag in a
                    // ProgressStep.
                    float step = 1.75F / ((v17.b - 5.0F) / 2.0F);
                    boolean itemChanged = composerImpl.g(downloadItemData);
                    Object rememberedAction = composerImpl.N();
                    if (itemChanged || rememberedAction == empty) {
                        // The ClickAction wraps the item and is rebuilt only when g() returns true
                        // for it; x17.a receives it as progressProvider.
                        rememberedAction = new ClickAction(downloadItemData, (byte) 1);
                        composerImpl.m0(rememberedAction);
                    }
                    wg2 progressProvider = (wg2) rememberedAction;
                    e72 fillModifier = kw5.a;
                    long primaryColor = colorScheme.a;
                    long trackColor = hv0.c(primaryColor, 0.2F);
                    boolean active = this.flag;
                    // | again makes both checks run, so a change in either the flag or step
                    // rebuilds the ProgressStep.
                    boolean stepChanged = composerImpl.h(active) | composerImpl.d(step);
                    Object rememberedStep = composerImpl.N();
                    if (stepChanged || rememberedStep == empty) {
                        rememberedStep = new ProgressStep(step, active);
                        composerImpl.m0(rememberedStep);
                    }
                    x17.a(progressProvider, fillModifier, primaryColor, trackColor, strokeStyle, strokeStyle, 0.0F, 0.0F, (yg2) rememberedStep, 44.0F, 8.8F, composerImpl, 294960, 192);
                    z32.l(composerImpl, kw5.e(modifier, 8.0F));
                    pc5 infoPolicy = oc5.a(startArrangement, topAlignment, composerImpl, 0);
                    int infoKeyHash = Long.hashCode(composerImpl.T);
                    ds4 infoLocalMap = composerImpl.m();
                    d54 infoModifier = rt.O(composerImpl, modifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    a62.b0(composerImpl, setPolicy, infoPolicy);
                    a62.b0(composerImpl, setLocalMap, infoLocalMap);
                    gz3.u(infoKeyHash, composerImpl, setKeyHash, composerImpl);
                    a62.b0(composerImpl, setModifier, infoModifier);
                    d54 durationWeight = qc5.a();
                    Object[] formatArgs = new Object[1];
                    // The duration is formatted by the captured NumberFormat before it goes into
                    // the resource string, so its digits and separators follow that formatter.
                    formatArgs[0] = numberFormat.format(downloadItemData.duration);
                    String durationText = qz1.A0(2131755404, formatArgs, composerImpl);
                    tj6 durationStyle = ((cr3) composerImpl.k(typographyLocal)).b.B;
                    wi6.b(durationText, durationWeight, colorScheme.a, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, durationStyle, composerImpl, 0, 24960,
                            110584);
                    z32.l(composerImpl, kw5.o(modifier, 8.0F));
                    // chapterCount is passed into the resource string as is, without the
                    // NumberFormat.
                    wi6.b(qz1.A0(2131755405, new Object[]{downloadItemData.chapterCount}, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 2,
                            false, 1, 0, null,
                            tj6.a(((cr3) composerImpl.k(typographyLocal)).b.m, 0L, 0L, null, null, 0L, 0L, null, 16777151), composerImpl, 0, 28032,
                            102398);
                    // These close the pairing for the info row and the progress column.
                    composerImpl.r(true);
                    composerImpl.r(true);
                    z32.l(composerImpl, kw5.o(modifier, 16.0F));
                    // rk4.e gets the flag, the callback from third and the cover that
                    // Covers.coverFor returns for the item's book.
                    rk4.e(active, callback, Covers.coverFor(downloadItemData.book, composerImpl), 72.0F, composerImpl, 3072, 0);
                    // These pair with the controls row and the outer column, which closes every
                    // g0() opened in this branch.
                    composerImpl.r(true);
                    composerImpl.r(true);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }

    /**
     * Parameter order differs from the slots: the pm2 goes to third, the two o65 holders to first
     * and fourth, and the uh6 to second. Variant 6 has no case label, so l() runs the default
     * branch.
     */
    public ComposeRenderer(pm2 third, o65 first, o65 fourth, uh6 second, boolean flag) {
        this.variant = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    /**
     * Variant 5 layout: modifier to first, shape to third, colours to second and content to
     * fourth.
     */
    public ComposeRenderer(d54 first, mv0 third, qv0 second, boolean flag, kz0 fourth) {
        this.variant = 5;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flag = flag;
        this.fourth = fourth;
    }

    /**
     * Variant 1 layout: Actions to first, with the callbacks in third, second and fourth, read
     * back by case 1 in that order.
     */
    public ComposeRenderer(boolean flag, Actions first, wg2 third, wg2 second, wg2 fourth) {
        this.variant = 1;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Variant 4 layout; the int argument is not stored.
     */
    public ComposeRenderer(boolean flag, wg2 third, wg2 first, wg2 second, d54 fourth, int mask) {
        this.variant = 4;
        this.flag = flag;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }
}
