/*
 * Builds an interactive loading indicator in Compose and paints its frames. LoadingDots works out
 * which of its two parameters changed. It then remembers, across recompositions, a coroutine
 * scope, one phase animatable, one amplitude animatable per entry of stops and a drawing path, and
 * it maps each stop's color role to a base color and its variant from the current scheme. These
 * pieces feed DurationKt.animateAll, a pointer-input handler on the modifier, and an ArgsRenderer
 * block handed to CoroutineBuilders.launchInCompose. drawDots paints a rounded background and four
 * bars whose heights follow an energy value.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadingDotsKt {
    /**
     * Three stops, each holding two float values and a color role; the list sets how many color
     * pairs and amplitude animatables LoadingDots creates.
     */
    public static final List stops = ObjectsCompose.listOfVarargs(new DotStop[]{new DotStop(0.27F, -10.0F, ColorRole.Tertiary), new DotStop(0.5F, 2.0F, ColorRole.Primary), new DotStop(0.73F, 12.0F, ColorRole.Secondary)});

    public static final void LoadingDots(BackCallback dispatcherOwner, FlowSource modifier, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1916033640);
        // Change flags of the parameters, derived from the caller's flags
        int dirty = changed;
        // Bits 1-2 describe dispatcherOwner; when the caller left them at 0, the reference is
        // checked here and 4 (changed) or 2 (unchanged) is set.
        if ((changed & 6) == 0) {
            dirty |= composer2.changedRef(dispatcherOwner) ? 4 : 2;
        }

        // Bits 4-5 do the same for modifier, using value equality: 32 for changed, 16 for
        // unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer2.changedValue(modifier) ? 32 : 16;
        }

        // shouldRender gets bit 0 and whether dirty & 19 differs from 18; 18 means both parameters
        // are marked unchanged (2 | 16) with bit 0 clear.
        if (composer2.shouldRender(dirty & 1, (dirty & 19) != 18)) {
            ContextRef owner = (ContextRef) composer2.consume(CompositionLocals.LocalContext);

            // Remember pattern used throughout: a slot equal to ComposerHelper.EMPTY is new, so
            // the value is built and stored; otherwise the stored value is reused.
            Object next = composer2.nextSlot();
            EmptyMarker invalidArg = ComposerHelper.EMPTY;
            if (next == invalidArg) {
                next = DurationKt.rememberScope(composer2);
                composer2.updateRememberedValue(next);
            }

            CoroutineScope scope = (CoroutineScope) next;
            ColorScheme colors = ((TextStyleBundle) composer2.consume(TextStyleKey.INSTANCE)).colors;
            List colorStops = LoadingDotsKt.stops;
            // Rebuilt on every pass, so its equality, not its identity, decides below whether the
            // launch block is recreated.
            ArrayList stopColors = new ArrayList(IterableUtils.capacityFor(colorStops, 10));
            for (Object stopItem : colorStops) {
                DotStop stop = (DotStop) stopItem;
                ResultPair colorPair;
                long colorStartValue;
                // Each role picks a base color and its variant from the current scheme, stored as
                // the pair (base, variant).
                switch (((DotStop) stop).role.ordinal()) {
                    case 0:
                        long tertiaryColor = colors.tertiary;
                        colorStartValue = colors.tertiaryVariant;
                        colorPair = new ResultPair(new ColorConstants(tertiaryColor), new ColorConstants(colorStartValue));
                        break;
                    case 1:
                        long primaryColor = colors.primary;
                        colorStartValue = colors.primaryVariant;
                        colorPair = new ResultPair(new ColorConstants(primaryColor), new ColorConstants(colorStartValue));
                        break;
                    case 2:
                        long secondaryColor = colors.secondary;
                        colorStartValue = colors.secondaryVariant;
                        colorPair = new ResultPair(new ColorConstants(secondaryColor), new ColorConstants(colorStartValue));
                        break;
                    default:
                        Logger2.unreachable();
                        return;
                }

                stopColors.add(colorPair);
            }

            Object colorName = composer2.nextSlot();
            if (colorName == invalidArg) {
                // Phase animatable, created once with a starting value of 0.
                colorName = DelayUtils.mutableFloatOf(0.0F);
                composer2.updateRememberedValue(colorName);
            }

            Animatable phaseAnim = (Animatable) colorName;
            colorName = composer2.nextSlot();
            if (colorName == invalidArg) {
                List amplitudeList = stops;
                // One animatable per stop, each starting at 0, so this list always has the same
                // size as stops.
                ArrayList phaseList = new ArrayList(IterableUtils.capacityFor(amplitudeList, 10));
                for (Object amplitudeItem : amplitudeList) {
                    phaseList.add(DelayUtils.mutableFloatOf(0.0F));
                }

                colorName = phaseList;
                composer2.updateRememberedValue(colorName);
            }

            List amplitudeAnims = (List) colorName;
            colorName = composer2.nextSlot();
            if (colorName == invalidArg) {
                PathFactory factory = PathFactories.INSTANCE;
                // A native path wrapped in PainterRef, created once and reused on every pass.
                Path nativePath = DispatchHelper.toPath(PathFactory.newPath());
                PainterRef runtimePath = new PainterRef(nativePath);
                colorName = runtimePath;
                composer2.updateRememberedValue(runtimePath);
            }

            PainterRef path = (PainterRef) colorName;
            // The animation lambda is rebuilt only on first composition or when either remembered
            // animation state differs from the one seen on the previous pass.
            boolean shouldUpdate = composer2.changedRef(phaseAnim) | composer2.changedRef(amplitudeAnims);
            colorName = composer2.nextSlot();
            if (shouldUpdate || colorName == invalidArg) {
                colorName = new AnimationLambda(phaseAnim, amplitudeAnims, null, (byte) 10);
                composer2.updateRememberedValue(colorName);
            }

            DurationKt.animateAll(phaseAnim, amplitudeAnims, (SuspendFunction2) colorName, composer2);
            colorName = composer2.nextSlot();
            if (colorName == invalidArg) {
                colorName = new KeyMapper((byte) 15);
                composer2.updateRememberedValue(colorName);
            }

            FlowSource dragModifier = PointerModifiers.createPointerModifier(modifier, (SuspendFunction1) colorName);
            // The pointer handler captures the context, the scope and both animation states, so it
            // is recreated when any of them changes.
            boolean shouldUpdateDrag = composer2.changedRef(owner) | composer2.changedRef(scope) | composer2.changedRef(phaseAnim) | composer2.changedRef(amplitudeAnims);
            Object handler = composer2.nextSlot();
            if (shouldUpdateDrag || handler == invalidArg) {
                handler = new DotsPointerHandler(owner, scope, phaseAnim, amplitudeAnims, (byte) 0);
                composer2.updateRememberedValue(handler);
            }

            PointerInputEventHandler pointerHandler = (PointerInputEventHandler) handler;
            FlowSource gestureModifier = PointerInputs.pointerInput(dragModifier, Unit.INSTANCE, pointerHandler);
            // (dirty & 14) == 4 holds only when dispatcherOwner is marked changed; that, or a
            // change in the colors, color pairs, animatables or path, rebuilds the block.
            boolean shouldRelaunch = ((dirty & 14) == 4) | composer2.changedValue(colors) | composer2.changedValue(stopColors) | composer2.changedRef(amplitudeAnims) | composer2.changedRef(phaseAnim) | composer2.changedRef(path);
            Object launchBlock = composer2.nextSlot();
            if (shouldRelaunch || launchBlock == invalidArg) {
                launchBlock = new ArgsRenderer(dispatcherOwner, colors, phaseAnim, stopColors, amplitudeAnims, path, (byte) 4);
                composer2.updateRememberedValue(launchBlock);
            }

            CoroutineBuilders.launchInCompose(0, composer2, (SuspendFunction1) launchBlock, gestureModifier);
        } else {
            composer2.skipToGroupEnd();
        }

        // When a scope is returned, it gets a BlobLayout holding the original arguments and the
        // caller's changed flags, not dirty, so the function can run again.
        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new BlobLayout(dispatcherOwner, modifier, changed, (byte) 3);
        }
    }

    // Draws a rounded background and four bouncing bars; offsets and sizes are packed as (x << 32 | y).
    public static final void drawDots(float energy, float centerX, float centerY, float size, float radius, long themeColor, long theme2Color, DrawScope2 drawScope) {
        // Masking the low word stops the sign extension of a negative float's bits from
        // overwriting the x half.
        long outerRect = (long) Float.floatToRawIntBits(centerX) << 32L | (long) Float.floatToRawIntBits(centerY) & 4294967295L;
        // size becomes the background's width and radius its height; radius also scales the bar
        // heights below.
        long outerSize = (long) Float.floatToRawIntBits(size) << 32L | (long) Float.floatToRawIntBits(radius) & 4294967295L;
        // The background's corner radius is 18% of size on both axes.
        float circleRadius = 0.18F * size;
        DrawScope2.drawDot(drawScope, themeColor, outerRect, outerSize, (long) Float.floatToRawIntBits(circleRadius) << 32L | (long) Float.floatToRawIntBits(circleRadius) & 4294967295L, null, 0.0F, 240);
        float smallCircle = 0.1F * size;
        float spacing = 0.08F * size;
        // Example with size 100 and centerX 0: bars are 10 wide with gaps of 8, totalWidth is 64
        // and startX is 18, so the bars start at x 18, 36, 54 and 72.
        float totalWidth = 4.0F * smallCircle + 3.0F * spacing;
        float startX = centerX + (size - totalWidth) / 2.0F;

        for (int i = 0; i < 4; ++i) {
            float constantPhase = (float) i;
            float offset = 1.7F * constantPhase;
            // The sine term is scaled into 0.1..1.0, so bob ranges from 0.022 to 0.22; each bar's
            // phase is shifted by 1.7 radians times its index.
            float bob = ((float) Math.sin(MathUtils2.interpolate(constantPhase, 0.8F, 4.2F, energy) + offset) * 0.45F + 0.55F) * 0.22F;
            // With radius 50, dotHeight runs from 7.1 to 17.
            float dotHeight = (0.12F + bob) * radius;
            float dotX = startX + (smallCircle + spacing) * constantPhase;
            // Subtracting half the height keeps each bar centered on centerY + 0.36 * radius as it
            // grows and shrinks.
            float dotY = centerY + radius * 0.36F - dotHeight / 2.0F;
            long rectOrigin = (long) Float.floatToRawIntBits(dotX) << 32L | (long) Float.floatToRawIntBits(dotY) & 4294967295L;
            long rectSize = (long) Float.floatToRawIntBits(smallCircle) << 32L | (long) Float.floatToRawIntBits(dotHeight) & 4294967295L;
            // Half the bar width gives fully rounded ends.
            float cornerRadius = smallCircle / 2.0F;
            DrawScope2.drawDot(drawScope, theme2Color, rectOrigin, rectSize, (long) Float.floatToRawIntBits(cornerRadius) << 32L | (long) Float.floatToRawIntBits(cornerRadius) & 4294967295L, null, 0.0F, 240);
        }

    }
}
