/*
 * Renders one of two composable panels chosen by kind, emitting them through the composer passed
 * as the second argument of d. Kind 0 builds a column with a title, the current value formatted by
 * a DecimalFormat with a × suffix, a row holding step buttons around a slider limited to 0.5–3.5,
 * and a row of toggle buttons, one per entry of ScoreLevels.VALUES. Any other kind builds a column
 * with a title, a ScoreBadge label, a slider from 0 to the badge's maximum and a button enabled
 * only when the badge amount is positive. Handlers are cached in the composer's slots and rebuilt
 * when the values they capture change, and the step buttons, level buttons, slider drags and badge
 * button all receive handlers built around onSelect.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Iterator;
import java.util.List;

public final class ScoreContentRenderer implements nh2 {
    public final byte kind;
    /**
     * A DecimalFormat when kind is 0 and a ScoreBadge otherwise; d casts it accordingly, so a
     * payload of the other type fails with ClassCastException.
     */
    public final Object payload;
    /**
     * For kind 0 the current value, which seeds the slider, enables the step buttons and decides
     * which level is selected; for other kinds it is only passed to rt.f.
     */
    public final float value;
    /**
     * Captured by the step, slider-drag, level and badge-button handlers built in d.
     */
    public final yg2 onSelect;

    public ScoreContentRenderer(Object currentValue, float initialChange, yg2 onValueChange, byte kind) {
        this.kind = kind;
        this.payload = currentValue;
        this.value = initialChange;
        this.onSelect = onValueChange;
    }

    @Override
    public final Object d(Object scope, Object composer, Object changed) {
        byte kind = this.kind;
        iu6 unit = iu6.a;
        j73 nodeFactory = p73.c0;
        a54 modifier = a54.m;
        xl0 emptyMarker = p01.a;
        yg2 onSelect = this.onSelect;
        float value = this.value;
        Object payload = this.payload;
        // kind 0 shows the level selector, any other kind the badge editor
        switch (kind) {
            case 0:
                {
                    Format formatter = (DecimalFormat) payload;
                    zw0 columnScope = (zw0) scope;
                    q01 currentComposer = (q01) composer;
                    int intValue = (Integer) changed;
                    List levels = ScoreLevels.VALUES;
                    columnScope.getClass();
                    // Bits 0 and 4 of changed drive the skip test: changed 16 gives 16 & 0x11 = 16
                    // and so false, while 17 gives 17 and true; composerImpl.S gets this together
                    // with bit 0 and decides whether anything is emitted.
                    boolean notSkipping = (intValue & 0x11) != 16;
                    ji2 composerImpl = (ji2) currentComposer;
                    if (composerImpl.S(intValue & 1, notSkipping)) {
                        e72 fillWidth = kw5.a;
                        d54 headerModifier = a13.d0(a13.b0(fillWidth, 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
                        a60 horizontalAlignment = vu0.G;
                        xw0 columnPolicy = ww0.a(rd.d, horizontalAlignment, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.T);
                        ds4 localMap = composerImpl.m();
                        d54 materializedModifier = rt.O(composerImpl, headerModifier);
                        j01.e.getClass();
                        // Opens a layout node for the column: when composerImpl.S is set a new
                        // node is created with nodeFactory, otherwise p0 is used instead; the
                        // policy, locals, key hash and modifier are then written to it in that
                        // order.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        qz0 setPolicy = vu0.b0;
                        a62.b0(composerImpl, setPolicy, columnPolicy);
                        qz0 setLocals = vu0.a0;
                        a62.b0(composerImpl, setLocals, localMap);
                        Integer integer = hashCode;
                        qz0 setKeyHash = vu0.c0;
                        a62.b0(composerImpl, setKeyHash, integer);
                        a62.Y(composerImpl);
                        qz0 setModifier = vu0.Z;
                        a62.b0(composerImpl, setModifier, materializedModifier);
                        // The title text comes from qz1.z0 with a fixed id and is drawn across the
                        // full width in the theme's style u.
                        String title = qz1.z0(2131755419, composerImpl);
                        vu1 themeLocal = fr3.b;
                        tj6 titleStyle = ((cr3) composerImpl.k(themeLocal)).b.u;
                        wi6.b(title, fillWidth, 0L, null, 0L, null, 0L, new fd6(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 130044);
                        z32.l(composerImpl, kw5.e(modifier, 16.0F));
                        // Shows the value through the DecimalFormat followed by a multiplication
                        // sign, styled from the theme.
                        w52.i(formatter.format(Float.valueOf(value)) + "\u00d7", ((cr3) composerImpl.k(themeLocal)).b.p, null,
                                ((cr3) composerImpl.k(themeLocal)).a.a, composerImpl, 0);
                        z32.l(composerImpl, kw5.e(modifier, 16.0F));
                        b60 verticalAlignment = vu0.D;
                        pc5 rowPolicy = oc5.a(rd.b, verticalAlignment, composerImpl, 48);
                        int rowHashCode = Long.hashCode(composerImpl.T);
                        ds4 rowLocalMap = composerImpl.m();
                        d54 rowModifier = rt.O(composerImpl, modifier);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        a62.b0(composerImpl, setPolicy, rowPolicy);
                        a62.b0(composerImpl, setLocals, rowLocalMap);
                        // gz3.u writes the row's key hash through setKeyHash, where the column
                        // used a62.b0 followed by a62.Y.
                        gz3.u(rowHashCode, composerImpl, setKeyHash, composerImpl);
                        a62.b0(composerImpl, setModifier, rowModifier);
                        // The decrease handler is taken from the composer's next slot and rebuilt
                        // only when onSelect or value has changed or the slot still holds the
                        // empty marker; slots are read in sequence, so adding or reordering cached
                        // handlers shifts which slot each one reads.
                        boolean decreaseChanged = composerImpl.g(onSelect) | composerImpl.d(value);
                        Object decrease = composerImpl.N();
                        if (decreaseChanged || decrease == emptyMarker) {
                            decrease = new ScoreStepAction(onSelect, value, (byte) 0);
                            composerImpl.m0(decrease);
                        }
                        // The decrease button is disabled once value reaches the lower slider
                        // bound: 0.5 disables it, 0.6 keeps it enabled.
                        qz1.b((wg2) decrease, xj1.q(composerImpl), null, value > 0.5F, null, hs6.g, composerImpl, 1572864, 52);
                        // The slider state starts at value and is limited to 0.5 through 3.5.
                        vy5 sliderState = uy5.d(value, new iu0(0.5F, 3.5F), composerImpl);
                        boolean syncChanged = composerImpl.i(sliderState) | composerImpl.d(value);
                        Object sync = composerImpl.N();
                        if (syncChanged || sync == emptyMarker) {
                            // Rebuilt when the slider state or value changes, then handed to p20.n
                            // with the composer.
                            sync = new ScoreSliderChange(sliderState, value);
                            composerImpl.m0(sync);
                        }
                        p20.n((wg2) sync, composerImpl);
                        d54 sliderModifier = a13.b0(qc5.a(), 12.0F, 0.0F, 2);
                        boolean dragChanged = composerImpl.i(sliderState) | composerImpl.g(onSelect);
                        Object drag = composerImpl.N();
                        if (dragChanged || drag == emptyMarker) {
                            // The drag handler ties the slider state to onSelect and is rebuilt
                            // only when either of those changes.
                            drag = new ScoreSliderDrag(sliderState, onSelect, (byte) 2);
                            composerImpl.m0(drag);
                        }
                        uy5.a(sliderState, (yg2) drag, sliderModifier, false, null, null, null, null, composerImpl, 8);
                        boolean increaseChanged = composerImpl.g(onSelect) | composerImpl.d(value);
                        Object increase = composerImpl.N();
                        if (increaseChanged || increase == emptyMarker) {
                            increase = new ScoreStepAction(onSelect, value, (byte) 1);
                            composerImpl.m0(increase);
                        }
                        // Mirrors the decrease button at the upper bound: 3.5 disables it, 3.4
                        // leaves it enabled.
                        qz1.b((wg2) increase, xj1.q(composerImpl), null, value < 3.5F, null, hs6.h, composerImpl, 1572864, 52);
                        // Closes the row holding the step buttons and the slider.
                        composerImpl.r(true);
                        z32.l(composerImpl, kw5.e(modifier, 16.0F));
                        float spacing = yk0.a;
                        // The button row spaces its children by yk0.a.
                        pc5 buttonRowPolicy = oc5.a(new yq(spacing, new f((byte) 6)), vu0.C, composerImpl, 0);
                        int buttonRowHashCode = Long.hashCode(composerImpl.T);
                        ds4 buttonRowLocalMap = composerImpl.m();
                        d54 buttonRowModifier = rt.O(composerImpl, fillWidth);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        a62.b0(composerImpl, setPolicy, buttonRowPolicy);
                        a62.b0(composerImpl, setLocals, buttonRowLocalMap);
                        gz3.u(buttonRowHashCode, composerImpl, setKeyHash, composerImpl);
                        a62.b0(composerImpl, setModifier, buttonRowModifier);
                        // A group with a fixed key wraps the loop so that the varying number of
                        // level buttons stays inside one group.
                        composerImpl.c0(702416879);
                        Iterator iterator = levels.iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            Object level = iterator.next();
                            int nextIndex = i + 1;
                            if (i < 0) {
                                wh0.b0();
                                throw null;
                            }
                            float floatValue = ((Number) level).floatValue();
                            // Levels match within 0.01, so a value of 1.005 selects a level of 1.0
                            // while 1.02 does not.
                            boolean selected = Math.abs(value - floatValue) < 0.01F;
                            boolean selectChanged = composerImpl.g(onSelect) | composerImpl.d(floatValue);
                            Object select = composerImpl.N();
                            // Each level's handler is keyed on onSelect and that level's value, so
                            // a change of the current value alone keeps the cached handlers.
                            if (selectChanged || select == emptyMarker) {
                                select = new ScoreLevelSelect(onSelect, floatValue, (byte) 1);
                                composerImpl.m0(select);
                            }
                            yg2 onClick = (yg2) select;
                            d54 itemModifier = qc5.a();
                            // This semantics handler is keyed on nothing: it is created only while
                            // its slot is empty and reused on later passes.
                            Object semantics = composerImpl.N();
                            if (semantics == emptyMarker) {
                                semantics = new ScoreNoop((byte) 6);
                                composerImpl.m0(semantics);
                            }
                            d54 semanticsModifier = nm5.b(itemModifier, false, (yg2) semantics);
                            hn6 shape;
                            // The first button gets yk0.a(), the last yk0.c() and the rest
                            // yk0.b(); with a single level only the first-button shape is used,
                            // and each choice sits in its own keyed group.
                            if (i == 0) {
                                composerImpl.c0(1837273766);
                                shape = yk0.a();
                                composerImpl.r(false);
                            } else if (i == levels.size() - 1) {
                                composerImpl.c0(1837276711);
                                shape = yk0.c();
                                composerImpl.r(false);
                            } else {
                                composerImpl.c0(1837279077);
                                shape = yk0.b();
                                composerImpl.r(false);
                            }
                            // Each toggle's label is built by ScoreLabel from the formatter and
                            // that level's value.
                            t02.h(selected, onClick, semanticsModifier, 0.0F, false, shape, null, null, null,
                                    hs6.L(-1389927388, new ScoreLabel(formatter, floatValue, (byte) 2), composerImpl), composerImpl, 0, 384, 4024);
                            i = nextIndex;
                        }
                        // Finishes the groups and nodes still open in this branch before
                        // returning.
                        gz3.z(composerImpl, false, true, true);
                    } else {
                        // When composerImpl.S reports no work, V is called and nothing is emitted
                        // on this pass.
                        composerImpl.V();
                    }
                    return unit;
                }
            default:
                {
                    ScoreBadge badge = (ScoreBadge) payload;
                    zw0 columnScope = (zw0) scope;
                    q01 currentComposer = (q01) composer;
                    int intValue = (Integer) changed;
                    columnScope.getClass();
                    // Applies the same skip test on bits 0 and 4 as kind 0.
                    boolean notSkipping = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    ji2 composerImpl = (ji2) currentComposer;
                    if (composerImpl.S(skipFlag, notSkipping)) {
                        e72 fillWidth = kw5.a;
                        d54 headerModifier = a13.d0(a13.b0(fillWidth, 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
                        a60 horizontalAlignment = vu0.G;
                        xw0 columnPolicy = ww0.a(rd.d, horizontalAlignment, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.T);
                        ds4 localMap = composerImpl.m();
                        d54 materializedModifier = rt.O(composerImpl, headerModifier);
                        j01.e.getClass();
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        a62.b0(composerImpl, vu0.b0, columnPolicy);
                        a62.b0(composerImpl, vu0.a0, localMap);
                        Integer integer = hashCode;
                        a62.b0(composerImpl, vu0.c0, integer);
                        a62.Y(composerImpl);
                        a62.b0(composerImpl, vu0.Z, materializedModifier);
                        String title = qz1.z0(2131755416, composerImpl);
                        vu1 themeLocal = fr3.b;
                        tj6 titleStyle = ((cr3) composerImpl.k(themeLocal)).b.u;
                        wi6.b(title, fillWidth, 0L, null, 0L, null, 0L, new fd6(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 130044);
                        z32.l(composerImpl, kw5.e(modifier, 16.0F));
                        String label = badge.label;
                        float amount = badge.amount;
                        // The badge label is shown with a leading plus sign, so a label of 5
                        // becomes +5.
                        w52.i("+".concat(label), ((cr3) composerImpl.k(themeLocal)).b.q, null, ((cr3) composerImpl.k(themeLocal)).a.a, composerImpl, 0);
                        z32.l(composerImpl, kw5.e(modifier, 20.0F));
                        // rt.f receives this renderer's value, not the badge amount.
                        rt.f(value, null, composerImpl, 0);
                        z32.l(composerImpl, kw5.e(modifier, 12.0F));
                        float maxAmount = badge.maxAmount;
                        // The slider starts at the badge amount and runs from 0 to
                        // badge.maxAmount.
                        vy5 sliderState = uy5.d(amount, new iu0(0.0F, maxAmount), composerImpl);
                        // Rebuilt when the slider state or the badge changes, then handed to p20.n
                        // with the composer.
                        boolean syncChanged = composerImpl.i(sliderState) | composerImpl.i(badge);
                        Object sync = composerImpl.N();
                        if (syncChanged || sync == emptyMarker) {
                            sync = new ScoreBadgeChange(sliderState, badge, (byte) 20);
                            composerImpl.m0(sync);
                        }
                        p20.n((wg2) sync, composerImpl);
                        boolean dragChanged = composerImpl.i(sliderState) | composerImpl.g(onSelect);
                        Object drag = composerImpl.N();
                        if (dragChanged || drag == emptyMarker) {
                            drag = new ScoreSliderDrag(sliderState, onSelect, (byte) 3);
                            composerImpl.m0(drag);
                        }
                        uy5.a(sliderState, (yg2) drag, fillWidth, false, null, null, null, null, composerImpl, 392);
                        z32.l(composerImpl, kw5.e(modifier, 12.0F));
                        // The button is enabled only for a positive amount, so 0 disables it; the
                        // amount is read once per pass from the badge.
                        boolean enabled = amount > 0.0F;
                        im4 contentPadding = tk0.a;
                        fl0 buttonColors = tk0.j(composerImpl);
                        boolean clickChanged = composerImpl.g(onSelect);
                        Object click = composerImpl.N();
                        if (clickChanged || click == emptyMarker) {
                            // The click handler captures only onSelect, so it is rebuilt only when
                            // onSelect changes or its slot is empty.
                            click = new ScoreButtonClick(onSelect, (byte) 10);
                            composerImpl.m0(click);
                        }
                        wh0.f((wg2) click, buttonColors, null, enabled, null, null, null, null, p20.e, composerImpl, 805306368, 500);
                        // Closes the column opened for the badge editor.
                        composerImpl.r(true);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
        }
    }
}
