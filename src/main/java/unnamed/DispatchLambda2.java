/*
 * Bundles many two-argument behaviours behind the single mh2 method l, picking one by the kind
 * byte that each constructor stores. The five capture fields are untyped, and each branch casts
 * them back to the types that branch expects. Most branches take a q01 composer and an Integer
 * flag word, read through ji2, and either emit nested row, column and box nodes or hand the
 * captures to a screen-level function. Kind 14 adds a drag delta to an animated value and flips a
 * threshold flag. Any kind without its own case reads keyframe elements from an XML parser into a
 * list and returns the value type it resolved. Every Throwable raised inside l reaches the caller
 * through sneakyThrow with its original type.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import java.util.List;

/** Two-argument lambda whose behaviour is selected by {@code kind}. */
public final class DispatchLambda2 implements mh2 {
    /**
     * Selects the branch that l runs. Kinds 0 to 15 have their own cases, and any other value
     * falls into the XML keyframe branch. The value is fixed at construction, so one instance
     * keeps the same behaviour for its whole life.
     */
    public final byte kind;
    /**
     * capture1 to capture5 have no fixed meaning. Each kind casts them to its own types in l, so a
     * constructor must place every value in the slot its kind reads. A value of the wrong type
     * causes a ClassCastException the first time l runs.
     */
    public final Object capture2;
    public final Object capture3;
    public final Object capture1;
    public final Object capture4;
    public final Object capture5;

    /**
     * Builds a kind-9 instance. The field assignments match the casts in case 9: RequestHolder in
     * capture1, the two yg2 callbacks in capture2 and capture5, and the two wg2 values in capture3
     * and capture4.
     */
    public DispatchLambda2(RequestHolder capture1, yg2 capture2, yg2 capture5, wg2 capture3, wg2 capture4, int i) {
        this.kind = (byte) 9;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture5 = capture5;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

    /**
     * Kind 10 body. It emits a row holding a c02.j item, a weighted column with the request title
     * and either metrics or a progress area with an optional button, and an optional trailing item
     * when capture4 is non-null. It reads DocumentRequest from capture1, MetricsConfig from
     * capture2, and wg2 values from capture3, capture4 and capture5, any of which may be null.
     */
    private final Object composeDialogContent(Object obj, Object obj2) {
        wg2 disposable = (wg2) this.capture3;
        wg2 disposable2 = (wg2) this.capture4;
        DocumentRequest documentRequest = (DocumentRequest) this.capture1;
        MetricsConfig metricsConfig = (MetricsConfig) this.capture2;
        wg2 disposable3 = (wg2) this.capture5;
        q01 composer = (q01) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = true;
        // The low two bits of the flag word decide both arguments to S. For example, 2 (binary 10)
        // gives z false and i 0, 3 gives z true and i 1, and 0 gives z true and i 0. Only the
        // pattern 2 in those bits clears z.
        if ((intValue & 3) == 2) {
            z = false;
        }
        int i = intValue & 1;
        ji2 composerImpl = (ji2) composer;
        if (composerImpl.S(i, z)) {
            // The label comes from a numeric resource id resolved through ResourceUtils.z0. It is
            // used as the click label when capture3 is present.
            String label = ResourceUtils.z0(2131755224, composerImpl);
            xl0 emptyMarker = p01.a;
            a54 modifierCompanion = a54.m;
            d54 clickModifier;
            // With a non-null capture3, ColorUtils.J builds the modifier and receives disposable
            // as its action. With a null capture3, the else branch attaches a cached
            // SemanticsLambda through nm5.b instead. Each branch opens its own c0 key and closes
            // it with r(false).
            if (disposable != null) {
                composerImpl.c0(-1724343722);
                composerImpl.r(false);
                clickModifier = ColorUtils.J(modifierCompanion, false, label, null, disposable, 13);
            } else {
                composerImpl.c0(-1724245731);
                // The SemanticsLambda is built only when N returns the p01.a marker, and is then
                // stored with m0. Later passes reuse the stored instance because it captures
                // nothing from this call.
                Object semantics = composerImpl.N();
                if (semantics == emptyMarker) {
                    semantics = new SemanticsLambda((byte) 20);
                    composerImpl.m0(semantics);
                }
                clickModifier = nm5.b(modifierCompanion, true, (yg2) semantics);
                composerImpl.r(false);
            }
            // The third padding value is 4 when a trailing item (capture4) follows and 16
            // otherwise. The other sides stay at 12. The modifier first passes through kw5.g with
            // 80 and 2.
            d54 paddedModifier = StringUtils.c0(kw5.g(clickModifier, 80.0f, 2), 12.0f, 12.0f, disposable2 != null ? 4.0f : 16.0f, 12.0f);
            b60 verticalAlignment = vu0.D;
            // The row arrangement uses rd.b and vertical alignment vu0.D. The 48 is passed through
            // unchanged as a flag argument.
            pc5 rowPolicy = oc5.a(rd.b, verticalAlignment, composerImpl, 48);
            // The hash of composerImpl.T is taken before the node opens and is written later
            // through setter key vu0.c0.
            int hashCode = Long.hashCode(composerImpl.T);
            ds4 localMap = composerImpl.m();
            d54 materialized = VolumeDialog.O(composerImpl, paddedModifier);
            j01.e.getClass();
            // Opening a node follows a fixed order. g0 comes first, then l(nodeConstructor) when
            // composerImpl.S is true or p0 when it is false, then the b0 calls for keys b0, a0 and
            // c0, then Y, and finally key Z. Each opened node is closed later by r(true).
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            j73 nodeConstructor = p73.c0;
            if (inserting) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            qz0 setterKey = vu0.b0;
            // The setter keys are bound to locals so the nested column below can reuse the same
            // four keys in the same order.
            a62.b0(composerImpl, setterKey, rowPolicy);
            qz0 setterKey2 = vu0.a0;
            a62.b0(composerImpl, setterKey2, localMap);
            Integer valueOf = hashCode;
            qz0 setterKey3 = vu0.c0;
            a62.b0(composerImpl, setterKey3, valueOf);
            a62.Y(composerImpl);
            qz0 setterKey4 = vu0.Z;
            a62.b0(composerImpl, setterKey4, materialized);
            // The leading item receives the request source mapped by EntryUtils.x, plus the three
            // metrics values primary, secondary and tertiary.
            c02.j(EntryUtils.x(documentRequest.source), metricsConfig.primary, metricsConfig.secondary, metricsConfig.tertiary, null, 0.0f, 0.0f, composerImpl, 0, 112);
            // A 16-unit spacer from kw5.o separates the leading item from the text column.
            z32.l(composerImpl, kw5.o(modifierCompanion, 16.0f));
            // The weight of 1 with true lets the column take the width left over beside the
            // leading item and trailing item.
            i93 weightElement = new i93(1.0f, true);
            // The column uses a yq arrangement with spacing 6 and horizontal alignment vu0.F. It
            // is opened with the same node sequence as the row, nested inside it.
            xw0 columnPolicy = ww0.a(new yq(6.0f, new f((byte) 6)), vu0.F, composerImpl, 6);
            int hashCode2 = Long.hashCode(composerImpl.T);
            ds4 localMap2 = composerImpl.m();
            d54 materialized2 = VolumeDialog.O(composerImpl, weightElement);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, setterKey, columnPolicy);
            a62.b0(composerImpl, setterKey2, localMap2);
            gz3.u(hashCode2, composerImpl, setterKey3, composerImpl);
            a62.b0(composerImpl, setterKey4, materialized2);
            String title = documentRequest.title;
            vu1 textStyleKey = fr3.b;
            // The title uses the h style read from the theme local fr3.b. The two 2 arguments and
            // the three trailing ints are passed to wi6.b unchanged.
            wi6.b(title, null, 0L, null, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, ((cr3) composerImpl.k(textStyleKey)).b.h, composerImpl, 0, 24960, 110590);
            // A completed request shows a metrics row, and the flag passed tells metricsRow
            // whether a capture3 action exists. An unfinished request shows ResourceUtils.j and
            // then an optional button instead.
            if (documentRequest.completed) {
                composerImpl.c0(-2046656644);
                ResourceUtils.metricsRow(documentRequest.source, metricsConfig, disposable != null, composerImpl, 0);
                composerImpl.r(false);
            } else {
                composerImpl.c0(-2046527467);
                ResourceUtils.j(0, composerImpl);
                // The button appears only when capture5 is non-null, and capture5 becomes its
                // action. Without it, an empty c0/r(false) pair keeps the group structure matched.
                if (disposable3 != null) {
                    composerImpl.c0(-2046465312);
                    String buttonLabel = ResourceUtils.z0(2131755269, composerImpl);
                    im4 edge = tk0.a;
                    fl0 colors = tk0.j(composerImpl);
                    // The remembered DispatchLambda is rebuilt when the g or i checks on the label
                    // or the request report true, or when nothing is cached yet. Otherwise the
                    // stored instance is reused.
                    boolean changed = composerImpl.g(buttonLabel) | composerImpl.i(documentRequest);
                    Object rememberedValue = composerImpl.N();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new DispatchLambda(buttonLabel, documentRequest, (byte) 4);
                        composerImpl.m0(rememberedValue);
                    }
                    // The button content is an ErrorBanner2 built from the same label and wrapped
                    // by hs6.L under a fixed key. The remembered lambda is attached through nm5.b
                    // with false.
                    ObjectsCompose.l(disposable3, colors, nm5.b(modifierCompanion, false, (yg2) rememberedValue), false, null, null, null, hs6.L(1740178982, new ErrorBanner2(buttonLabel, (byte) 2), composerImpl), composerImpl, 805306368, 504);
                    composerImpl.r(false);
                } else {
                    composerImpl.c0(-2046024213);
                    composerImpl.r(false);
                }
                // Closes the outer c0 group of the unfinished branch, after the inner button group
                // has already been closed.
                composerImpl.r(false);
            }
            // Closes the column node, so the trailing item below becomes a sibling of the column
            // inside the row.
            composerImpl.r(true);
            // The trailing item appears only when capture4 is non-null. That is the same condition
            // that chose the smaller padding above.
            if (disposable2 != null) {
                composerImpl.c0(1315936636);
                z32.l(composerImpl, kw5.o(modifierCompanion, 4.0f));
                mr5 cachedStyles = ((cr3) composerImpl.k(textStyleKey)).c;
                ns2 buttonStyle = cachedStyles.j;
                ns2 resolvedStyle = buttonStyle;
                // The ns2 style is built from two nr5.a lookups, 6 and 14, only when
                // cachedStyles.j is still null. It is then stored there, so later passes and other
                // readers of that field reuse the same instance.
                if (buttonStyle == null) {
                    resolvedStyle = new ns2(nr5.a(cachedStyles, 6), nr5.a(cachedStyles, 14));
                    cachedStyles.j = resolvedStyle;
                }
                // capture4 is passed to ResourceUtils.f together with the resolved style. The
                // content is a DispatchLambda3 of kind 27 over the request, wrapped by hs6.L.
                ResourceUtils.f(1572864, hs6.L(382818612, new DispatchLambda3(documentRequest, (byte) 27), composerImpl), composerImpl, disposable2, null, resolvedStyle, null, false);
                composerImpl.r(false);
            } else {
                composerImpl.c0(1316329685);
                composerImpl.r(false);
            }
            // Closes the row node opened at the start of the emitting branch.
            composerImpl.r(true);
        } else {
            // When S returns false, only V is called and no nodes are opened. The method still
            // returns iu6.a.
            composerImpl.V();
        }
        return iu6.a;
    }

    /**
     * Kind 12 body. It forwards the five captures, with DoubleBar in capture3, to
     * ReaderScreens.doubleBarScreen. The flag word from p1 is not read.
     */
    private final Object composeDrawer(Object obj, Object obj2) {
        KeyHolder keyHolder = (KeyHolder) this.capture1;
        BookProgressCard bookProgressCard = (BookProgressCard) this.capture2;
        DoubleBar doubleBar = (DoubleBar) this.capture3;
        CoverBitmapLoader coverBitmapLoader = (CoverBitmapLoader) this.capture4;
        CodecWrapper codecWrapper = (CodecWrapper) this.capture5;
        q01 composer = (q01) obj;
        ((Integer) obj2).getClass();
        // The Integer is only dereferenced, so a null p1 throws a NullPointerException. The flag
        // value passed on is always rk4.W(36937), whatever p1 holds.
        ReaderScreens.doubleBarScreen(keyHolder, bookProgressCard, doubleBar, coverBitmapLoader, codecWrapper, composer, rk4.W(36937));
        return iu6.a;
    }

    /**
     * Kind 13 body. It wraps the content slot and an overlay in one box whose modifier is capture1
     * plus a cached position callback. The state is an f94 in capture2, the content is a kz0 in
     * capture4, the overlay is an a40 in capture5, and the overlay action is a wg2 in capture3.
     */
    private final Object composeTimeline(Object obj, Object obj2) {
        d54 modifier = (d54) this.capture1;
        f94 mutableState = (f94) this.capture2;
        kz0 contentSlot = (kz0) this.capture4;
        a40 overlay = (a40) this.capture5;
        wg2 disposable = (wg2) this.capture3;
        q01 composer = (q01) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = true;
        if ((intValue & 3) == 2) {
            z = false;
        }
        int i = intValue & 1;
        ji2 composerImpl = (ji2) composer;
        if (composerImpl.S(i, z)) {
            // The PositionLambda is created only when N returns the p01.a marker. On later passes
            // the stored instance is reused, together with the f94 it captured on its first pass.
            Object rememberedValue = composerImpl.N();
            if (rememberedValue == p01.a) {
                rememberedValue = new PositionLambda(mutableState, (byte) 12);
                composerImpl.m0(rememberedValue);
            }
            d54 positioned = wo0.w(modifier, (yg2) rememberedValue);
            // The box policy comes from ki0.c with alignment vu0.t and true. The node is then
            // opened with the same setter-key sequence used by the rows and columns.
            yr3 boxPolicy = ki0.c(vu0.t, true);
            int hashCode = Long.hashCode(composerImpl.T);
            ds4 localMap = composerImpl.m();
            d54 materialized = VolumeDialog.O(composerImpl, positioned);
            j01.e.getClass();
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(p73.c0);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, vu0.b0, boxPolicy);
            a62.b0(composerImpl, vu0.a0, localMap);
            Integer valueOf = hashCode;
            a62.b0(composerImpl, vu0.c0, valueOf);
            a62.Y(composerImpl);
            a62.b0(composerImpl, vu0.Z, materialized);
            // The content slot is emitted first and the overlay after it, so within the box the
            // overlay follows the content.
            contentSlot.l(composerImpl, 0);
            overlay.b(6, composerImpl, disposable);
            // This single r(true) closes the box. Nothing is emitted after it.
            composerImpl.r(true);
        } else {
            composerImpl.V();
        }
        return iu6.a;
    }

    /**
     * Kind 14 body. p0 is a qw4 and p1 is a Float delta. It pushes the new offset to the si value
     * through a launched OffsetLambda and updates the threshold flag in the f94 held in capture5.
     */
    private final Object applyDragDelta(Object obj, Object obj2) {
        si animatable = (si) this.capture1;
        j71 scope = (j71) this.capture2;
        bn2 feedback = (bn2) this.capture3;
        hp4 bounds = (hp4) this.capture4;
        f94 thresholdState = (f94) this.capture5;
        qw4 dragState = (qw4) obj;
        float delta = (Float) obj2;
        // Both the null check and the call to a() on the drag state run before the delta is
        // applied.
        dragState.getClass();
        dragState.a();
        // The target is the value currently read from animatable.c.n plus the delta. For example,
        // 120 plus a delta of -30 gives 90. The threshold check uses this target, not a later
        // animated value.
        float floatValue = ((Number) animatable.c.n.getValue()).floatValue() + delta;
        boolean z = true;
        // The OffsetLambda receives the new target and is started through CoroutineBuilders.c0 on
        // scope. The threshold check below runs without waiting for it.
        CoroutineBuilders.c0(scope, null, null, new OffsetLambda(animatable, floatValue, null, (byte) 1), 3);
        // The flag is set when the absolute target exceeds 28 percent of bounds.h(). With h()
        // equal to 1000 the limit is 280, so a target of -300 sets z and a target of 250 clears
        // it. A target of exactly 280 clears it because the comparison is strict.
        if (!(Math.abs(floatValue) > bounds.h() * 0.28f)) {
            z = false;
        }
        // The state is written only on a change. The feedback call a(23) fires only on a change
        // from false to true, so a drag that stays past the limit triggers it once, and moving
        // back under the limit sets the flag false without any feedback call.
        if (z != ((Boolean) thresholdState.getValue()).booleanValue()) {
            thresholdState.setValue(z);
            if (z) {
                ((ot4) feedback).a(23);
            }
        }
        return iu6.a;
    }

    /**
     * Kind 15 body. It forwards the ScreenSection, DynamicValue, two wg2 actions and the d54
     * modifier to RowScreens.rowContent, passing rk4.W(1) in place of the incoming flag word.
     */
    private final Object composeRowContent(Object obj, Object obj2) {
        ScreenSection screenSection = (ScreenSection) this.capture1;
        DynamicValue dynamicValue = (DynamicValue) this.capture2;
        wg2 disposable = (wg2) this.capture3;
        wg2 disposable2 = (wg2) this.capture4;
        d54 modifier = (d54) this.capture5;
        q01 composer = (q01) obj;
        ((Integer) obj2).getClass();
        RowScreens.rowContent(screenSection, dynamicValue, disposable, disposable2, modifier, composer, rk4.W(1));
        return iu6.a;
    }

    /**
     * The switch on kind picks the branch. Kinds 10 and 12 to 15 delegate to the private methods
     * above, and every other case is written inline. The composing branches return iu6.a, and the
     * default branch returns the resolved jw6.
     */
    @Override
    public final Object l(Object p0, Object p1) {
        // The try wraps every branch, so any Throwable, including checked parser exceptions from
        // the default branch, reaches the catch below.
        try {
            byte kindValue = this.kind;
            // These values are read once here and shared by several cases. nodeConstructor and
            // modifierCompanion are used by the node-opening cases, emptyMarker by the caching
            // checks, and firstType only by the default branch.
            j73 nodeConstructor = p73.c0;
            a54 modifierCompanion = a54.m;
            jw6 firstType = null;
            xl0 emptyMarker = p01.a;
            iu6 unit = iu6.a;
            switch (kindValue) {
                // Kind 0 uses the same flag test as the other emitting branches. When it passes,
                // the track, two ViewState fields and three wg2 actions go to TrackCard.render
                // with kw5.a as the modifier.
                case 0:
                    Track track = (Track) this.capture1;
                    ViewState viewState = (ViewState) this.capture2;
                    wg2 disposable = (wg2) this.capture3;
                    wg2 disposable2 = (wg2) this.capture4;
                    wg2 disposable3 = (wg2) this.capture5;
                    q01 composer = (q01) p0;
                    int intValue = ((Integer) p1).intValue();
                    boolean z = true;
                    if ((intValue & 3) == 2) {
                        z = false;
                    }
                    int i = intValue & 1;
                    ji2 composerImpl = (ji2) composer;
                    if (!composerImpl.S(i, z)) {
                        composerImpl.V();
                        return unit;
                    }
                    TrackCard.render(track, viewState.chapterOption, viewState.trackDetail, disposable, disposable2, disposable3, kw5.a, composerImpl, 1572864);
                    return unit;
                // Kind 1 emits a clickable row whose contents come from the kz0 slot in capture5.
                // The boolean argument of its constructor is not stored, so this branch does not
                // read it.
                case 1:
                    f94 mutableState = (f94) this.capture1;
                    yg2 callback = (yg2) this.capture2;
                    String str = (String) this.capture3;
                    String str2 = (String) this.capture4;
                    kz0 contentSlot = (kz0) this.capture5;
                    q01 composer2 = (q01) p0;
                    int intValue2 = ((Integer) p1).intValue();
                    boolean z1 = true;
                    if ((intValue2 & 3) == 2) {
                        z1 = false;
                    }
                    ji2 composerImpl2 = (ji2) composer2;
                    if (!composerImpl2.S(intValue2 & 1, z1)) {
                        composerImpl2.V();
                        return unit;
                    }
                    // This empty c0/r(false) pair runs before the row is built, and the pair at
                    // 333 runs after it. Both run on every emitting pass.
                    composerImpl2.c0(407549954);
                    composerImpl2.r(false);
                    // The RowClickLambda is rebuilt when any of the four g checks reports true, or
                    // when nothing is cached yet. Otherwise the stored click handler is reused.
                    boolean changed = composerImpl2.g(mutableState) | composerImpl2.g(callback) | composerImpl2.g(str) | composerImpl2.g(str2);
                    Object rememberedValue = composerImpl2.N();
                    if (changed || rememberedValue == emptyMarker) {
                        RowClickLambda clickLambda = new RowClickLambda(str, str2, mutableState, callback, (byte) 5);
                        composerImpl2.m0(clickLambda);
                        rememberedValue = clickLambda;
                    }
                    yg2 onClick = (yg2) rememberedValue;
                    // The click handler becomes a pp4 modifier. It is then combined through B with
                    // an n44 that uses the d() shape from the theme's d entry.
                    d54 clickModifier = new pp4(onClick);
                    w26 shape = ((cr3) composerImpl2.k(fr3.b)).d.d();
                    d54 rowModifier = clickModifier.B(new n44(false, false, shape));
                    // The row uses the rd.b arrangement with alignment vu0.C and flag 0. It is
                    // opened with the standard g0, l or p0, then setter-key sequence.
                    pc5 rowPolicy = oc5.a(rd.b, vu0.C, composerImpl2, 0);
                    int hashCode = Long.hashCode(composerImpl2.T);
                    ds4 localMap = composerImpl2.m();
                    d54 materialized = VolumeDialog.O(composerImpl2, rowModifier);
                    j01.e.getClass();
                    composerImpl2.g0();
                    if (composerImpl2.S) {
                        composerImpl2.l(nodeConstructor);
                    } else {
                        composerImpl2.p0();
                    }
                    a62.b0(composerImpl2, vu0.b0, rowPolicy);
                    a62.b0(composerImpl2, vu0.a0, localMap);
                    Integer valueOf = hashCode;
                    a62.b0(composerImpl2, vu0.c0, valueOf);
                    a62.Y(composerImpl2);
                    a62.b0(composerImpl2, vu0.Z, materialized);
                    Integer contentFlags = 6;
                    // The content slot receives sc5.a and the fixed flag 6, and is emitted inside
                    // the row before r(true) closes it.
                    contentSlot.d(sc5.a, composerImpl2, contentFlags);
                    composerImpl2.r(true);
                    composerImpl2.c0(409301826);
                    composerImpl2.r(false);
                    return unit;
                // Kind 2 forwards the list item state, three yg2 callbacks and the wg2 action to
                // ColorUtils.listItem. The callback read from capture4 is passed before the one
                // from capture5.
                case 2:
                    ListItemState listItemState = (ListItemState) this.capture1;
                    yg2 callbackA = (yg2) this.capture2;
                    yg2 callbackB = (yg2) this.capture4;
                    yg2 callbackC = (yg2) this.capture5;
                    wg2 action = (wg2) this.capture3;
                    q01 composerB = (q01) p0;
                    ((Integer) p1).getClass();
                    ColorUtils.listItem(listItemState, callbackA, callbackB, callbackC, action, composerB, rk4.W(1));
                    return unit;
                // Kind 3 passes the four fields of the overview state, the selection state and
                // three wg2 actions to StringUtils.overviewContent. The remaining two arguments
                // are always null and 0.
                case 3:
                    BookOverviewViewState bookOverviewViewState = (BookOverviewViewState) this.capture1;
                    SelectionState selectionState = (SelectionState) this.capture2;
                    wg2 disposable4 = (wg2) this.capture3;
                    wg2 disposable5 = (wg2) this.capture4;
                    wg2 disposable6 = (wg2) this.capture5;
                    q01 composer3 = (q01) p0;
                    int intValue3 = ((Integer) p1).intValue();
                    boolean z2 = true;
                    if ((intValue3 & 3) == 2) {
                        z2 = false;
                    }
                    ji2 composerImpl3 = (ji2) composer3;
                    if (!composerImpl3.S(intValue3 & 1, z2)) {
                        composerImpl3.V();
                        return unit;
                    }
                    StringUtils.overviewContent(bookOverviewViewState.content, bookOverviewViewState.header, bookOverviewViewState.footer, bookOverviewViewState.hint, selectionState, disposable4, disposable5, disposable6, null, composerImpl3, 0);
                    return unit;
                // Kind 4 builds its modifier with EntryUtils.titleModifier from modifierCompanion
                // and the TitleState in capture1, then hands the three title fields of the
                // ViewState and three actions to ObjectsCompose.titleRow.
                case 4:
                    ViewState viewState2 = (ViewState) this.capture2;
                    wg2 disposable7 = (wg2) this.capture3;
                    wg2 disposable8 = (wg2) this.capture4;
                    wg2 disposable9 = (wg2) this.capture5;
                    TitleState titleState = (TitleState) this.capture1;
                    q01 composer4 = (q01) p0;
                    int intValue4 = ((Integer) p1).intValue();
                    boolean z3 = true;
                    if ((intValue4 & 3) == 2) {
                        z3 = false;
                    }
                    ji2 composerImpl4 = (ji2) composer4;
                    if (!composerImpl4.S(intValue4 & 1, z3)) {
                        composerImpl4.V();
                        return unit;
                    }
                    ObjectsCompose.titleRow(viewState2.title, viewState2.subtitle, viewState2.details, disposable7, disposable8, disposable9, EntryUtils.titleModifier(modifierCompanion, titleState, 2), composerImpl4, 0);
                    return unit;
                // Kind 5 emits the player screen and then at most one dialog. Every JobOwner
                // method reference below is cached separately. Each one is rebuilt only when
                // i(jobOwner) reports true or the cached value is the p01.a marker, so a new
                // JobOwner refreshes all of them.
                case 5:
                    ViewState viewState3 = (ViewState) this.capture2;
                    JobOwner jobOwner = (JobOwner) this.capture3;
                    Track track2 = (Track) this.capture1;
                    TrackSource trackSource = (TrackSource) this.capture4;
                    PlayerDialog playerDialog = (PlayerDialog) this.capture5;
                    q01 composer5 = (q01) p0;
                    int intValue5 = ((Integer) p1).intValue();
                    boolean z4 = true;
                    if ((intValue5 & 3) == 2) {
                        z4 = false;
                    }
                    int i2 = intValue5 & 1;
                    ji2 composerImpl5 = (ji2) composer5;
                    if (!composerImpl5.S(i2, z4)) {
                        composerImpl5.V();
                        return unit;
                    }
                    // ActionReference and NoArgReference wrap methods that take no arguments. Each
                    // one is built with arity 0, the owner, its class, the method name and its JVM
                    // descriptor. The trailing byte differs per reference, and its value is passed
                    // through unchanged.
                    boolean changed2 = composerImpl5.i(jobOwner);
                    Object rememberedValue2 = composerImpl5.N();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new ActionReference(0, jobOwner, JobOwner.class, "playPause", "playPause()V", 0, (byte) 25);
                        composerImpl5.m0(rememberedValue2);
                    }
                    xh2 disposable10 = (xh2) rememberedValue2;
                    boolean changed3 = composerImpl5.i(jobOwner);
                    Object rememberedValue3 = composerImpl5.N();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new NoArgReference(0, jobOwner, JobOwner.class, "fastForward", "fastForward()V", 0, (byte) 3);
                        composerImpl5.m0(rememberedValue3);
                    }
                    xh2 disposable11 = (xh2) rememberedValue3;
                    boolean changed4 = composerImpl5.i(jobOwner);
                    Object rememberedValue4 = composerImpl5.N();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new NoArgReference(0, jobOwner, JobOwner.class, "rewind", "rewind()V", 0, (byte) 10);
                        composerImpl5.m0(rememberedValue4);
                    }
                    xh2 disposable12 = (xh2) rememberedValue4;
                    boolean changed5 = composerImpl5.i(jobOwner);
                    Object rememberedValue5 = composerImpl5.N();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        // seekTo takes one long argument, so it uses a OneArgReference with arity
                        // 1 and is later cast to yg2 rather than wg2.
                        rememberedValue5 = new OneArgReference(1, jobOwner, JobOwner.class, "seekTo", "seekTo-LRDsOJo(J)V", 0, (byte) 19);
                        composerImpl5.m0(rememberedValue5);
                    }
                    xh2 disposable13 = (xh2) rememberedValue5;
                    boolean changed6 = composerImpl5.i(jobOwner);
                    Object rememberedValue6 = composerImpl5.N();
                    if (changed6 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new NoArgReference(0, jobOwner, JobOwner.class, "onBookmarkClick", "onBookmarkClick()V", 0, (byte) 11);
                        composerImpl5.m0(rememberedValue6);
                    }
                    xh2 disposable14 = (xh2) rememberedValue6;
                    boolean changed7 = composerImpl5.i(jobOwner);
                    Object rememberedValue7 = composerImpl5.N();
                    if (changed7 || rememberedValue7 == emptyMarker) {
                        rememberedValue7 = new NoArgReference(0, jobOwner, JobOwner.class, "onBookmarkLongClick", "onBookmarkLongClick()V", 0, (byte) 12);
                        composerImpl5.m0(rememberedValue7);
                    }
                    xh2 disposable15 = (xh2) rememberedValue7;
                    boolean changed8 = composerImpl5.i(jobOwner);
                    Object rememberedValue8 = composerImpl5.N();
                    if (changed8 || rememberedValue8 == emptyMarker) {
                        rememberedValue8 = new NoArgReference(0, jobOwner, JobOwner.class, "toggleSkipSilence", "toggleSkipSilence()V", 0, (byte) 13);
                        composerImpl5.m0(rememberedValue8);
                    }
                    xh2 disposable16 = (xh2) rememberedValue8;
                    boolean changed9 = composerImpl5.i(jobOwner);
                    Object rememberedValue9 = composerImpl5.N();
                    if (changed9 || rememberedValue9 == emptyMarker) {
                        rememberedValue9 = new NoArgReference(0, jobOwner, JobOwner.class, "toggleSleepTimer", "toggleSleepTimer()V", 0, (byte) 14);
                        composerImpl5.m0(rememberedValue9);
                    }
                    xh2 disposable17 = (xh2) rememberedValue9;
                    boolean changed10 = composerImpl5.i(jobOwner);
                    Object rememberedValue10 = composerImpl5.N();
                    if (changed10 || rememberedValue10 == emptyMarker) {
                        rememberedValue10 = new NoArgReference(0, jobOwner, JobOwner.class, "onVolumeGainIconClick", "onVolumeGainIconClick()V", 0, (byte) 15);
                        composerImpl5.m0(rememberedValue10);
                    }
                    xh2 disposable18 = (xh2) rememberedValue10;
                    boolean changed11 = composerImpl5.i(jobOwner);
                    Object rememberedValue11 = composerImpl5.N();
                    if (changed11 || rememberedValue11 == emptyMarker) {
                        rememberedValue11 = new ActionReference(0, jobOwner, JobOwner.class, "onPlaybackSpeedIconClick", "onPlaybackSpeedIconClick()V", 0, (byte) 26);
                        composerImpl5.m0(rememberedValue11);
                    }
                    xh2 disposable19 = (xh2) rememberedValue11;
                    boolean changed12 = composerImpl5.i(jobOwner);
                    Object rememberedValue12 = composerImpl5.N();
                    if (changed12 || rememberedValue12 == emptyMarker) {
                        rememberedValue12 = new ActionReference(0, jobOwner, JobOwner.class, "onCloseClick", "onCloseClick()V", 0, (byte) 27);
                        composerImpl5.m0(rememberedValue12);
                    }
                    xh2 disposable20 = (xh2) rememberedValue12;
                    boolean changed13 = composerImpl5.i(jobOwner);
                    Object rememberedValue13 = composerImpl5.N();
                    if (changed13 || rememberedValue13 == emptyMarker) {
                        rememberedValue13 = new ActionReference(0, jobOwner, JobOwner.class, "onBookActionsClick", "onBookActionsClick()V", 0, (byte) 28);
                        composerImpl5.m0(rememberedValue13);
                    }
                    xh2 disposable21 = (xh2) rememberedValue13;
                    boolean changed14 = composerImpl5.i(jobOwner);
                    Object rememberedValue14 = composerImpl5.N();
                    if (changed14 || rememberedValue14 == emptyMarker) {
                        rememberedValue14 = new ActionReference(0, jobOwner, JobOwner.class, "next", "next()V", 0, (byte) 29);
                        composerImpl5.m0(rememberedValue14);
                    }
                    xh2 disposable22 = (xh2) rememberedValue14;
                    boolean changed15 = composerImpl5.i(jobOwner);
                    Object rememberedValue15 = composerImpl5.N();
                    if (changed15 || rememberedValue15 == emptyMarker) {
                        rememberedValue15 = new NoArgReference(0, jobOwner, JobOwner.class, "previous", "previous()V", 0, (byte) 0);
                        composerImpl5.m0(rememberedValue15);
                    }
                    xh2 disposable23 = (xh2) rememberedValue15;
                    boolean changed16 = composerImpl5.i(jobOwner);
                    Object rememberedValue16 = composerImpl5.N();
                    if (changed16 || rememberedValue16 == emptyMarker) {
                        rememberedValue16 = new NoArgReference(0, jobOwner, JobOwner.class, "onCurrentChapterClick", "onCurrentChapterClick()V", 0, (byte) 1);
                        composerImpl5.m0(rememberedValue16);
                    }
                    xh2 disposable24 = (xh2) rememberedValue16;
                    boolean changed17 = composerImpl5.i(jobOwner);
                    Object rememberedValue17 = composerImpl5.N();
                    if (changed17 || rememberedValue17 == emptyMarker) {
                        // The jump-back handlers take one long argument each, so, like seekTo,
                        // they are OneArgReference values passed as yg2.
                        rememberedValue17 = new OneArgReference(1, jobOwner, JobOwner.class, "onJumpBackClick", "onJumpBackClick(J)V", 0, (byte) 13);
                        composerImpl5.m0(rememberedValue17);
                    }
                    xh2 jumpBack = (xh2) rememberedValue17;
                    boolean changed18 = composerImpl5.i(jobOwner);
                    Object rememberedValue18 = composerImpl5.N();
                    if (changed18 || rememberedValue18 == emptyMarker) {
                        rememberedValue18 = new OneArgReference(1, jobOwner, JobOwner.class, "onJumpBackExpire", "onJumpBackExpire(J)V", 0, (byte) 14);
                        composerImpl5.m0(rememberedValue18);
                    }
                    xh2 jumpBackExpire = (xh2) rememberedValue18;
                    // Arguments go to playerScreen by position, not in the order they were
                    // created: rewind (disposable12) comes before fastForward (disposable11),
                    // toggleSleepTimer comes before the bookmark handlers, and toggleSkipSilence
                    // comes after onPlaybackSpeedIconClick. Swapping locals here silently rewires
                    // the controls.
                    ColorUtils.playerScreen(viewState3, track2, (wg2) disposable10, (wg2) disposable12, (wg2) disposable11, (yg2) disposable13, (wg2) disposable17, (wg2) disposable14, (wg2) disposable15, (wg2) disposable19, (wg2) disposable16, (wg2) disposable18, (wg2) disposable22, (wg2) disposable23, (wg2) disposable20, (wg2) disposable21, (wg2) disposable24, (yg2) jumpBack, (yg2) jumpBackExpire, trackSource, composerImpl5, 0);
                    // A null dialog opens and closes an empty group. Each dialog subtype below
                    // opens its own keyed group and closes it before returning.
                    if (playerDialog == null) {
                        composerImpl5.c0(-1893721816);
                        composerImpl5.r(false);
                        return unit;
                    }
                    // Each dialog branch builds its own cached dismissDialog reference with a
                    // distinct trailing byte, separate from the references above, so the four
                    // dialogs never share one cached instance.
                    if (playerDialog instanceof PlayerDialogSpeed) {
                        composerImpl5.c0(-1893665551);
                        PlayerDialogSpeed playerDialogSpeed = (PlayerDialogSpeed) playerDialog;
                        boolean changed19 = composerImpl5.i(jobOwner);
                        Object rememberedValue19 = composerImpl5.N();
                        if (changed19 || rememberedValue19 == emptyMarker) {
                            rememberedValue19 = new OneArgReference(1, jobOwner, JobOwner.class, "onPlaybackSpeedChanged", "onPlaybackSpeedChanged(F)V", 0, (byte) 15);
                            composerImpl5.m0(rememberedValue19);
                        }
                        yg2 disposable25 = (yg2) (xh2) rememberedValue19;
                        boolean changed20 = composerImpl5.i(jobOwner);
                        Object rememberedValue20 = composerImpl5.N();
                        if (changed20 || rememberedValue20 == emptyMarker) {
                            rememberedValue20 = new NoArgReference(0, jobOwner, JobOwner.class, "dismissDialog", "dismissDialog()V", 0, (byte) 2);
                            composerImpl5.m0(rememberedValue20);
                        }
                        SpeedDialog.show(playerDialogSpeed, disposable25, (wg2) (xh2) rememberedValue20, composerImpl5, 0);
                        composerImpl5.r(false);
                        return unit;
                    }
                    if (playerDialog instanceof PlayerDialogVolume) {
                        composerImpl5.c0(-1893428432);
                        PlayerDialogVolume playerDialogVolume = (PlayerDialogVolume) playerDialog;
                        boolean changed21 = composerImpl5.i(jobOwner);
                        Object rememberedValue21 = composerImpl5.N();
                        if (changed21 || rememberedValue21 == emptyMarker) {
                            rememberedValue21 = new OneArgReference(1, jobOwner, JobOwner.class, "onVolumeGainChanged", "onVolumeGainChanged-CsBL1Ts(F)V", 0, (byte) 16);
                            composerImpl5.m0(rememberedValue21);
                        }
                        yg2 disposable26 = (yg2) (xh2) rememberedValue21;
                        boolean changed22 = composerImpl5.i(jobOwner);
                        Object rememberedValue22 = composerImpl5.N();
                        if (changed22 || rememberedValue22 == emptyMarker) {
                            rememberedValue22 = new NoArgReference(0, jobOwner, JobOwner.class, "dismissDialog", "dismissDialog()V", 0, (byte) 4);
                            composerImpl5.m0(rememberedValue22);
                        }
                        VolumeDialog.show(playerDialogVolume, disposable26, (wg2) (xh2) rememberedValue22, composerImpl5, 0);
                        composerImpl5.r(false);
                        return unit;
                    } else if (playerDialog instanceof PlayerDialogChapter) {
                        composerImpl5.c0(-1893186353);
                        PlayerDialogChapter playerDialogChapter = (PlayerDialogChapter) playerDialog;
                        boolean z5 = viewState3.chapterOption;
                        boolean changed23 = composerImpl5.i(jobOwner);
                        Object rememberedValue23 = composerImpl5.N();
                        if (changed23 || rememberedValue23 == emptyMarker) {
                            rememberedValue23 = new OneArgReference(1, jobOwner, JobOwner.class, "onChapterClick", "onChapterClick(I)V", 0, (byte) 17);
                            composerImpl5.m0(rememberedValue23);
                        }
                        yg2 disposable27 = (yg2) (xh2) rememberedValue23;
                        boolean changed24 = composerImpl5.i(jobOwner);
                        Object rememberedValue24 = composerImpl5.N();
                        if (changed24 || rememberedValue24 == emptyMarker) {
                            rememberedValue24 = new NoArgReference(0, jobOwner, JobOwner.class, "dismissDialog", "dismissDialog()V", 0, (byte) 5);
                            composerImpl5.m0(rememberedValue24);
                        }
                        ChapterDialog.show(playerDialogChapter, z5, disposable27, (wg2) (xh2) rememberedValue24, composerImpl5, 0);
                        composerImpl5.r(false);
                        return unit;
                    } else if (playerDialog instanceof PlayerDialogSleep) {
                        composerImpl5.c0(-1892915692);
                        SleepState sleepState = ((PlayerDialogSleep) playerDialog).sleepState;
                        boolean changed25 = composerImpl5.i(jobOwner);
                        Object rememberedValue25 = composerImpl5.N();
                        if (changed25 || rememberedValue25 == emptyMarker) {
                            rememberedValue25 = new NoArgReference(0, jobOwner, JobOwner.class, "dismissDialog", "dismissDialog()V", 0, (byte) 6);
                            composerImpl5.m0(rememberedValue25);
                        }
                        wg2 disposable28 = (wg2) (xh2) rememberedValue25;
                        boolean changed26 = composerImpl5.i(jobOwner);
                        Object rememberedValue26 = composerImpl5.N();
                        if (changed26 || rememberedValue26 == emptyMarker) {
                            rememberedValue26 = new NoArgReference(0, jobOwner, JobOwner.class, "incrementSleepTime", "incrementSleepTime()V", 0, (byte) 7);
                            composerImpl5.m0(rememberedValue26);
                        }
                        wg2 disposable29 = (wg2) (xh2) rememberedValue26;
                        boolean changed27 = composerImpl5.i(jobOwner);
                        Object rememberedValue27 = composerImpl5.N();
                        if (changed27 || rememberedValue27 == emptyMarker) {
                            rememberedValue27 = new NoArgReference(0, jobOwner, JobOwner.class, "decrementSleepTime", "decrementSleepTime()V", 0, (byte) 8);
                            composerImpl5.m0(rememberedValue27);
                        }
                        wg2 disposable30 = (wg2) (xh2) rememberedValue27;
                        boolean changed28 = composerImpl5.i(jobOwner);
                        Object rememberedValue28 = composerImpl5.N();
                        if (changed28 || rememberedValue28 == emptyMarker) {
                            rememberedValue28 = new OneArgReference(1, jobOwner, JobOwner.class, "onAcceptSleepTime", "onAcceptSleepTime(I)V", 0, (byte) 18);
                            composerImpl5.m0(rememberedValue28);
                        }
                        yg2 disposable31 = (yg2) (xh2) rememberedValue28;
                        boolean changed29 = composerImpl5.i(jobOwner);
                        Object rememberedValue29 = composerImpl5.N();
                        if (changed29 || rememberedValue29 == emptyMarker) {
                            rememberedValue29 = new NoArgReference(0, jobOwner, JobOwner.class, "onAcceptSleepAtEndOfChapter", "onAcceptSleepAtEndOfChapter()V", 0, (byte) 9);
                            composerImpl5.m0(rememberedValue29);
                        }
                        // The last argument before the composer is always null here.
                        SleepDialog.show(sleepState, disposable28, disposable29, disposable30, disposable31, (wg2) (xh2) rememberedValue29, null, composerImpl5, 0);
                        composerImpl5.r(false);
                        return unit;
                    } else {
                        // A PlayerDialog that is not one of the four tested subtypes throws what
                        // HashCombiner.unmatchedBranch returns. This branch therefore never
                        // returns normally.
                        throw HashCombiner.unmatchedBranch(composerImpl5, -1585108329, false);
                    }
                // Kind 6 emits a header. An outer padded row holds an avatar, a spacer, a weighted
                // column with the title and the subtitle row, and then the body text. capture1 is
                // the HeaderData, and capture2 to capture5 are the body, title, subtitle and
                // separator strings.
                case 6:
                    HeaderData headerData = (HeaderData) this.capture1;
                    String str3 = (String) this.capture2;
                    String str4 = (String) this.capture3;
                    String str5 = (String) this.capture4;
                    String str6 = (String) this.capture5;
                    q01 composer6 = (q01) p0;
                    int intValue6 = ((Integer) p1).intValue();
                    boolean z6 = true;
                    if ((intValue6 & 3) == 2) {
                        z6 = false;
                    }
                    int i3 = intValue6 & 1;
                    ji2 composerImpl6 = (ji2) composer6;
                    if (!composerImpl6.S(i3, z6)) {
                        composerImpl6.V();
                        return unit;
                    }
                    // The outer row is padded by 12 and 12 through StringUtils.a0. It uses the
                    // rd.b arrangement, which the subtitle row reuses, and vertical alignment
                    // vu0.D.
                    d54 paddedModifier = StringUtils.a0(modifierCompanion, 12.0f, 12.0f);
                    b60 verticalAlignment = vu0.D;
                    vq startArrangement = rd.b;
                    pc5 headerRowPolicy = oc5.a(startArrangement, verticalAlignment, composerImpl6, 48);
                    int headerHash = Long.hashCode(composerImpl6.T);
                    ds4 headerLocalMap = composerImpl6.m();
                    d54 headerMaterialized = VolumeDialog.O(composerImpl6, paddedModifier);
                    j01.e.getClass();
                    composerImpl6.g0();
                    if (composerImpl6.S) {
                        composerImpl6.l(nodeConstructor);
                    } else {
                        composerImpl6.p0();
                    }
                    qz0 setterKey = vu0.b0;
                    a62.b0(composerImpl6, setterKey, headerRowPolicy);
                    qz0 setterKey2 = vu0.a0;
                    a62.b0(composerImpl6, setterKey2, headerLocalMap);
                    Integer valueOf3 = headerHash;
                    qz0 setterKey3 = vu0.c0;
                    a62.b0(composerImpl6, setterKey3, valueOf3);
                    a62.Y(composerImpl6);
                    qz0 setterKey4 = vu0.Z;
                    a62.b0(composerImpl6, setterKey4, headerMaterialized);
                    AnimationSpecHolder animationSpecHolder = headerData.avatar;
                    String str7 = headerData.badge;
                    // The avatar is drawn at size 44 with flags 384, then a 16-unit spacer
                    // separates it from the text column.
                    ColorCard.avatar(animationSpecHolder, null, 44.0f, composerImpl6, 384);
                    z32.l(composerImpl6, kw5.o(modifierCompanion, 16.0f));
                    // The column modifier comes from qc5.a() and its arrangement from rd.d with
                    // alignment vu0.F. It is opened with the four setter keys bound just above.
                    d54 columnModifier = qc5.a();
                    xw0 columnPolicy = ww0.a(rd.d, vu0.F, composerImpl6, 0);
                    int columnHash = Long.hashCode(composerImpl6.T);
                    ds4 columnLocalMap = composerImpl6.m();
                    d54 columnMaterialized = VolumeDialog.O(composerImpl6, columnModifier);
                    composerImpl6.g0();
                    if (composerImpl6.S) {
                        composerImpl6.l(nodeConstructor);
                    } else {
                        composerImpl6.p0();
                    }
                    a62.b0(composerImpl6, setterKey, columnPolicy);
                    a62.b0(composerImpl6, setterKey2, columnLocalMap);
                    gz3.u(columnHash, composerImpl6, setterKey3, composerImpl6);
                    a62.b0(composerImpl6, setterKey4, columnMaterialized);
                    // The title style is z07.a applied to the theme's h text style, read through
                    // a62.L.
                    tj6 titleStyle = z07.a(a62.L(composerImpl6).h);
                    long j2;
                    // The title colour depends on the badge. It uses the s colour when badge is
                    // null and the q colour otherwise. Each choice opens its own c0 key, and both
                    // are closed by the r(false) that follows.
                    if (str7 == null) {
                        composerImpl6.c0(-602677780);
                        j2 = a62.I(composerImpl6).s;
                    } else {
                        composerImpl6.c0(-602676251);
                        j2 = a62.I(composerImpl6).q;
                    }
                    composerImpl6.r(false);
                    // The title text is str4, drawn with the colour chosen above.
                    wi6.b(str4, null, j2, null, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composerImpl6, 0, 24960, 110586);
                    // The subtitle row has no padding, uses alignment vu0.C and is nested inside
                    // the column.
                    pc5 subtitleRowPolicy = oc5.a(startArrangement, vu0.C, composerImpl6, 0);
                    int subtitleHash = Long.hashCode(composerImpl6.T);
                    ds4 subtitleLocalMap = composerImpl6.m();
                    d54 subtitleMaterialized = VolumeDialog.O(composerImpl6, modifierCompanion);
                    composerImpl6.g0();
                    if (composerImpl6.S) {
                        composerImpl6.l(nodeConstructor);
                    } else {
                        composerImpl6.p0();
                    }
                    a62.b0(composerImpl6, setterKey, subtitleRowPolicy);
                    a62.b0(composerImpl6, setterKey2, subtitleLocalMap);
                    gz3.u(subtitleHash, composerImpl6, setterKey3, composerImpl6);
                    a62.b0(composerImpl6, setterKey4, subtitleMaterialized);
                    // This copies the theme's k style through tj6.a with default values. The last
                    // argument 16777151 is passed through unchanged.
                    tj6 subtitleStyle = tj6.a(a62.L(composerImpl6).k, 0L, 0L, null, null, 0L, 0L, null, 16777151);
                    long subtitleColor = a62.I(composerImpl6).s;
                    float weight = 1.0f;
                    if (!(1.0f > 0.0)) {
                        dx2.a("invalid weight; must be greater than zero");
                    }
                    // The subtitle str5 gets a weight-1 i93 so that it takes the row width left
                    // beside the separator text.
                    wi6.b(str5, new i93(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false), subtitleColor, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composerImpl6, 0, 24960, 110584);
                    // The separator text, " · " followed by str6, appears only when there is no
                    // badge. With a badge, an empty group keeps the c0/r(false) pairing.
                    if (str7 == null) {
                        composerImpl6.c0(-1510940900);
                        String str9 = " · " + str6;
                        tj6 separatorStyle = a62.L(composerImpl6).k;
                        wi6.b(str9, null, a62.I(composerImpl6).a, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, separatorStyle, composerImpl6, 0, 24576, 114682);
                        composerImpl6.r(false);
                    } else {
                        composerImpl6.c0(-1510729046);
                        composerImpl6.r(false);
                    }
                    // The first r(true) closes the subtitle row and the second closes the column.
                    // The spacer and body text that follow therefore sit in the outer row after
                    // the column.
                    composerImpl6.r(true);
                    composerImpl6.r(true);
                    z32.l(composerImpl6, kw5.o(modifierCompanion, 12.0f));
                    tj6 bodyStyle = a62.L(composerImpl6).n;
                    // The body text str3 uses the n style, the s colour and an fd6 value of 6.
                    wi6.b(str3, null, a62.I(composerImpl6).s, null, 0L, null, 0L, new fd6(6), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl6, 0, 0, 130042);
                    // Closes the outer row opened at the start of this case.
                    composerImpl6.r(true);
                    return unit;
                // Kind 7 hands the two strings, the BackTarget, the yg2 callback and the wg2
                // action to CoroutineBuilders.headerScreen. Only the Integer's non-nullness is
                // checked, and rk4.W(1) is passed on.
                case 7:
                    String str10 = (String) this.capture1;
                    String str11 = (String) this.capture2;
                    BackTarget backTarget = (BackTarget) this.capture4;
                    yg2 callback2 = (yg2) this.capture5;
                    wg2 disposable32 = (wg2) this.capture3;
                    q01 composer7 = (q01) p0;
                    ((Integer) p1).getClass();
                    CoroutineBuilders.headerScreen(str10, str11, backTarget, callback2, disposable32, composer7, rk4.W(1));
                    return unit;
                // Kind 8 emits the bookmark screen and, when a note is being edited, the editor.
                // All handler references are cached per slot and rebuilt only when
                // i(bookmarkTarget) reports true or the cached value is the p01.a marker.
                case 8:
                    BookmarkState bookmarkState = (BookmarkState) this.capture1;
                    BookmarkOwner bookmarkOwner = (BookmarkOwner) this.capture2;
                    TrackSource trackSource2 = (TrackSource) this.capture3;
                    BookmarkTarget bookmarkTarget = (BookmarkTarget) this.capture4;
                    BookmarkHost bookmarkHost = (BookmarkHost) this.capture5;
                    q01 composer8 = (q01) p0;
                    int intValue7 = ((Integer) p1).intValue();
                    boolean z7 = true;
                    if ((intValue7 & 3) == 2) {
                        z7 = false;
                    }
                    int i4 = intValue7 & 1;
                    ji2 composerImpl9 = (ji2) composer8;
                    if (!composerImpl9.S(i4, z7)) {
                        composerImpl9.V();
                        return unit;
                    }
                    boolean changed30 = composerImpl9.i(bookmarkTarget);
                    Object rememberedValue30 = composerImpl9.N();
                    if (changed30 || rememberedValue30 == emptyMarker) {
                        rememberedValue30 = new NoArgReference(0, bookmarkTarget, BookmarkTarget.class, "onCloseClick", "onCloseClick()V", 0, (byte) 19);
                        composerImpl9.m0(rememberedValue30);
                    }
                    wg2 disposable33 = (wg2) (xh2) rememberedValue30;
                    boolean changed31 = composerImpl9.i(bookmarkTarget);
                    Object rememberedValue31 = composerImpl9.N();
                    if (changed31 || rememberedValue31 == emptyMarker) {
                        rememberedValue31 = new OneArgReference(1, bookmarkTarget, BookmarkTarget.class, "onSortChange", "onSortChange$bookmark(Lvoice/features/bookmark/BookmarkSort;)V", 0, (byte) 20);
                        composerImpl9.m0(rememberedValue31);
                    }
                    yg2 disposable34 = (yg2) (xh2) rememberedValue31;
                    boolean changed32 = composerImpl9.i(bookmarkTarget);
                    Object rememberedValue32 = composerImpl9.N();
                    if (changed32 || rememberedValue32 == emptyMarker) {
                        rememberedValue32 = new NoArgReference(0, bookmarkTarget, BookmarkTarget.class, "onSaveClick", "onSaveClick()V", 0, (byte) 24);
                        composerImpl9.m0(rememberedValue32);
                    }
                    wg2 disposable35 = (wg2) (xh2) rememberedValue32;
                    boolean changed33 = composerImpl9.i(bookmarkTarget);
                    Object rememberedValue33 = composerImpl9.N();
                    if (changed33 || rememberedValue33 == emptyMarker) {
                        rememberedValue33 = new OneArgReference(1, bookmarkTarget, BookmarkTarget.class, "onTabChange", "onTabChange$bookmark(Lvoice/features/bookmark/BookmarkTab;)V", 0, (byte) 21);
                        composerImpl9.m0(rememberedValue33);
                    }
                    yg2 onTabChange = (yg2) (xh2) rememberedValue33;
                    // The two content slots are built inline by hs6.L under fixed keys. The first
                    // is a BookmarkRow over the state and target, and the second is a BookmarkList
                    // over the owner and host. They are not cached through N.
                    CoroutineBuilders.bookmarkScreen(bookmarkState, bookmarkOwner, trackSource2, disposable33, disposable34, disposable35, onTabChange, hs6.L(-1044713082, new BookmarkRow(bookmarkState, bookmarkTarget, (byte) 2), composerImpl9), hs6.L(1470772338, new BookmarkList(bookmarkOwner, bookmarkHost, (byte) 10), composerImpl9), composerImpl9, 113246592);
                    NoteState noteEditor = bookmarkState.noteEditor;
                    // The editor is shown only while bookmarkState.noteEditor is non-null. Its
                    // eight handler references sit inside their own keyed group, so they exist
                    // only while that group is emitted.
                    if (noteEditor != null) {
                        composerImpl9.c0(1502016273);
                        boolean changed34 = composerImpl9.i(bookmarkTarget);
                        Object rememberedValue34 = composerImpl9.N();
                        if (changed34 || rememberedValue34 == emptyMarker) {
                            rememberedValue34 = new OneArgReference(1, bookmarkTarget, BookmarkTarget.class, "onNoteChange", "onNoteChange$bookmark(Ljava/lang/String;)V", 0, (byte) 27);
                            composerImpl9.m0(rememberedValue34);
                        }
                        yg2 disposable36 = (yg2) (xh2) rememberedValue34;
                        boolean changed35 = composerImpl9.i(bookmarkTarget);
                        Object rememberedValue35 = composerImpl9.N();
                        if (changed35 || rememberedValue35 == emptyMarker) {
                            rememberedValue35 = new OneArgReference(1, bookmarkTarget, BookmarkTarget.class, "onKindChange", "onKindChange$bookmark(Lvoice/core/data/Bookmark$Kind;)V", 0, (byte) 28);
                            composerImpl9.m0(rememberedValue35);
                        }
                        yg2 onKindChange = (yg2) (xh2) rememberedValue35;
                        boolean changed36 = composerImpl9.i(bookmarkTarget);
                        Object rememberedValue36 = composerImpl9.N();
                        if (changed36 || rememberedValue36 == emptyMarker) {
                            rememberedValue36 = new NoArgReference(0, bookmarkTarget, BookmarkTarget.class, "onMoveEarlier", "onMoveEarlier$bookmark()V", 0, (byte) 25);
                            composerImpl9.m0(rememberedValue36);
                        }
                        wg2 disposable37 = (wg2) (xh2) rememberedValue36;
                        boolean changed37 = composerImpl9.i(bookmarkTarget);
                        Object rememberedValue37 = composerImpl9.N();
                        if (changed37 || rememberedValue37 == emptyMarker) {
                            rememberedValue37 = new NoArgReference(0, bookmarkTarget, BookmarkTarget.class, "onMoveLater", "onMoveLater$bookmark()V", 0, (byte) 20);
                            composerImpl9.m0(rememberedValue37);
                        }
                        wg2 disposable38 = (wg2) (xh2) rememberedValue37;
                        boolean changed38 = composerImpl9.i(bookmarkTarget);
                        Object rememberedValue38 = composerImpl9.N();
                        if (changed38 || rememberedValue38 == emptyMarker) {
                            rememberedValue38 = new NoArgReference(0, bookmarkTarget, BookmarkTarget.class, "onEditorUndo", "onEditorUndo$bookmark()V", 0, (byte) 21);
                            composerImpl9.m0(rememberedValue38);
                        }
                        wg2 disposable39 = (wg2) (xh2) rememberedValue38;
                        boolean changed39 = composerImpl9.i(bookmarkTarget);
                        Object rememberedValue39 = composerImpl9.N();
                        if (changed39 || rememberedValue39 == emptyMarker) {
                            rememberedValue39 = new NoArgReference(0, bookmarkTarget, BookmarkTarget.class, "onEditorDelete", "onEditorDelete$bookmark()V", 0, (byte) 22);
                            composerImpl9.m0(rememberedValue39);
                        }
                        wg2 disposable40 = (wg2) (xh2) rememberedValue39;
                        boolean changed40 = composerImpl9.i(bookmarkTarget);
                        Object rememberedValue40 = composerImpl9.N();
                        if (changed40 || rememberedValue40 == emptyMarker) {
                            rememberedValue40 = new NoArgReference(0, bookmarkTarget, BookmarkTarget.class, "onEditorDone", "onEditorDone$bookmark()V", 0, (byte) 23);
                            composerImpl9.m0(rememberedValue40);
                        }
                        // KeyNormalizer.show receives the editor state first, followed by the
                        // note, kind, move-earlier, move-later, undo, delete and done handlers in
                        // that order.
                        KeyNormalizer.show(noteEditor, disposable36, onKindChange, disposable37, disposable38, disposable39, disposable40, (wg2) (xh2) rememberedValue40, composerImpl9, 0);
                        composerImpl9.r(false);
                    } else {
                        composerImpl9.c0(1502390102);
                        composerImpl9.r(false);
                    }
                    return unit;
                // Kind 9 forwards the RequestHolder, two yg2 callbacks (capture2 then capture5)
                // and two wg2 actions to DelayUtils.requestScreen.
                case 9:
                    RequestHolder requestHolder = (RequestHolder) this.capture1;
                    yg2 callback3 = (yg2) this.capture2;
                    yg2 callback4 = (yg2) this.capture5;
                    wg2 disposable41 = (wg2) this.capture3;
                    wg2 disposable42 = (wg2) this.capture4;
                    q01 composer9 = (q01) p0;
                    ((Integer) p1).getClass();
                    DelayUtils.requestScreen(requestHolder, callback3, callback4, disposable41, disposable42, composer9, rk4.W(1));
                    return unit;
                case 10:
                    return composeDialogContent(p0, p1);
                // Kind 11 mirrors kind 12. It passes the same captures to
                // ReaderScreens.leadingScreen with the same rk4.W(36937) flag, except that
                // capture3 is a LeadingContent instead of a DoubleBar.
                case 11:
                    KeyHolder keyHolder = (KeyHolder) this.capture1;
                    BookProgressCard bookProgressCard = (BookProgressCard) this.capture2;
                    LeadingContent leadingContent = (LeadingContent) this.capture3;
                    CoverBitmapLoader coverBitmapLoader = (CoverBitmapLoader) this.capture4;
                    CodecWrapper codecWrapper2 = (CodecWrapper) this.capture5;
                    q01 composer10 = (q01) p0;
                    ((Integer) p1).getClass();
                    ReaderScreens.leadingScreen(keyHolder, bookProgressCard, leadingContent, coverBitmapLoader, codecWrapper2, composer10, rk4.W(36937));
                    return unit;
                case 12:
                    return composeDrawer(p0, p1);
                case 13:
                    return composeTimeline(p0, p1);
                case 14:
                    return applyDragDelta(p0, p1);
                case 15:
                    return composeRowContent(p0, p1);
                // Kind values outside 0 to 15 parse keyframes. The parser, resources, optional
                // theme, attribute set and a bv1 builder come from the captures. p0 is a value
                // type that may be null, and p1 is the list that receives each keyframe.
                default:
                    XmlResourceParser xmlResourceParser = (XmlResourceParser) this.capture1;
                    Resources resources = (Resources) this.capture2;
                    Resources.Theme theme = (Resources.Theme) this.capture3;
                    AttributeSet attributeSet = (AttributeSet) this.capture4;
                    bv1 valueBuilder = (bv1) this.capture5;
                    jw6 jw = (jw6) p0;
                    List list = (List) p1;
                    // u87.a is the fallback type, used when no type can be resolved at all.
                    jw6 defaultType = u87.a;
                    // The first next() moves past the current event, so the element the parser
                    // stood on is not itself tested as a keyframe.
                    xmlResourceParser.next();
                    // The scan stops when EntryUtils.A returns true, or earlier at the matching
                    // end tag. Events other than keyframe start tags are skipped by the next() at
                    // the bottom of the loop.
                    while (!EntryUtils.A(xmlResourceParser)) {
                        // Event type 3 is XmlPullParser.END_TAG. Reaching the closing
                        // propertyValuesHolder tag ends the scan without consuming further events.
                        if (xmlResourceParser.getEventType() == 3 && StringUtils.x(xmlResourceParser.getName(), "propertyValuesHolder")) {
                            break;
                        }
                        // Event type 2 is XmlPullParser.START_TAG. Only keyframe start tags
                        // produce list entries, and their children are reached by later loop
                        // passes.
                        if (xmlResourceParser.getEventType() == 2 && StringUtils.x(xmlResourceParser.getName(), "keyframe")) {
                            int[] iArr = cz3.f;
                            TypedArray obtainAttributes;
                            // With a theme, the attributes come from obtainStyledAttributes so
                            // theme references resolve. If the theme is null, or that call yields
                            // null, the code falls back to Resources.obtainAttributes without a
                            // theme.
                            if (theme == null || (obtainAttributes = theme.obtainStyledAttributes(attributeSet, iArr, 0, 0)) == null) {
                                obtainAttributes = resources.obtainAttributes(attributeSet, iArr);
                            }
                            jw6 keyframeType;
                            q53 keyframe;
                            try {
                                // When no type is given, it is derived from the valueType
                                // attribute at index 2 (default 4) and the type of the raw value
                                // at index 0, and falls back to u87.a when u87.d returns null. A
                                // given type is used for every keyframe as it is.
                                if (jw == null) {
                                    int valueType = obtainAttributes.getInt(2, 4);
                                    keyframeType = u87.d(new int[]{obtainAttributes.peekValue(0).type}, valueType);
                                    if (keyframeType == null) {
                                        keyframeType = defaultType;
                                    }
                                } else {
                                    keyframeType = jw;
                                }
                                // The keyframe fraction is read from index 3 and defaults to 0.
                                // Its value comes from u87.a at index 1 with the bv1 builder.
                                keyframe = u87.b(obtainAttributes, obtainAttributes.getFloat(3, 0.0f), u87.a(obtainAttributes, resources, theme, 1, valueBuilder), keyframeType, 0);
                            } finally {
                                // The TypedArray is recycled in finally, so it is released even
                                // when reading a value throws. It must not be read after this
                                // point.
                                obtainAttributes.recycle();
                            }
                            // Only the first keyframe's type is kept. Later keyframes do not
                            // change the type that the branch returns.
                            if (firstType == null) {
                                firstType = keyframeType;
                            }
                            list.add(keyframe);
                        }
                        xmlResourceParser.next();
                    }
                    // The returned type is the first keyframe's type when any keyframe was read.
                    // Otherwise it is the given type, or u87.a when that was null as well. For
                    // example, no keyframes and a null p0 return u87.a.
                    if (firstType == null) {
                        if (jw == null) {
                            jw = defaultType;
                        }
                    } else {
                        jw = firstType;
                    }
                    return jw;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException or XmlPullParserException from the parser
            // leave l unchanged in type, even though l declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 4 constructor. Its parameters are ordered differently from the fields, so each
     * assignment names its slot explicitly to match the casts in case 4.
     */
    public DispatchLambda2(ViewState capture2, wg2 capture3, wg2 capture4, wg2 capture5, TitleState capture1) {
        this.kind = (byte) 4;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
        this.capture1 = capture1;
    }

    /**
     * Kind 5 constructor. It places the ViewState, JobOwner, Track, TrackSource and the nullable
     * PlayerDialog in the slots that case 5 reads.
     */
    public DispatchLambda2(ViewState capture2, JobOwner capture3, Track capture1, TrackSource capture4, PlayerDialog capture5) {
        this.kind = (byte) 5;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture1 = capture1;
        this.capture4 = capture4;
        this.capture5 = capture5;
    }

    /**
     * Kind 10 constructor, used by composeDialogContent. Any of the three wg2 arguments may be
     * null, and each one switches off an optional part of the layout.
     */
    public DispatchLambda2(wg2 capture3, wg2 capture4, DocumentRequest capture1, MetricsConfig capture2, wg2 capture5) {
        this.kind = (byte) 10;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture5 = capture5;
    }

    /**
     * Kind 13 constructor, matching the slot types that composeTimeline casts.
     */
    public DispatchLambda2(d54 capture1, f94 capture2, kz0 capture4, a40 capture5, wg2 capture3) {
        this.kind = (byte) 13;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture4 = capture4;
        this.capture5 = capture5;
        this.capture3 = capture3;
    }

    /**
     * Kind 1 constructor. The boolean argument is accepted but not kept in any field.
     */
    public DispatchLambda2(f94 capture1, yg2 capture2, String capture3, String capture4, boolean z, kz0 capture5) {
        this.kind = (byte) 1;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
    }

    /**
     * For kinds passed by the caller in which capture3 is a wg2 and capture5 is a yg2, as cases 2
     * and 7 expect. The int argument is not stored.
     */
    public DispatchLambda2(Object capture1, Object capture2, Object capture4, yg2 capture5, wg2 capture3, int i, byte kind) {
        this.kind = kind;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture4 = capture4;
        this.capture5 = capture5;
        this.capture3 = capture3;
    }

    /**
     * General constructor that fills the slots in order and takes the kind from the caller. It is
     * used where the argument types match the target case's slots directly.
     */
    public DispatchLambda2(Object capture1, Object capture2, Object capture3, Object capture4, Object capture5, byte kind) {
        this.kind = kind;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
    }

    /**
     * Same as the six-argument general constructor, but with an extra int argument that is not
     * stored.
     */
    public DispatchLambda2(Object capture1, Object capture2, Object capture3, Object capture4, Object capture5, int i, byte kind) {
        this.kind = kind;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
    }

    /** Rethrows checked exceptions (such as those from the XML parser) without declaring them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is erased, so the original Throwable is thrown
        // unchanged. The call never returns. Its RuntimeException return type only lets callers
        // write throw sneakyThrow(...) so the compiler accepts that the branch ends.
        throw (T) thrown;
    }
}
