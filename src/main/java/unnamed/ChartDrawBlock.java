/*
 * Draw callback for a chart: it draws a track shifted down by topOffset, optionally a two-layer
 * circular marker on it, and then a text label for each item clipped to the band above the track.
 * Every translation of the draw transform is undone in a finally block, and the clip is restored
 * the same way, so later drawing starts from the original origin and clip even if a step throws.
 * Labels are positioned from layoutInfo's x and y lists and drawn from placeables, using the same
 * index as items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartDrawBlock implements SuspendFunction1 {
    public final float topOffset;
    public final boolean showShadow;
    public final float cornerRadius;
    public final float spacing;
    public final List values;
    public final float startAngle;
    public final float sweepAngle;
    public final qv0 brush;
    public final List items;
    public final float itemWidth;
    public final AnimationFrameHandler textStyle;
    public final int maxLines;
    public final LayoutInfo layoutInfo;
    public final ArrayList placeables;
    public final StrokeStyle density;
    public final CacheStore2 measurer;
    
    public ChartDrawBlock(final float topOffset, final boolean showShadow, final float cornerRadius, final float spacing, final List values, final float startAngle, final float sweepAngle, final qv0 brush, final List items, final float itemWidth, final AnimationFrameHandler textStyle, final int maxLines, final LayoutInfo layoutInfo, final ArrayList placeables, final StrokeStyle density, final CacheStore2 measurer) {
        this.topOffset = topOffset;
        this.showShadow = showShadow;
        this.cornerRadius = cornerRadius;
        this.spacing = spacing;
        this.values = values;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.brush = brush;
        this.items = items;
        this.itemWidth = itemWidth;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.layoutInfo = layoutInfo;
        this.placeables = placeables;
        this.density = density;
        this.measurer = measurer;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final float cornerRadius = this.cornerRadius;
        final float spacing = this.spacing;
        final List values = this.values;
        final float startAngle = this.startAngle;
        final float sweepAngle = this.sweepAngle;
        final qv0 brush = this.brush;
        final AnimationFrameHandler textStyle = this.textStyle;
        final int maxLines = this.maxLines;
        final LayoutInfo layoutInfo = this.layoutInfo;
        final ArrayList placeables = this.placeables;
        final StrokeStyle density = this.density;
        final CacheStore2 measurer = this.measurer;
        final DrawScope2 drawScope2 = (DrawScope2)o;
        drawScope2.getClass();
        final MediaControllerHolder mediaControllerHolder = (MediaControllerHolder)drawScope2.drawContext().transform;
        final float topOffset = this.topOffset;
        // Moves the origin down by topOffset for the track only; the finally block below reverses
        // this shift.
        mediaControllerHolder.translateBy(0.0f, topOffset);
        try {
            // width in the high 32 bits, corner radius in the low 32 bits
            final long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int)(drawScope2.size() >> 32)));
            final int raw = Float.floatToRawIntBits(cornerRadius);
            final long a = brush.a;
            // The track is drawn with the full brush colour plus two weaker variants at alpha 0.18
            // and 0.32.
            DelayUtils.drawTrack(drawScope2, raw & 0xFFFFFFFFL | widthBits << 32, values, startAngle, sweepAngle, maxLines, spacing, a, ColorConstants.withAlpha(a, 0.18f), ColorConstants.withAlpha(brush.a, 0.32f));
        }
        finally {
            ((MediaControllerHolder)drawScope2.drawContext().transform).translateBy(-0.0f, -topOffset);
        }
        if (this.showShadow) {
            // The marker radius is three quarters of cornerRadius.
            final float cornerRadius2 = 0.75f * cornerRadius;
            // Clamps the marker x so the circle stays inside the width; for example, width 300 and
            // cornerRadius 20 give radius 15 and x limited to [15, 285].
            final float u = MathUtils.clamp(DelayUtils.markerPosition(spacing, values, Float.intBitsToFloat((int)(drawScope2.size() >> 32)), startAngle, sweepAngle), cornerRadius2, Float.intBitsToFloat((int)(drawScope2.size() >> 32)) - cornerRadius2);
            // marker x in the high 32 bits, y in the low 32 bits
            final long center = (long)Float.floatToRawIntBits(u) << 32 | Float.floatToRawIntBits(cornerRadius / 2.0f + topOffset) & 0xFFFFFFFFL;
            // The outer circle in brush.p is 2 units (converted by toPx) larger than the inner
            // circle in brush.a. The inner circle is drawn second, so it covers the middle of the
            // outer one and leaves a ring.
            DrawScope2.drawShadow(drawScope2, brush.p, drawScope2.toPx(2.0f) + cornerRadius2, center, null, 0, 120);
            DrawScope2.drawShadow(drawScope2, brush.a, cornerRadius2, center, null, 0, 120);
        }
        final List items = this.items;
        if (!items.isEmpty()) {
            final ClipScope z = drawScope2.drawContext().canvas();
            final float itemWidth = this.itemWidth;
            final float n2 = -itemWidth;
            // The clip extends by itemWidth beyond both sides so that labels centred at the edges
            // are not cut, and it ends at topOffset so labels stay above the shifted track.
            final ClipRect clipRect = new ClipRect(n2, n2, Float.intBitsToFloat((int)(drawScope2.size() >> 32)) + itemWidth, topOffset);
            try {
                z.clipRect(clipRect, textStyle);
                final Iterator iterator = items.iterator();
                int n3 = 0;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final int n4 = n3 + 1;
                    // n3 becomes negative only after int overflow, which is reported through
                    // throwIndexOverflow.
                    if (n3 < 0) {
                        ObjectsCompose.throwIndexOverflow();
                        throw null;
                    }
                    final ChartItem chartItem = (ChartItem)next;
                    // Subtracting half of itemWidth centres the label on its x position.
                    // xPositions, yPositions and placeables are read with the item index, so each
                    // needs at least as many entries as items.
                    final float offsetX = ((Number)((ArrayList)layoutInfo.xPositions).get(n3)).floatValue() - itemWidth / 2.0f;
                    final float offsetY = ((Number)((ArrayList)layoutInfo.yPositions).get(n3)).floatValue();
                    ((MediaControllerHolder)drawScope2.drawContext().transform).translateBy(offsetX, offsetY);
                    try {
                        // Each label is drawn twice: first in strokeColor with the density stroke
                        // style, then over it in the colour that measurer returns for that item.
                        MaterialThemeProvider.drawPlaceable(drawScope2, (TextLayoutData)placeables.get(n3), ColorConstants.strokeColor, density, 20);
                        MaterialThemeProvider.drawPlaceable(drawScope2, (TextLayoutData)placeables.get(n3), measurer.getMenuForPriority(chartItem).color, null, 60);
                    }
                    finally {
                        ((MediaControllerHolder)drawScope2.drawContext().transform).translateBy(-offsetX, -offsetY);
                    }
                    n3 = n4;
                }
            }
            finally {
                // Runs in finally, so the clip is dropped even when a label draw throws.
                z.restore();
            }
        }
        return iu6.a;
    }
}
