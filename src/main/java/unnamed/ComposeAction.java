/*
 * One SuspendFunction1 does one of several jobs, chosen by kind. Kind 0 draws an animated preview
 * as either a tile grid or a list, and kind 4 fills a background. Kind 1 launches an action task,
 * and kind 5 sets a toggle's checked state. Kinds 2 and 3, and any other kind, fill a semantics
 * builder. Two object fields and a flag are captured when the action is built, and invoke casts
 * them to the types its kind needs, so a wrong pairing of kind and objects fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ComposeAction implements SuspendFunction1 {
    /**
     * kind selects the switch branch in invoke; receiver is read there as owner, and ThemeAccess
     * as captured.
     */
    public final byte kind;
    public final Object receiver;
    public final Object ThemeAccess;
    public final boolean isVisualStayEnabled;

    /**
     * This constructor always makes kind 4, the background fill.
     */
    public ComposeAction(ColorProvider colorProvider, ColorScheme colorScheme, boolean enabled) {
        this.kind = 4;
        this.receiver = colorProvider;
        this.ThemeAccess = colorScheme;
        this.isVisualStayEnabled = enabled;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        final boolean enabled = this.isVisualStayEnabled;
        Object captured = this.ThemeAccess;
        final Object owner = this.receiver;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final ColorScheme colorScheme = (ColorScheme) captured;
                Animatable animatable = (Animatable) owner;
                DrawScope drawScope = (DrawScope) argument;
                // The whole area is filled with the background first, so the tiles or rows are
                // drawn over it.
                DrawScope.drawRect(drawScope, colorScheme.backgroundColor, 0L, 0L, 0.0f, null, null, 126);
                if (enabled) {
                    // Two rows of three tiles, each scaled in turn by the animation progress.
                    float progress = ((Number) animatable.animationState.valueHolder.getValue()).floatValue();
                    List colors = Palettes.tileColors(colorScheme);
                    // The size value holds the width as float bits in its high 32 bits and the
                    // height in the low 32; the shifts and masks read them back.
                    float margin = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.12f;
                    float gap = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.07f;
                    // The tile size is worked out from the gap and the width left after the
                    // margins on both sides, for three columns.
                    float tileSize = MathUtils2.lerp(2.0f, gap, Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0f * margin, 3.0f);
                    float captionHeight = 0.035f * Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                    float rowHeight = 3.4f * captionHeight + tileSize;
                    float top = MathUtils2.lerp(captionHeight, 2.0f, Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - rowHeight - tileSize, 2.0f);
                    int index = 0;
                    // index runs from 0 to 5 in row order. It staggers each tile's animation
                    // fraction and picks its color, cycling through the palette with index % size.
                    for (int row = 0; row < 2; row++) {
                        float y = row * rowHeight + top;
                        for (int column = 0; column < 3; column++) {
                            float x = (tileSize + gap) * column + margin;
                            // The staggered value is clamped to [0, 1] before easing, so tiles not
                            // yet started keep scale 0 and finished tiles keep scale 1.
                            float fraction = TemplateResolver.clamp(MathUtils2.lerp(index, 0.1f, progress, 0.5f), 0.0f, 1.0f);
                            float scale = Easings.CURVE.transform(fraction);
                            float half = tileSize / 2.0f;
                            // The pivot is the tile's center, packed as x in the high bits and y
                            // in the low bits, so the tile scales around its own middle.
                            long pivot = (long) Float.floatToRawIntBits(x + half) << 32
                                    | Float.floatToRawIntBits(half + y) & 0xffffffffL;
                            DrawContext drawContext = drawScope.getDrawContext();
                            long previousSize = drawContext.getSize();
                            // The canvas is saved before scaling, and restoreTransform in finally
                            // undoes it even on failure. Without that, the scale would carry over
                            // to the caption and to later tiles.
                            drawContext.getCanvas().save();
                            try {
                                ((DrawTransform) drawContext.transform).scale(scale, scale, pivot);
                                long color = ((ColorConstants) colors.get(index % colors.size())).value;
                                long topLeft = (long) Float.floatToRawIntBits(x) << 32
                                        | Float.floatToRawIntBits(y) & 0xffffffffL;
                                long size = (long) Float.floatToRawIntBits(tileSize) << 32
                                        | Float.floatToRawIntBits(tileSize) & 0xffffffffL;
                                float radius = tileSize * 0.2f;
                                DrawScope.app(drawScope, color, topLeft, size,
                                        (long) Float.floatToRawIntBits(radius) << 32
                                        | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 0.0f, 240);
                            } finally {
                                MathUtils2.restoreTransform(drawContext, previousSize);
                            }
                            // The caption is drawn after the restore, so it is never scaled. It is
                            // a pill one caption height tall, 80% of the tile width, and sits one
                            // caption height below the tile.
                            long captionColor = colorScheme.captionColor;
                            long captionX = Float.floatToRawIntBits(x);
                            long captionTopLeft = Float.floatToRawIntBits(y + tileSize + captionHeight) & 0xffffffffL | captionX << 32;
                            long captionWidth = Float.floatToRawIntBits(0.8f * tileSize);
                            int captionHeightBits = Float.floatToRawIntBits(captionHeight);
                            float captionRadius = captionHeight / 2.0f;
                            DrawScope.app(drawScope, captionColor, captionTopLeft, captionWidth << 32 | captionHeightBits & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(captionRadius) << 32
                                    | Float.floatToRawIntBits(captionRadius) & 0xffffffffL, null, 0.5f, 208);
                            index++;
                        }
                    }
                } else {
                    // Four list rows: a scaled icon followed by three bars.
                    float progress = ((Number) animatable.animationState.valueHolder.getValue()).floatValue();
                    List colors = Palettes.tileColors(colorScheme);
                    float margin = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.12f;
                    // Four rows share the height; each icon takes 72% of a row and is centered in
                    // it vertically.
                    float rowHeight = MathUtils2.lerp(2.0f, margin, Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)), 4.0f);
                    float iconSize = 0.72f * rowHeight;
                    float lineHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.035f;
                    for (int index = 0; index < 4; index++) {
                        float position = index;
                        float y = position * rowHeight + margin + (rowHeight - iconSize) / 2.0f;
                        float fraction = TemplateResolver.clamp(MathUtils2.lerp(position, 0.1f, progress, 0.5f), 0.0f, 1.0f);
                        float scale = Easings.CURVE.transform(fraction);
                        float half = iconSize / 2.0f;
                        long pivot = (long) Float.floatToRawIntBits(margin + half) << 32
                                | Float.floatToRawIntBits(half + y) & 0xffffffffL;
                        DrawContext drawContext = drawScope.getDrawContext();
                        long previousSize = drawContext.getSize();
                        drawContext.getCanvas().save();
                        // Unlike the grid branch, the catch restores the transform only when the
                        // draw throws. The normal path restores the canvas and size just below.
                        try {
                            ((DrawTransform) drawContext.transform).scale(scale, scale, pivot);
                            long color = ((ColorConstants) colors.get(index % colors.size())).value;
                            long topLeft = (long) Float.floatToRawIntBits(margin) << 32
                                    | Float.floatToRawIntBits(y) & 0xffffffffL;
                            long size = (long) Float.floatToRawIntBits(iconSize) << 32
                                    | Float.floatToRawIntBits(iconSize) & 0xffffffffL;
                            float radius = iconSize * 0.2f;
                            DrawScope.app(drawScope, color, topLeft, size,
                                    (long) Float.floatToRawIntBits(radius) << 32
                                    | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 0.0f, 240);
                        } catch (Throwable e) {
                            MathUtils2.restoreTransform(drawContext, previousSize);
                            throw e;
                        }
                        drawContext.getCanvas().restore();
                        drawContext.setSize(previousSize);
                        // Text bars start after the icon plus a gap of 6% of the width, and end
                        // one margin before the right edge.
                        float lineStart = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.06f + (margin + iconSize);
                        float lineWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - lineStart - margin;
                        long lineColor = colorScheme.lineColor;
                        long lineTopLeft = (long) Float.floatToRawIntBits(lineStart) << 32
                                | Float.floatToRawIntBits(0.18f * iconSize + y) & 0xffffffffL;
                        // Widths alternate by row: even rows get 90% of the line width and odd
                        // rows 70%.
                        long lineLength = Float.floatToRawIntBits(lineWidth * (index % 2 == 0 ? 0.9f : 0.7f));
                        int lineHeightBits = Float.floatToRawIntBits(lineHeight);
                        float lineRadius = lineHeight / 2.0f;
                        DrawScope.app(drawScope, lineColor, lineTopLeft, lineLength << 32 | lineHeightBits & 0xffffffffL,
                                (long) Float.floatToRawIntBits(lineRadius) << 32 | Float.floatToRawIntBits(lineRadius) & 0xffffffffL,
                                null, 0.0f, 240);
                        // Each row also draws a track at 62% of the icon height, with a fill on
                        // top whose share grows by row: row 0 gives 25% and row 3 gives 85%.
                        long trackColor = colorScheme.trackColor;
                        float trackY = 0.62f * iconSize + y;
                        long trackX = Float.floatToRawIntBits(lineStart);
                        DrawScope.app(drawScope, trackColor, Float.floatToRawIntBits(trackY) & 0xffffffffL | trackX << 32,
                                (long) Float.floatToRawIntBits(lineWidth) << 32 | Float.floatToRawIntBits(lineHeight) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(lineRadius) << 32 | Float.floatToRawIntBits(lineRadius) & 0xffffffffL,
                                null, 0.0f, 240);
                        DrawScope.app(drawScope, colorScheme.fillColor,
                                (long) Float.floatToRawIntBits(lineStart) << 32
                                | Float.floatToRawIntBits(trackY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits((position * 0.2f + 0.25f) * lineWidth) << 32
                                | Float.floatToRawIntBits(lineHeight) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(lineRadius) << 32 | Float.floatToRawIntBits(lineRadius) & 0xffffffffL,
                                null, 0.0f, 240);
                    }
                }
                return unit;
            }
            case 1: {
                final CoroutineScope coroutineScope = (CoroutineScope) captured;
                final ActionBlock actionBlock = (ActionBlock) owner;
                // The task is launched only when the clickable is active and the flag is set.
                if (((Clickable) argument).isActive() && enabled) {
                    CoroutineBuilders.launch(coroutineScope, null, null, new ActionBlockTask(actionBlock, null, (byte) 1), 3);
                }
                return unit;
            }
            case 2: {
                final SemanticsBuilder semanticsBuilder = (SemanticsBuilder) argument;
                final ItemState itemState = (ItemState) captured;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) owner;
                // When not enabled, the node is marked disabled but still gets its value text and
                // value action.
                if (!enabled) {
                    semanticsBuilder.setProperty(SemanticsProperties.DISABLED, unit);
                }
                // The value text is progress times 100, passed through roundTo, then divided by
                // 100.
                semanticsBuilder.setProperty(SemanticsProperties.VALUE_TEXT, String.valueOf(MathKt.roundTo(itemState.progress.getFloatValue() * 100.0f) / 100.0f));
                ActionListener actionListener = new ActionListener(itemState, suspendFunction1, (byte) 0);
                semanticsBuilder.setProperty(SemanticsActions.VALUE_ACTION, new Wrapper(null, actionListener));
                return unit;
            }
            case 3: {
                Sheet sheet = (Sheet) owner;
                SemanticsBuilder semanticsBuilder2 = (SemanticsBuilder) argument;
                String str = (String) captured;
                // The update with 0 is applied only when enabled; the sheet action and the
                // description are always set.
                if (enabled) {
                    SemanticsKeys.update(semanticsBuilder2, 0);
                }
                SheetListener sheetListener = new SheetListener(sheet, (byte) 0);
                semanticsBuilder2.setProperty(SemanticsActions.SHEET_ACTION, new Wrapper(null, sheetListener));
                SemanticsKeys.setDescription(semanticsBuilder2, str);
                return unit;
            }
            case 4: {
                ColorProvider colorProvider = (ColorProvider) owner;
                ColorScheme colorScheme2 = (ColorScheme) captured;
                DrawScope drawScope2 = (DrawScope) argument;
                long color = colorProvider.getColor();
                long background = colorScheme2.backgroundColor;
                int colorMarker = ColorConstants.INIT_MARKER;
                // The tinted surface replaces the provider's color only when that color equals the
                // scheme background and the flag is set, so the fill stands out from the
                // background.
                DrawScope.drawRect(drawScope2, ColorUtils.equalsColor(color, background) && enabled
                        ? ColorSchemeUtils.tintedSurface(colorScheme2, 0.0f) : color, 0L, 0L, 0.0f, null, null, 126);
                return unit;
            }
            case 5: {
                final AnimationOwner animationOwner = (AnimationOwner) captured;
                final ModeHolder modeHolder = (ModeHolder) owner;
                ((Toggle) argument).setChecked(!enabled ? false : ((Boolean) animationOwner.visualStay.getValue()).booleanValue() && ((ModeValue) ((ModeHolderImpl) modeHolder).mode.getValue()).value != 1);
                return unit;
            }
            // Every kind not matched above, including negative kinds, sets the action and binds
            // the fraction state's Boolean value.
            default: {
                SuspendFunction1 suspendFunction12 = (SuspendFunction1) captured;
                FractionState fractionState = (FractionState) owner;
                SemanticsBuilder semanticsBuilder3 = (SemanticsBuilder) argument;
                SemanticsKeys.setAction(semanticsBuilder3, new ActionWrapper(suspendFunction12, enabled, (byte) 0));
                SemanticsKeys.bindValue(semanticsBuilder3, (Boolean) fractionState.getValue());
                return unit;
            }
        }
    }

    /**
     * first is stored as the captured object and second as the owner; the next constructor stores
     * them the same way, with only the parameter order different.
     */
    public ComposeAction(Object first, boolean enabled, Object second, byte kind) {
        this.kind = kind;
        this.ThemeAccess = first;
        this.isVisualStayEnabled = enabled;
        this.receiver = second;
    }

    public ComposeAction(boolean enabled, Object first, Object second, byte kind) {
        this.kind = kind;
        this.isVisualStayEnabled = enabled;
        this.ThemeAccess = first;
        this.receiver = second;
    }
}
