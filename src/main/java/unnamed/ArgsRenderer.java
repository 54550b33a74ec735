/*
 * Runs one of six behaviours in b, chosen by the kind byte. The six Object fields hold that
 * behaviour's arguments and are cast to the types it expects only when b runs. Kind 0 adds either
 * one "empty" item or one keyed item per chapter to the scope it is given. Kinds 1, 2 and 4 draw
 * onto the ms1 argument, using sizes read from packed float pairs. Kind 3 places each placeable
 * against its matching measurable. Any other kind wraps a product drawer in a Launcher and returns
 * whatever the im0 argument's a produces. The drawing branches pair each context.z().i() with a
 * later call that hands savedSize back, and undo each x offset in a finally block, so one item's
 * transforms never carry into the next.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The same class serves every kind, so the meaning and type of each field depend on kind alone.
 * The constructor checks nothing; a field of the wrong type only fails with ClassCastException
 * once b casts it.
 */
public final class ArgsRenderer implements yg2 {
    /**
     * Values 0 to 4 pick their own branch of b; every other value, negative ones included, runs
     * the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind is the last parameter, after the six positional values, and the values are stored in
     * the order given.
     */
    public ArgsRenderer(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object b(Object arg) {
        // Every branch returns this value, except two: the default branch, which returns
        // cacheScope.a's result, and kind 1 with an unmatched variant, which returns null.
        Object result = iu6.a;
        switch (this.kind) {
            case 0: {
                ChapterSource provider = (ChapterSource) this.first;
                ChapterList chapterList = (ChapterList) this.second;
                List chapters = chapterList.chapters;
                yg2 headerRenderer = (yg2) this.third;
                yg2 itemRenderer = (yg2) this.fourth;
                yg2 footerRenderer = (yg2) this.fifth;
                gp4 state = (gp4) this.sixth;
                bc3 scope = (bc3) arg;
                // With a null provider the scope gets no items at all, but result is still
                // returned.
                if (provider != null) {
                    ScrollDelegate scrollTarget = new ScrollDelegate(state, (byte) 5);
                    d54 modifier = kw5.q(a54.m, 640.0F, 1).B(kw5.a);
                    // An empty chapter list produces exactly one item, under the fixed key
                    // "empty", built from the scroll target, the modifier and the provider.
                    if (chapters.isEmpty()) {
                        Delegate wrapped = new Delegate(scrollTarget, modifier, provider, (byte) 6);
                        kz0 item = new kz0(-1892291033, true, wrapped);
                        bc3.q0(scope, "empty", item, 2);
                    } else {
                        Wrapper lambda = new Wrapper((byte) 9);
                        // The count, the content provider, the key provider and the item renderer
                        // all read the same chapters list. If that list changed after this point,
                        // the count would no longer match what the providers index.
                        int itemCount = chapters.size();
                        ItemContentProvider itemContent = new ItemContentProvider(lambda, chapters, (byte) 11);
                        ItemKeyProvider itemKey = new ItemKeyProvider(chapters, (byte) 1);
                        ItemRenderer itemContentProvider = new ItemRenderer(chapters, chapterList, headerRenderer, itemRenderer, footerRenderer, modifier, provider);
                        scope.r0(itemCount, itemContent, itemKey, new kz0(2039820996, true, itemContentProvider));
                    }
                }
                return result;
            }
            case 1: {
                Variant variant = (Variant) this.first;
                ColorSchemeValues scheme = (ColorSchemeValues) this.second;
                ag top = (ag) this.third;
                ag bottom = (ag) this.fourth;
                ColorSchemeValues altScheme = (ColorSchemeValues) this.fifth;
                ag alpha = (ag) this.sixth;
                ms1 drawScope = (ms1) arg;
                // The ordinal selects the backdrop: 0 draws scheme and then altScheme, 1 draws
                // only scheme, and 2 draws only altScheme.
                switch (variant.ordinal()) {
                    case 0: {
                        ThumbBackdrops.drawBackdrop(drawScope, scheme, top, bottom);
                        // alpha is rebuilt on every call from the two float halves of
                        // drawScope.h(): the high half H and the low half L give the points (H,
                        // 0), (H, L) and (0, L).
                        alpha.k();
                        alpha.h(Float.intBitsToFloat((int) (drawScope.h() >> 32)), 0.0F);
                        alpha.g(Float.intBitsToFloat((int) (drawScope.h() >> 32)),
                                Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)));
                        alpha.g(0.0F, Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)));
                        alpha.d();
                        cp context = drawScope.r0();
                        long savedSize = context.F();
                        context.z().i();
                        // The second backdrop is drawn while alpha is passed, with 1, to
                        // context.n's g. The finally block hands savedSize back even when drawing
                        // throws, so that state does not reach later draws.
                        try {
                            ((os3) context.n).g(alpha, 1);
                            ThumbBackdrops.drawBackdrop(drawScope, altScheme, top, bottom);
                        } finally {
                            gz3.x(context, savedSize);
                        }
                        break;
                    }
                    case 1: {
                        ThumbBackdrops.drawBackdrop(drawScope, scheme, top, bottom);
                        break;
                    }
                    case 2: {
                        ThumbBackdrops.drawBackdrop(drawScope, altScheme, top, bottom);
                        break;
                    }
                    // An ordinal beyond 2 calls f.a() and makes b return null in place of iu6.a.
                    default: {
                        f.a();
                        result = null;
                        break;
                    }
                }
                return result;
            }
            case 2: {
                wg2 elapsed = (wg2) this.first;
                ColorSchemeValues scheme = (ColorSchemeValues) this.second;
                ag thumb = (ag) this.third;
                ArrayList colors = (ArrayList) this.fourth;
                List pulses = (List) this.fifth;
                List scales = (List) this.sixth;
                ms1 lambda = (ms1) arg;
                List blobs = BlobSpecs.blobSpecs;
                float t = ((Number) elapsed.a()).floatValue();
                // Example: with high half 1000, low half 2000 and m0(340) giving 340, minVal is
                // min(800, 2600, 340) = 340, and visibleHeight is min(1120, 210.8) = 210.8.
                float weightedHeight = Float.intBitsToFloat((int) (lambda.h() >> 32)) * 0.8F;
                float heightFromWidth = Float.intBitsToFloat((int) (lambda.h() & 0xffffffffL)) * 1.3F;
                float maxHeight = lambda.m0(340.0F);
                float minVal = Math.min(Math.min(weightedHeight, heightFromWidth), maxHeight);
                float visibleHeight = Math.min(Float.intBitsToFloat((int) (lambda.h() & 0xffffffffL)) * 0.56F, minVal * 0.62F);
                float topInset = lambda.m0(12.0F);
                // centerY adds half of visibleHeight to the low half of D0(); baseTop is the high
                // half of D0() minus half of minVal. Both anchor the ring positions and the final
                // bar.
                float centerY = visibleHeight / 2.0F + Float.intBitsToFloat((int) (lambda.D0() & 0xffffffffL));
                float baseTop = Float.intBitsToFloat((int) (lambda.D0() >> 32)) - minVal / 2.0F;
                for (RingSpec ring : (List<RingSpec>) BlobSpecs.ringSpecs) {
                    // sin scaled by 0.5 and shifted by 0.5 keeps phase inside [0, 1], and each
                    // ring uses its own speed and phase offset.
                    float phase = (float) Math.sin(ring.speed * t + ring.phase) * 0.5F + 0.5F;
                    float diameter = gz3.b(phase, 0.4F, 0.6F, lambda.m0(ring.sizeDp));
                    // Subtracting half the diameter turns the ring's scaled position into a
                    // top-left corner. xFactor scales minVal, and yFactor moves the ring up from
                    // centerY in units of visibleHeight.
                    float left = ring.xFactor * minVal + baseTop - diameter / 2.0F;
                    float top = centerY - ring.yFactor * visibleHeight - diameter / 2.0F;
                    ((os3) lambda.r0().n).x(left, top);
                    // The outer finally shifts back by (-left, -top), so each ring starts from the
                    // same origin whatever happens while it is drawn.
                    try {
                        cp context = lambda.r0();
                        long savedSize = context.F();
                        context.z().i();
                        try {
                            ((os3) context.n).u(diameter, diameter, 0L);
                            // The fourth argument, 0.7 * phase + 0.3, stays between 0.3 and 1.0 as
                            // phase runs from 0 to 1.
                            ms1.Q0(lambda, thumb, scheme.primary, 0.7F * phase + 0.3F, null, 56);
                        } finally {
                            context.z().q();
                            context.V(savedSize);
                        }
                    } finally {
                        ((os3) lambda.r0().n).x(-left, -top);
                    }
                }
                // Row layout: rowWidth is 0.86 of minVal. One barHeight gap sits between each pair
                // of neighbouring blobs. The rest of the width is split in proportion to each
                // blob's weight.
                float barHeight = lambda.m0(5.0F);
                float usableHeight = visibleHeight * 0.18F;
                float totalGap = barHeight * (float) (blobs.size() - 1);
                Iterator iterator2 = blobs.iterator();
                double totalWeight = 0.0;
                while (iterator2.hasNext()) {
                    totalWeight += (double) ((BlobSpec) iterator2.next()).weight;
                }
                float rowWidth = 0.86F * minVal;
                // usableHeight comes off the budget once, while each reversed blob moves x right
                // by usableHeight. Example: minVal 340, three blobs and total weight 4 give 292.4
                // − 10 − 37.944 = 244.456, so unit = 61.114.
                float availableWinWidth = rowWidth - totalGap - usableHeight;
                // With no blobs, totalWeight is 0 and unit is not finite. The drawing loop below
                // never runs in that case, so the value goes unused.
                float unit = availableWinWidth / (float) totalWeight;
                float x = Float.intBitsToFloat((int) (lambda.D0() >> 32)) - rowWidth / 2.0F;
                Iterator colorsIterator = blobs.iterator();
                int index = 0;
                while (colorsIterator.hasNext()) {
                    Object element = colorsIterator.next();
                    int nextIndex = index + 1;
                    // index only turns negative if the int counter overflows; wh0.b0() is then
                    // called and throw null raises a NullPointerException.
                    if (index < 0) {
                        wh0.b0();
                        throw null;
                    }
                    BlobSpec blob = (BlobSpec) element;
                    boolean reversed = blob.reversed;
                    float winWidth = blob.weight * unit;
                    float barH = blob.offset * visibleHeight;
                    if (reversed) {
                        x += usableHeight;
                    }
                    // colors, pulses and scales are read at the same index as blobs, so each needs
                    // at least blobs.size() entries; a shorter list makes get throw.
                    jo4 colorPair = (jo4) colors.get(index);
                    long color1 = ((hv0) colorPair.m).a;
                    long color2 = ((hv0) colorPair.n).a;
                    // sweep and scale take absolute values, so negative animated values raise the
                    // thumb just as positive ones do.
                    float sweep = Math.abs(((Number) ((si) pulses.get(index)).c.n.getValue()).floatValue());
                    float scale = Math.abs(((Number) ((si) scales.get(index)).c.n.getValue()).floatValue());
                    // barY grows with both scale and sweep; thumbCenterY is then centerY minus the
                    // blob's height minus barY.
                    float barY = lambda.m0(22.0F) * scale + (centerY + barH) * sweep;
                    // The tilt alternates sign: even indices lean +18 and odd ones −18, each times
                    // sweep. At sweep 0 the thumb is upright.
                    float tilt = (index % 2 == 0 ? 18.0F : -18.0F) * sweep;
                    float thumbCenterY = centerY - barH - barY;
                    float tiltOffset = tilt;
                    // A reversed blob gets an extra −16 * (1 − sweep), so it is tilted most when
                    // sweep is 0 and that extra vanishes at sweep 1.
                    if (reversed) {
                        tiltOffset -= 16.0F * (1.0F - sweep);
                    }
                    // pivot packed as two float bit patterns (x in the high half, y in the low half)
                    long pivot = reversed
                            ? (long) Float.floatToRawIntBits(x + winWidth) << 32
                                    | Float.floatToRawIntBits(centerY - barY) & 0xffffffffL
                            : (long) Float.floatToRawIntBits(winWidth / 2.0F + x) << 32
                                    | Float.floatToRawIntBits(barH / 2.0F + thumbCenterY) & 0xffffffffL;
                    // On failure the catch hands savedSize back through gz3.x and rethrows. On
                    // success the explicit q() and V(savedSize) calls below do the same before x
                    // moves on.
                    cp context = lambda.r0();
                    long savedSize = context.F();
                    context.z().i();
                    try {
                        ((os3) context.n).t(pivot, tiltOffset);
                        BlobSpecs.drawThumb(x, thumbCenterY, winWidth, barH, blob.phase, color1, color2, lambda);
                    } catch (Throwable e) {
                        gz3.x(context, savedSize);
                        throw e;
                    }
                    context.z().q();
                    context.V(savedSize);
                    // x moves past this blob's width plus one barHeight gap, which matches the
                    // totalGap budgeted above.
                    x += winWidth + barHeight;
                    index = nextIndex;
                }
                float halfInset = topInset / 2.0F;
                // The bar gets the packed pairs (baseTop, centerY), (minVal, topInset) and
                // (halfInset, halfInset), so its corner value is half of topInset on both axes.
                ms1.z(lambda, scheme.surface,
                        (long) Float.floatToRawIntBits(baseTop) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(minVal) << 32 | Float.floatToRawIntBits(topInset) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(halfInset) << 32 | Float.floatToRawIntBits(halfInset) & 0xffffffffL,
                        null, 0.0F, 240);
                return result;
            }
            case 3: {
                et4[] placeables = (et4[]) this.first;
                List measurables = (List) this.second;
                s03 measureScope = (as3) this.third;
                n65 offsetHolder = (n65) this.fourth;
                n65 offsetHolder2 = (n65) this.fifth;
                mi0 alignmentHolder = (mi0) this.sixth;
                dt4 placementScope = (dt4) arg;
                int index = 0;
                // measurables is read at the index of each placeable, so it must have at least as
                // many entries as the array. Every placement shares the same layout direction, the
                // two offsets and the alignment.
                for (et4 placeable : placeables) {
                    ki0.d(placementScope, placeable, (ur3) measurables.get(index), measureScope.getLayoutDirection(),
                            offsetHolder.m, offsetHolder2.m, alignmentHolder.a);
                    index++;
                }
                return result;
            }
            case 4: {
                wg2 elapsed = (wg2) this.first;
                ColorSchemeValues scheme = (ColorSchemeValues) this.second;
                si gate = (si) this.third;
                ArrayList colors = (ArrayList) this.fourth;
                List pulses = (List) this.fifth;
                ag thumb = (ag) this.sixth;
                ms1 lambda = (ms1) arg;
                float t = ((Number) elapsed.a()).floatValue();
                float headWeight = Float.intBitsToFloat((int) (lambda.h() >> 32)) * 0.62F;
                float headHeight = Float.intBitsToFloat((int) (lambda.h() & 0xffffffffL)) * 0.95F;
                float maxWidth = lambda.m0(300.0F);
                // Example: high half 1000, low half 400 and m0(300) giving 300 lead to headWidth =
                // min(620, 380, 300) = 300. Then headHeight2 = 234, angle = 24, sideInset = 18 and
                // radius = 108.
                float headWidth = Math.min(Math.min(headWeight, headHeight), maxWidth);
                float headHeight2 = 0.78F * headWidth;
                float topLeft = Float.intBitsToFloat((int) (lambda.D0() >> 32)) - headWidth / 2.0F;
                float topTop = Float.intBitsToFloat((int) (lambda.D0() & 0xffffffffL)) - headHeight2 / 2.0F;
                float angle = 0.08F * headWidth;
                float headTop = topTop + angle;
                // angle is used for both halves of cornerRadii, so every shape below that takes
                // cornerRadii gets equal x and y corner values.
                long cornerRadii = (long) Float.floatToRawIntBits(angle) << 32 | Float.floatToRawIntBits(angle) & 0xffffffffL;
                long surface = scheme.surface;
                float sideInset = 0.06F * headWidth;
                float radius = headWidth * 0.36F;
                // Two surface shapes form the head. The first is radius wide and 0.3 of
                // headHeight2 tall, inset by sideInset. The second spans headWidth and starts 0.12
                // of headHeight2 lower.
                ms1.z(lambda, surface,
                        (long) Float.floatToRawIntBits(topLeft + sideInset) << 32
                        | Float.floatToRawIntBits(headTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(radius) << 32
                        | Float.floatToRawIntBits(headHeight2 * 0.3F) & 0xffffffffL, cornerRadii, null, 0.0F, 240);
                ms1.z(lambda, scheme.surface,
                        (long) Float.floatToRawIntBits(topLeft) << 32
                        | Float.floatToRawIntBits(0.12F * headHeight2 + headTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(headWidth) << 32
                        | Float.floatToRawIntBits(0.88F * headHeight2) & 0xffffffffL, cornerRadii, null, 0.0F, 240);
                Iterator iterator = LoadingDotsKt.stops.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        wh0.b0();
                        throw null;
                    }
                    DotSpec dot = (DotSpec) element;
                    jo4 colorPair = (jo4) colors.get(index);
                    long color1 = ((hv0) colorPair.m).a;
                    long color2 = ((hv0) colorPair.n).a;
                    float indexF = index;
                    // Each dot bobs by at most 0.025 of headWidth. Its index shifts the sine's
                    // phase, so neighbouring dots are out of step.
                    float yShift = (float) Math.sin(1.9F * indexF + 2.2F * t) * headWidth * 0.025F;
                    float pulse = ((Number) ((si) pulses.get(index)).c.n.getValue()).floatValue();
                    float dotWidth = headWidth * 0.27F;
                    float dotLeft = dot.xFactor * headWidth + topLeft;
                    float halfDot = dotWidth / 2.0F;
                    float dotX = dotLeft - halfDot;
                    // A pulse of 1 lifts the dot by 0.34 of headWidth and scales it to 2.6 times
                    // its base scale. A pulse of 0 leaves both unchanged.
                    float dotY = headHeight2 * 0.02F + headTop + yShift - pulse * headWidth * 0.34F;
                    float baseScale = dot.scale;
                    float scale = pulse * baseScale * 1.6F + baseScale;
                    // The pivot is the dot's horizontal centre at dotY + radius, so the scaling
                    // grows away from that point.
                    long pivot = (long) Float.floatToRawIntBits(dotX + halfDot) << 32
                            | Float.floatToRawIntBits(dotY + radius) & 0xffffffffL;
                    cp context = lambda.r0();
                    long savedSize = context.F();
                    context.z().i();
                    try {
                        ((os3) context.n).u(scale, scale, pivot);
                        LoadingDotsKt.drawDot(t + indexF, dotX, dotY, dotWidth, radius, color1, color2, lambda);
                    } finally {
                        gz3.x(context, savedSize);
                    }
                    index = nextIndex;
                }
                float eyeY = headHeight2 * 0.36F + headTop;
                mk animationState = gate.c;
                // Both reads come from the same animationState.n, so one value v drives both axes.
                // For example, v = 1 gives faceScaleX 1.04 and faceScaleY 0.7.
                kp4 mentorScaleX = animationState.n;
                kp4 mentorScaleY = animationState.n;
                float faceScaleX = ((Number) mentorScaleX.getValue()).floatValue() * 0.04F + 1.0F;
                float faceScaleY = 1.0F - ((Number) mentorScaleY.getValue()).floatValue() * 0.3F;
                float centerX = Float.intBitsToFloat((int) (lambda.D0() >> 32));
                float headBottom = headTop + headHeight2;
                // The face scales about the bottom centre of the head, so changes to faceScaleY
                // move its top edge while the bottom stays put.
                long pivot = (long) Float.floatToRawIntBits(centerX) << 32
                        | Float.floatToRawIntBits(headBottom) & 0xffffffffL;
                cp context = lambda.r0();
                long savedSize = context.F();
                context.z().i();
                try {
                    ((os3) context.n).u(faceScaleX, faceScaleY, pivot);
                    // The face covers from eyeY down to the bottom of the head. The highlight
                    // strip sits 0.42 of that height below eyeY and 0.16 of headWidth left of
                    // centre.
                    float faceHeight = headBottom - eyeY;
                    ms1.z(lambda, scheme.background,
                            (long) Float.floatToRawIntBits(topLeft) << 32
                            | Float.floatToRawIntBits(eyeY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(headWidth) << 32
                            | Float.floatToRawIntBits(faceHeight) & 0xffffffffL, cornerRadii, null, 0.0F, 240);
                    long highlight = scheme.highlight;
                    long glintX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (lambda.D0() >> 32)) - 0.16F * headWidth);
                    int glintY = Float.floatToRawIntBits(faceHeight * 0.42F + eyeY);
                    long glintSize = (long) Float.floatToRawIntBits(0.32F * headWidth) << 32
                            | Float.floatToRawIntBits(sideInset) & 0xffffffffL;
                    float glintCorner = 0.03F * headWidth;
                    ms1.z(lambda, highlight, glintX << 32 | glintY & 0xffffffffL, glintSize,
                            (long) Float.floatToRawIntBits(glintCorner) << 32
                            | Float.floatToRawIntBits(glintCorner) & 0xffffffffL, null, 0.35F, 208);
                } catch (Throwable e) {
                    gz3.x(context, savedSize);
                    throw e;
                }
                context.z().q();
                context.V(savedSize);
                // The badge grows with the same v by up to 25 percent. With headWidth 300 and v 0
                // its size is 84.
                float badgeSize = (((Number) mentorScaleY.getValue()).floatValue() * 0.25F + 1.0F) * (headWidth * 0.28F);
                // The centre is packed and then split straight back into raw bit patterns. badgeX
                // and badgeY are reused for the cross below.
                long badgeCenter = (long) Float.floatToRawIntBits(headWidth * 0.92F + topLeft) << 32
                        | Float.floatToRawIntBits(headWidth * 0.02F + eyeY) & 0xffffffffL;
                int badgeX = (int) (badgeCenter >> 32);
                float halfBadge = badgeSize / 2.0F;
                float badgeLeft = Float.intBitsToFloat(badgeX) - halfBadge;
                int badgeY = (int) (badgeCenter & 0xffffffffL);
                float badgeTop = Float.intBitsToFloat(badgeY) - halfBadge;
                ((os3) lambda.r0().n).x(badgeLeft, badgeTop);
                try {
                    float rotation = 24.0F * t;
                    long rotationPivot = (long) Float.floatToRawIntBits(halfBadge) << 32
                            | Float.floatToRawIntBits(halfBadge) & 0xffffffffL;
                    cp outer = lambda.r0();
                    long outerSize = outer.F();
                    outer.z().i();
                    try {
                        ((os3) outer.n).t(rotationPivot, rotation);
                        cp inner = lambda.r0();
                        long innerSize = inner.F();
                        inner.z().i();
                        try {
                            ((os3) inner.n).u(badgeSize, badgeSize, 0L);
                            ms1.Q0(lambda, thumb, scheme.primary, 0.0F, null, 60);
                        } finally {
                            inner.z().q();
                            inner.V(innerSize);
                        }
                    } finally {
                        outer.z().q();
                        outer.V(outerSize);
                    }
                } finally {
                    ((os3) lambda.r0().n).x(-badgeLeft, -badgeTop);
                }
                // The cross is drawn without the rotation. Its horizontal and vertical bars swap
                // length and thickness around the badge centre, with halfThickness as the corner
                // value. For a badge of 84 the bars are 35.28 by 9.24.
                float crossLength = badgeSize * 0.42F;
                float crossThickness = badgeSize * 0.11F;
                long onSurface = scheme.onSurface;
                float badgeCenterX = Float.intBitsToFloat(badgeX);
                float halfLength = crossLength / 2.0F;
                float badgeCenterY = Float.intBitsToFloat(badgeY);
                float halfThickness = crossThickness / 2.0F;
                ms1.z(lambda, onSurface,
                        (long) Float.floatToRawIntBits(badgeCenterX - halfLength) << 32
                        | Float.floatToRawIntBits(badgeCenterY - halfThickness) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(crossLength) << 32
                        | Float.floatToRawIntBits(crossThickness) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(halfThickness) << 32
                        | Float.floatToRawIntBits(halfThickness) & 0xffffffffL, null, 0.0F, 240);
                long onSurface2 = scheme.onSurface;
                float verticalLeft = Float.intBitsToFloat(badgeX) - halfThickness;
                float verticalTop = Float.intBitsToFloat(badgeY) - halfLength;
                ms1.z(lambda, onSurface2,
                        (long) Float.floatToRawIntBits(verticalLeft) << 32
                        | Float.floatToRawIntBits(verticalTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(crossThickness) << 32
                        | Float.floatToRawIntBits(crossLength) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(halfThickness) << 32
                        | Float.floatToRawIntBits(halfThickness) & 0xffffffffL, null, 0.0F, 240);
                return result;
            }
            default: {
                wg2 elapsedSeconds = (wg2) this.first;
                ColorSchemeValues scheme = (ColorSchemeValues) this.second;
                FractionState backgroundOpacity = (FractionState) this.third;
                ProgressState dotOffset = (ProgressState) this.fourth;
                ProgressState shimmerOpacity = (ProgressState) this.fifth;
                ProgressState shimmerTranslate = (ProgressState) this.sixth;
                im0 cacheScope = (im0) arg;
                // A new path from eg.a() is created on each call and handed, with all six fields,
                // to the product drawer.
                ag path = eg.a();
                product drawer = new product(path, elapsedSeconds, scheme, backgroundOpacity, dotOffset, shimmerOpacity, shimmerTranslate);
                Launcher runnable = new Launcher(drawer, (byte) 1);
                // Unlike the other branches, this one returns cacheScope.a's result rather than
                // iu6.a.
                return cacheScope.a(runnable);
            }
        }
    }
}
