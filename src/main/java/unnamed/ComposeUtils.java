/*
 * Collects static helpers for a Compose-based audiobook UI: composable functions that record their
 * argument changes in bit masks, use them to skip or rerun, and register a restart lambda built
 * from their own arguments, plus plain helpers for bitmap decoding with EXIF rotation, packed-size
 * math, animation spec builders, download broadcast intents and reflective default-method calls.
 * The composables share the remembered-value slots of the composer they receive, so the order of
 * rememberedValue and updateRememberedValue calls inside each one must stay fixed. Shared static
 * state is limited to the transition slots and markers built once in the static initializer, the
 * lock used by compareAndSetState, and a lazily cached reflective constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.CursorAnchorInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import voice.core.audiobookshelf.download.DownloadActionReceiver;

public abstract class ComposeUtils {
    /**
     * Attribute id arrays: each lists android attribute ids in a fixed order, so an id's position
     * is the index it is read back at and the order must not change; factorAttrs and
     * secondFactorAttrs are separate arrays holding the same single id.
     */
    public static final int[] drawableAttrs = new int[]{android.R.attr.drawable};
    public static final int[] nameAnimationAttrs = new int[]{android.R.attr.name, android.R.attr.animation};
    public static final int[] animatorAttrs = new int[]{android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] orderingAttrs = new int[]{android.R.attr.ordering};
    public static final int[] propertyValueAttrs = new int[]{android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] valueAttrs = new int[]{android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType, android.R.attr.fraction};
    public static final int[] pathPropertyAttrs = new int[]{android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName, android.R.attr.propertyYName};
    public static final int[] tensionAttrs = new int[]{android.R.attr.tension, android.R.attr.extraTension};
    public static final int[] factorAttrs = new int[]{android.R.attr.factor};
    public static final int[] secondFactorAttrs = new int[]{android.R.attr.factor};
    public static final int[] cyclesAttrs = new int[]{android.R.attr.cycles};
    public static final int[] tensionOnlyAttrs = new int[]{android.R.attr.tension};
    public static final int[] pathCurveAttrs = new int[]{android.R.attr.controlX1, android.R.attr.controlY1, android.R.attr.controlX2, android.R.attr.controlY2, android.R.attr.pathData};
    public static final ContentSlot fadeTransition;
    public static final ContentSlot scaleTransition;
    public static final ContentSlot slideTransition;
    public static final ContentSlot expandTransition;
    public static final ContentSlot shrinkTransition;
    public static final ContentSlot fadeInTransition;
    public static final ContentSlot fadeOutTransition;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one, so the second
     * bound is just above zero.
     */
    public static final Bounds unsetBounds;
    public static final SharedStateHolder sharedState;
    /**
     * Monitor taken by compareAndSetState for every ParcelState, so all version checks in the
     * process serialize on this one object.
     */
    public static final Object lock;
    /**
     * Filled on the first invokeDefaultMethod call and reused afterwards; no lock guards it, so
     * two first calls may each create and store a constructor.
     */
    public static Constructor lookupConstructor;
    public static final ContentHolder emptyContent;
    public static final EmptyMarker defaultEmptyState;
    public static CachedValue cachedValue;

    static {
        // All of these are created once at class load and shared by every caller, so they must not
        // hold per-screen state.
        emptyContent = new ContentHolder(new ListContentLambda((byte) 29));
        fadeTransition = new ContentSlot(-869223072, false, new FadeContent((byte) 1));
        scaleTransition = new ContentSlot(-1571120048, false, new ScaleContent());
        slideTransition = new ContentSlot(-1455401925, false, new SlideContent((byte) 0));
        expandTransition = new ContentSlot(-1370399760, false, new SlideContent((byte) 1));
        shrinkTransition = new ContentSlot(1166219193, false, new ExpandContent((byte) 19));
        fadeInTransition = new ContentSlot(-1450280730, false, new ShrinkContent((byte) 17));
        fadeOutTransition = new ContentSlot(-387376472, false, new FadeInContent((byte) 7));
        defaultEmptyState = new EmptyMarker((byte) 21);
        unsetBounds = new Bounds(Float.MAX_VALUE, Float.MIN_VALUE, null);
        sharedState = new SharedStateHolder();
        lock = new Object();
    }

    /**
     * Argument i carries per-parameter change bits in 3-bit slots (z at bits 1-3, flowSource 4-6,
     * j 7-9, j2 10-12) and i2 flags omitted optionals (4 means j omitted, 8 means j2 omitted);
     * where a slot is still zero the composer is asked whether the value changed, writing the
     * "changed" or "unchanged" code into that slot.
     */
    public static final void animatedSection(final boolean z, final FlowSource flowSource, long j, long j2, q01 composer, final int i, final int i2) {
        int i3;
        isXsdWhiteSpace isxsdwhitespace = (isXsdWhiteSpace) composer;
        isxsdwhitespace.startRestartGroup(1843596190);
        if ((i & 6) == 0) {
            i3 = (isxsdwhitespace.changedBoolean(z) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= isxsdwhitespace.changed(flowSource) ? 32 : 16;
        }
        // With j omitted the slot is reported unchanged (128), because the caller's value is about
        // to be replaced by the theme default.
        int i5 = i2 & 4;
        if ((i & 384) == 0) {
            i3 |= i5 == 0 && isxsdwhitespace.changedLong(j) ? 256 : 128;
        }
        int i6 = i2 & 8;
        if (i6 != 0) {
            // 3072 fills both low bits of j2's slot, marking it static so it never needs a change
            // check.
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= isxsdwhitespace.changedLong(j2) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the lower two bits of each slot; equality with 1170 means all four
        // slots report unchanged (2+16+128+1024), the only case in which the body may be skipped.
        if (isxsdwhitespace.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            isxsdwhitespace.startDefaults();
            // Defaults are recomputed on a first run or when the composer marks them invalid;
            // otherwise the stored defaults are reused by skipping the defaults group.
            if ((i & 1) == 0 || isxsdwhitespace.getDefaultsInvalid()) {
                if (i5 != 0) {
                    j = ((TextStyle2) isxsdwhitespace.consume(fr3.b)).colors.primary;
                    // -897 is the complement of 896, clearing bits 7-9 so the defaulted j carries
                    // no stale change code.
                    i3 &= -897;
                }
                if (i6 != 0) {
                    j2 = ColorValue.defaultColor;
                }
            } else {
                isxsdwhitespace.skipToGroupEnd();
                if (i5 != 0) {
                    i3 &= -897;
                }
            }
            isxsdwhitespace.endDefaults();
            // The enter animation is a fade on a spring with damping 0.4 and stiffness 1500
            // combined with an expand; mask 4 makes createSpring pass a null threshold. The flags
            // keep z's and flowSource's slots and add constant bits for the other arguments.
            StringUtils.animatedVisibility(z, flowSource, ShapeElement.fadeIn(createSpring(0.4f, 1500.0f, null, 4), 6).plus(ShapeElement.expandIn(null, 3)), ShapeElement.fadeOut(7, 0.0f).plus(ShapeElement.shrinkOut(null, 3)), null, Utils.composableLambda(1344803958, new TransitionLambda(j, j2), isxsdwhitespace), isxsdwhitespace, (i3 & 14) | 0x30d80 | (i3 & 112), 16);
        } else {
            isxsdwhitespace.skipToGroupEnd();
        }
        // A scope is returned only when the group can be restarted; the lambda stored there is
        // built from this call's exact arguments so a recomposition can rerun it unchanged.
        final y55 scope = isxsdwhitespace.endRestartGroup();
        if (scope != null) {
            scope.d = new AnimatedSectionRestart(z, flowSource, j, j2, i, i2);
        }
    }


    /**
     * Builds a MethodHandles.Lookup through its private (Class, int) constructor with mode -1,
     * which allows unreflectSpecial on types; the handle then runs the given method's own body on
     * thisObject rather than dispatching to an override, and any exception from the target
     * propagates out.
     */
    public static Object invokeDefaultMethod(final Method method, final Class types, final Object thisObject, final Object[] args) throws Throwable {
        Constructor constructor = ComposeUtils.lookupConstructor;
        if (constructor == null) {
            Class[] parameterTypes = {Class.class, int.class};
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            ComposeUtils.lookupConstructor = constructor;
        }
        return ((MethodHandles.Lookup) constructor.newInstance(types, -1)).unreflectSpecial(method, types).bindTo(thisObject).invokeWithArguments(args);
    }

    public static final void showStateContent(final ActionTarget actionTarget, final ContentSlot contentSlot, q01 composer, int n) {
        isXsdWhiteSpace isxsdwhitespace = (isXsdWhiteSpace) composer;
        isxsdwhitespace.startRestartGroup(1533506138);
        // Only actionTarget is checked for changes; contentSlot's bits come from n as passed.
        int n2 = (isxsdwhitespace.changedInstance(actionTarget) ? 4 : 2) | n;
        if (isxsdwhitespace.shouldExecute(n2 & 1, (n2 & 19) != 18)) {
            isxsdwhitespace.startReplaceGroup(-885604480);
            FlowSource flowSource;
            // An inactive target yields the empty flow source, so the content is composed without
            // the coroutine effects, transform and visibility pieces that the active branch
            // attaches.
            if (!actionTarget.isActive()) {
                flowSource = EmptyFlowSource.instance;
            } else {
                flowSource = StringUtils.stateModifier(CoroutineBuilders.fromBlock(new CoroutineEffect(actionTarget, null, (byte) 0)), actionTarget.stateSource, new ActionTargetTransform((byte) 1, null, actionTarget), new CoroutineEndEffect(actionTarget, null, (byte) 0), new VisibilityConstant(actionTarget, (byte) 2));
            }

            // 48 marks contentSlot's parameter slot in the callee as a static value.
            ColorUtils.content(flowSource, contentSlot, isxsdwhitespace, 48);
            isxsdwhitespace.end(false);
        }
        else {
            isxsdwhitespace.skipToGroupEnd();
        }
        final y55 scope = isxsdwhitespace.endRestartGroup();
        if (scope != null) {
            scope.d = new ShowStateContentRestart(actionTarget, contentSlot, n, (byte) 0);
        }
    }

    public static final void conditionalOverlay(final OverlayTarget overlayTarget, final boolean b, final ContentSlot contentSlot, q01 composer, int n) {
        isXsdWhiteSpace isxsdwhitespace = (isXsdWhiteSpace) composer;
        isxsdwhitespace.startRestartGroup(-1442752422);
        int n2;
        // Slot layout: overlayTarget bits 1-3, b bits 4-6, contentSlot bits 7-9; 147 and 146 apply
        // the same all-unchanged skip test as in animatedSection.
        if ((n & 6) == 0) {
            n2 = (isxsdwhitespace.changedInstance(overlayTarget) ? 4 : 2) | n;
        } else {
            n2 = n;
        }
        if ((n & 48) == 0) {
            n2 |= (isxsdwhitespace.changedBoolean(b) ? 32 : 16);
        }
        if ((n & 384) == 0) {
            n2 |= (isxsdwhitespace.changedInstance(contentSlot) ? 256 : 128);
        }
        if (isxsdwhitespace.shouldExecute(n2 & 1, (n2 & 147) != 146)) {
            isxsdwhitespace.startReplaceGroup(-1299459355);
            FlowSource flowSource;
            if (b) {
                isxsdwhitespace.startReplaceGroup(-1299415211);
                // The remembered block is rebuilt only when overlayTarget changes or nothing has
                // been stored yet, so repeated recompositions reuse one block and do not restart
                // its work.
                final boolean targetChanged = isxsdwhitespace.changedInstance(overlayTarget);
                Object block = isxsdwhitespace.rememberedValue();
                if (targetChanged || block == ComposerEmpty.empty) {
                    block = new OverlayLambda((byte) 2, null, overlayTarget);
                    isxsdwhitespace.updateRememberedValue(block);
                }
                flowSource = CoroutineBuilders.fromBlock((SuspendBlock) block);
                isxsdwhitespace.end(false);
            }
            else {
                // The false branch opens and closes its own empty group so each branch has a
                // distinct group key and switching b replaces the groups instead of misaligning
                // remembered slots.
                isxsdwhitespace.startReplaceGroup(-1298836224);
                isxsdwhitespace.end(false);
                flowSource = EmptyFlowSource.instance;
            }
            // >> binds tighter than &, so this is (n2 >> 3) & 0x70: contentSlot's bits 7-9 move to
            // bits 4-6, the callee's second slot; a "changed" code 256 becomes 32.
            ColorUtils.content(flowSource, contentSlot, isxsdwhitespace, 0x70 & n2 >> 3);
            isxsdwhitespace.end(false);
        }
        else {
            isxsdwhitespace.skipToGroupEnd();
        }
        final y55 scope = isxsdwhitespace.endRestartGroup();
        if (scope != null) {
            scope.d = new ConditionalOverlayRestart(overlayTarget, b, contentSlot, n, (byte) 0);
        }
    }

    /**
     * Adds one line rectangle for every layout line touched by the visible bounds; empty bounds
     * add nothing.
     */
    public static final void addTextBounds(final CursorAnchorInfo.Builder builder, final TextLayoutHolder textLayoutHolder, final ContentBounds contentBounds) {
        if (contentBounds.isEmpty()) {
            return;
        }
        final TextLayout layout = textLayoutHolder.layout;
        // A layout with zero lines gives -1 here, and clamping to 0 keeps the later clamp range
        // valid.
        int lastLine = layout.lineCount - 1;
        if (lastLine < 0) {
            lastLine = 0;
        }
        final int firstVisible = CoroutineUtils.clamp(layout.lineForVertical(contentBounds.top), 0, lastLine);
        final int lastVisible = CoroutineUtils.clamp(layout.lineForVertical(contentBounds.bottom), 0, lastLine);
        for (int line = firstVisible; line <= lastVisible; ++line) {
            CursorAnchorUtils.addLineBounds(builder, textLayoutHolder.lineLeft(line), layout.lineTop(line), textLayoutHolder.lineRight(line), layout.lineBottom(line));
        }
    }

    /**
     * Resolves an offset against a start..end range with direction. Traced with start=2, end=10:
     * forward offset 5 returns 3; forward offset 1 returns 1 because 8 > 1; reversed offset 5
     * returns 5; reversed offset 9 is not below 8, so 9 - 2 = 7. When start >= end, reversed
     * returns 0 and forward returns end - start, which is zero or negative.
     */
    public static final int computeOffset(int offset, int start, int end, boolean reversed) {
        if (start < end) {
            if (!reversed) {
                if (start <= offset) {
                    return offset - start;
                }
            } else if (end - start > offset) {
                return offset;
            }
            if (!reversed) {
                if (end - start > offset) {
                    return offset;
                }
                return 0;
            }
            if (start <= offset) {
                return offset - start;
            }
        } else if (reversed) {
            return 0;
        }
        // Reached only by a reversed call whose offset is below start but not below the range
        // length, and by every forward call with start >= end.
        return end - start;
    }

    /**
     * Pairs the display density with the configuration's font scale; when FontScaleHolder has no
     * entry for that scale, a FontScaleFallback built from the raw value is used instead.
     */
    public static final ZoomDensity createDensity(final Context context) {
        final float value = context.getResources().getConfiguration().fontScale;
        final FontScale fontScale = FontScaleHolder.forScale(value);
        return new ZoomDensity(context.getResources().getDisplayMetrics().density, value,
                fontScale == null ? new FontScaleFallback(value) : fontScale);
    }

    public static final void topBar(final Track track, final yg2 suspendFunction1, final yg2 suspendFunction2, final FlowSource flowSource, final DownloadItemData downloadItemData, final boolean b, q01 composer, final int n) {
        // getClass() throws NullPointerException for a null argument, so these three lines reject
        // null before any composer group is opened.
        track.getClass();
        suspendFunction1.getClass();
        suspendFunction2.getClass();
        final isXsdWhiteSpace isxsdwhitespace = (isXsdWhiteSpace) composer;
        isxsdwhitespace.startRestartGroup(1204285371);
        // Every argument is compared here regardless of n, OR-ing its change code into its 3-bit
        // slot; 0x12493 (74899) against 74898 is the six-slot all-unchanged skip test.
        int n3 = n | (isxsdwhitespace.changed(track) ? 4 : 2) | (isxsdwhitespace.changedInstance(suspendFunction1) ? 32 : 16) | (isxsdwhitespace.changedInstance(suspendFunction2) ? 256 : 128) | (isxsdwhitespace.changed(flowSource) ? 2048 : 1024) | (isxsdwhitespace.changed(downloadItemData) ? 16384 : 8192) | (isxsdwhitespace.changedBoolean(b) ? 131072 : 65536);
        if (isxsdwhitespace.shouldExecute(n3 & 1, (n3 & 0x12493) != 74898)) {
            isxsdwhitespace.startDefaults();
            if ((n & 1) != 0 && !isxsdwhitespace.getDefaultsInvalid()) {
                isxsdwhitespace.skipToGroupEnd();
            }
            isxsdwhitespace.endDefaults();
            // The clip is applied after fill-width, so the clipped area spans the full width.
            final FlowSource clipped = ClipUtils.clip(flowSource.then(EdgeInsets.fillWidth), downloadItemData);
            final int trackBits = n3 & 0xE;
            // The long-click handler is rebuilt when suspendFunction2's slot reads 256 or track's
            // slot reads 4, both "changed" codes; this slot is read before the click handler's,
            // and that order must match on every run.
            final int longClickChanged = ((n3 & 0x380) == 256 ? 1 : 0) | (trackBits == 4 ? 1 : 0);
            Object longClickHandler = isxsdwhitespace.rememberedValue();
            final EmptyMarker empty = ComposerEmpty.empty;
            if (longClickChanged != 0 || longClickHandler == empty) {
                longClickHandler = new TopBarLambda(suspendFunction2, track, (byte) 2);
                isxsdwhitespace.updateRememberedValue(longClickHandler);
            }
            final Disposable onLongClick = (Disposable) longClickHandler;
            // Same rule for the click handler, keyed on suspendFunction1's slot (32) or track.
            final int clickChanged = ((n3 & 0x70) == 32 ? 1 : 0) | (trackBits == 4 ? 1 : 0);
            Object clickHandler = isxsdwhitespace.rememberedValue();
            if (clickChanged != 0 || clickHandler == empty) {
                clickHandler = new TopBarLambda(suspendFunction1, track, (byte) 3);
                isxsdwhitespace.updateRememberedValue(clickHandler);
            }
            // (n3 >> 9) & 0x70 moves downloadItemData's bits 13-15 down to bits 4-6, the callee's
            // second slot; 16384 becomes 32.
            t96.a(ClickableUtils.clickable(clipped, null, onLongClick, (Disposable) clickHandler, 239), downloadItemData, ((TextStyle2) isxsdwhitespace.consume(fr3.b)).colors.surfaceContainer, 0L, 0.0f, 0.0f, null, Utils.composableLambda(59616214, new TopBarContent((byte) 5, track, b), isxsdwhitespace), isxsdwhitespace, (n3 >> 9 & 0x70) | 0xC00000, 120);
        }
        else {
            isxsdwhitespace.skipToGroupEnd();
        }
        final y55 scope = isxsdwhitespace.endRestartGroup();
        if (scope != null) {
            scope.d = new TopBarRestart(track, suspendFunction1, suspendFunction2, flowSource, downloadItemData, b, n);
        }
    }

    public static final void banner(final Disposable disposable, final FlowSource modifier, q01 composer, int n, final int i2) {
        disposable.getClass();
        final isXsdWhiteSpace isxsdwhitespace = (isXsdWhiteSpace) composer;
        isxsdwhitespace.startRestartGroup(1501035756);
        int n3;
        if ((n & 6) == 0) {
            n3 = n | (isxsdwhitespace.changedInstance(disposable) ? 4 : 2);
        } else {
            n3 = n;
        }
        final int n6;
        // Bit 2 of i2 means modifier was omitted; its slot is then marked static with 48 and no
        // change check runs.
        if ((i2 & 0x2) != 0x0) {
            n6 = n3 | 48;
        }
        else {
            n6 = (n3 | (isxsdwhitespace.changed(modifier) ? 32 : 16));
        }
        FlowSource modifier2;
        if (isxsdwhitespace.shouldExecute(n6 & 1, (n6 & 0x13) != 18)) {
            if ((i2 & 0x2) != 0x0) {
                // The default modifier is chosen inside the executing branch and handed to the
                // restart lambda, so a restart passes it explicitly.
                modifier2 = EmptyFlowSource.instance;
            } else {
                modifier2 = modifier;
            }
            t96.a(modifier2.then(EdgeInsets.fillWidth), ec5.b(32.0f), ((TextStyle2) isxsdwhitespace.consume(fr3.b)).colors.surfaceContainerHigh, 0L, 0.0f, 0.0f, null, Utils.composableLambda(267594375, new BannerContent(disposable, (byte) 11), isxsdwhitespace), isxsdwhitespace, 0xC00000, 120);
        }
        else {
            isxsdwhitespace.skipToGroupEnd();
            modifier2 = modifier;
        }
        final y55 scope = isxsdwhitespace.endRestartGroup();
        if (scope != null) {
            scope.d = new BannerRestart(disposable, modifier2, n, i2, (byte) 1);
        }
    }

    public static final void statsCards(final ShadowSpec shadowSpec, final Disposable disposable, q01 composer, final int n) {
        disposable.getClass();
        final isXsdWhiteSpace isxsdwhitespace = (isXsdWhiteSpace) composer;
        isxsdwhitespace.startRestartGroup(434841931);
        // A null shadowSpec is compared as -1 so null and each enum constant compare as distinct
        // ints.
        final int n2 = n | (isxsdwhitespace.changedInt((shadowSpec == null) ? -1 : shadowSpec.ordinal()) ? 4 : 2) | (isxsdwhitespace.changedInstance(disposable) ? 32 : 16);
        if (isxsdwhitespace.shouldExecute(n2 & 1, (n2 & 0x13) != 18)) {
            // Null falls back to ShadowSpec.FirstCup for every display use below, while the
            // restart lambda still receives the original argument.
            final ShadowSpec shadowSpec2 = (shadowSpec != null) ? shadowSpec : ShadowSpec.FirstCup;
            final LocalKey themeKey = fr3.b;
            final ColorPalette palette = ((TextStyle2) isxsdwhitespace.consume(themeKey)).colors;
            // Five theme colors in a fixed order; drawing code receives them by position through
            // StatsLambda2.
            final List chartColors = ObjectsCompose.listOf(new ColorValue[] { new ColorValue(palette.primary), new ColorValue(palette.secondary), new ColorValue(palette.tertiary), new ColorValue(palette.primaryContainer), new ColorValue(palette.tertiaryContainer) });
            final ValueHolder holder = MathUtils2.rememberHolder(isxsdwhitespace);
            final Object[] inputs = new Object[0];
            Object initializer = isxsdwhitespace.rememberedValue();
            final EmptyMarker empty = ComposerEmpty.empty;
            // The initializer is stored once with no keys, so the saved boolean state is seeded
            // only on the first composition.
            if (initializer == empty) {
                initializer = new ModuleBuilderLambda((byte) 7);
                isxsdwhitespace.updateRememberedValue(initializer);
            }
            final MutableStateFlow2 mutableStateFlow2 = (MutableStateFlow2) IntRanges.rememberSaved(inputs, (Disposable) initializer, isxsdwhitespace);
            Object animatableValue = isxsdwhitespace.rememberedValue();
            if (animatableValue == empty) {
                // The animatable starts at 1 if the saved flag is already true, else 0, so a
                // restored state does not replay from zero.
                animatableValue = DelayUtils.animatable(((Boolean) mutableStateFlow2.getValue()).booleanValue() ? 1.0f : 0.0f);
                isxsdwhitespace.updateRememberedValue(animatableValue);
            }
            final si animatable = (si) animatableValue;
            final bn2 service = (bn2) isxsdwhitespace.consume(ComposerLocals.localService);
            final boolean effectChanged = isxsdwhitespace.changed(mutableStateFlow2) | isxsdwhitespace.changedInstance(animatable) | isxsdwhitespace.changedInstance(service) | isxsdwhitespace.changed(holder);
            Object effect = isxsdwhitespace.rememberedValue();
            // The effect block is recreated when the saved state, animatable, service or holder
            // changes, which lets the effect pick up the new objects.
            if (effectChanged || effect == empty) {
                effect = new StatsLambda(service, holder, mutableStateFlow2, animatable, null);
                isxsdwhitespace.updateRememberedValue(effect);
            }
            p20.h(isxsdwhitespace, (SuspendBlock) effect, iu6.a);
            final SizeModifier fillWidth = EdgeInsets.fillWidth;
            final FlowSource columnModifier = StringUtils.paddingWithDefaults(fillWidth, 0.0f, 24.0f, 0.0f, 0.0f, 13);
            final a60 centerHorizontally = SetUtils.centerHorizontally;
            final ContentLayout columnPolicy = ColumnMeasure.measurePolicy(new yq(8.0f, new CodecCallbackProvider((byte) 6)), centerHorizontally, isxsdwhitespace, 54);
            // The column node is emitted manually: a new node is created only while inserting,
            // otherwise the existing one is reused, and then policy, locals, key hash and modifier
            // are written into it in that order.
            final int columnKeyHash = Long.hashCode(isxsdwhitespace.compoundKeyHash);
            final DefaultStyle columnLocals = isxsdwhitespace.currentCompositionLocalMap();
            final FlowSource columnMaterialized = ComposeUtils2.materialize(isxsdwhitespace, columnModifier);
            ComposeNode.defaults.getClass();
            isxsdwhitespace.startReusableNode();
            final boolean inserting = isxsdwhitespace.inserting;
            final NodeFactory factory = LayoutNode2.factory;
            if (inserting) {
                isxsdwhitespace.createNode(factory);
            }
            else {
                isxsdwhitespace.useNode();
            }
            final ShrinkContent setMeasurePolicy = SetUtils.setMeasurePolicy;
            CoroutineUtils.update(isxsdwhitespace, setMeasurePolicy, columnPolicy);
            final ShrinkContent setLocalMap = SetUtils.setLocalMap;
            CoroutineUtils.update(isxsdwhitespace, setLocalMap, columnLocals);
            final Integer columnHash = columnKeyHash;
            final ShrinkContent setCompositeKey = SetUtils.setCompositeKey;
            CoroutineUtils.update(isxsdwhitespace, setCompositeKey, columnHash);
            // syncNode runs between the key hash and the modifier, so the modifier is set after
            // the node is synchronized.
            CoroutineUtils.syncNode(isxsdwhitespace);
            final ShrinkContent setModifier = SetUtils.setModifier;
            CoroutineUtils.update(isxsdwhitespace, setModifier, columnMaterialized);
            final EmptyFlowSource base = EmptyFlowSource.instance;
            final FlowSource chartSize = EdgeInsets.size(base, 160.0f);
            // The draw block depends on holder and chartColors only, so a color change in the
            // theme redraws the 160-unit chart.
            final boolean drawChanged = isxsdwhitespace.changed(holder) | isxsdwhitespace.changed(chartColors);
            Object drawBlock = isxsdwhitespace.rememberedValue();
            if (drawChanged || drawBlock == empty) {
                drawBlock = new StatsLambda2(holder, chartColors, (byte) 2);
                isxsdwhitespace.updateRememberedValue(drawBlock);
            }
            final FlowSource chartModifier = ListExtensions.drawWith(chartSize, (yg2) drawBlock);
            final yr3 boxPolicy = BoxMeasure.measurePolicy(SetUtils.topStart, false);
            final int boxKeyHash = Long.hashCode(isxsdwhitespace.compoundKeyHash);
            final DefaultStyle boxLocals = isxsdwhitespace.currentCompositionLocalMap();
            final FlowSource boxMaterialized = ComposeUtils2.materialize(isxsdwhitespace, chartModifier);
            isxsdwhitespace.startReusableNode();
            // A second node, a top-start box holding the chart and icon, is nested inside the
            // column and closed by the end(true) below.
            if (isxsdwhitespace.inserting) {
                isxsdwhitespace.createNode(factory);
            }
            else {
                isxsdwhitespace.useNode();
            }
            CoroutineUtils.update(isxsdwhitespace, setMeasurePolicy, boxPolicy);
            CoroutineUtils.update(isxsdwhitespace, setLocalMap, boxLocals);
            NodeUtils.setCompositeKeyHash(boxKeyHash, isxsdwhitespace, setCompositeKey, isxsdwhitespace);
            CoroutineUtils.update(isxsdwhitespace, setModifier, boxMaterialized);
            final String iconDescription = TextUtils.displayName(shadowSpec2, isxsdwhitespace);
            // The layer block captures the animatable, so the icon's layer follows its animated
            // value without recomposing this function.
            final boolean layerChanged = isxsdwhitespace.changedInstance(animatable);
            Object layerBlock = isxsdwhitespace.rememberedValue();
            if (layerChanged || layerBlock == empty) {
                layerBlock = new StatsLambda3(animatable, (byte) 8);
                isxsdwhitespace.updateRememberedValue(layerBlock);
            }
            TextUtils.icon(shadowSpec2, LayerUtils.layer(base, (yg2) layerBlock), 112.0f, false, iconDescription, isxsdwhitespace, 384, 8);
            // Closes the box node; the texts below become siblings of the box inside the column.
            isxsdwhitespace.end(true);
            final String title = ResourceUtils.stringResource(2131755538, isxsdwhitespace);
            final TextAppearance titleAppearance = ((TextStyle2) isxsdwhitespace.consume(themeKey)).typography.headlineStyle;
            TextUtils2.text(title, null, 0L, null, 0L, null, 0L, new Stat(3), 0L, 0, false, 0, 0, null, titleAppearance, isxsdwhitespace, 0, 0, 130046);
            final String name = TextUtils.displayName(shadowSpec2, isxsdwhitespace);
            final TextAppearance nameAppearance = ((TextStyle2) isxsdwhitespace.consume(themeKey)).typography.titleStyle;
            // The display name is tinted with the primary color; the hint below uses
            // onSurfaceVariant, while title and body keep the text's default color.
            TextUtils2.text(name, null, palette.primary, null, 0L, null, 0L, new Stat(3), 0L, 0, false, 0, 0, null, nameAppearance, isxsdwhitespace, 0, 0, 130042);
            final String body = ResourceUtils.stringResource(2131755537, isxsdwhitespace);
            final TextAppearance bodyAppearance = ((TextStyle2) isxsdwhitespace.consume(themeKey)).typography.bodyStyle;
            TextUtils2.text(body, null, 0L, null, 0L, null, 0L, new Stat(3), 0L, 0, false, 0, 0, null, bodyAppearance, isxsdwhitespace, 0, 0, 130046);
            final String hint = ResourceUtils.stringResource(2131755527, isxsdwhitespace);
            final TextAppearance hintAppearance = ((TextStyle2) isxsdwhitespace.consume(themeKey)).typography.titleStyle;
            TextUtils2.text(hint, null, palette.onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintAppearance, isxsdwhitespace, 0, 0, 131066);
            ColorMath.spacer(isxsdwhitespace, EdgeInsets.height(base, 16.0f));
            final PaddingSpec defaultPadding = Spacing.defaultContentPadding;
            final float e = Spacing.minHeight;
            final FlowSource buttonModifier = EdgeInsets.widthIn(fillWidth, e, 2);
            final PaddingSpec contentPadding = Spacing.contentPadding(e, false, 6);
            // disposable becomes the button's action; (n2 >> 3) & 0xE moves its change code from
            // bits 4-6 to bits 1-3, the callee's first slot, so 32 becomes 4.
            ObjectsCompose.button(disposable, Spacing.buttonColors(e, isxsdwhitespace), buttonModifier, false, null, null, null, contentPadding, Utils.composableLambda(1894980005, new StatsContent(e, (byte) 2), isxsdwhitespace), isxsdwhitespace, 0x30000000 | (n2 >> 3 & 0xE), 376);
            // Closes the column node opened above.
            isxsdwhitespace.end(true);
        }
        else {
            isxsdwhitespace.skipToGroupEnd();
        }
        final y55 scope = isxsdwhitespace.endRestartGroup();
        if (scope != null) {
            scope.d = new StatsCardsRestart(shadowSpec, disposable, n, (byte) 8);
        }
    }

    /**
     * Writes c only if the caller's expected version still matches, then bumps the version.
     * Example: version 3 with n=3 stores c, sets version 4 and returns true; a later call with n=3
     * then returns false and leaves the value as it is.
     */
    public static final boolean compareAndSetState(final ParcelState parcelState, final int n, final StateValue c) {
        boolean updated;
        synchronized (ComposeUtils.lock) {
            final int version = parcelState.version;
            if (version == n) {
                parcelState.value = c;
                updated = true;
                parcelState.version = version + 1;
            }
            else {
                updated = false;
            }
        }
        return updated;
    }

    /**
     * Wraps the packed color in a solid brush and appends a background with the given float and
     * shape after the existing chain.
     */
    public static final FlowSource applyBackground(final FlowSource flowSource, final float n, final long n2, final ir5 shape) {
        final ColorBrush color = new ColorBrush(n2);
        return flowSource.then(new BackgroundModifier(n, color, shape));
    }

    public static final ActionNode getLocalizedText(CodecWrapper codecWrapper, final String variant) {
        final ClockSource clock = ClockSource.instance;
        return codecWrapper.create(new Encoder(clock, (byte) 1), ListMarker.instance, variant, ey1.m);
    }

    /**
     * maxSize -1 skips downscaling; otherwise a bounds-only decode reads the size and the sample
     * size doubles until the longest side fits. Example: 3000 px with maxSize 1000 goes 3000 to
     * 1500 to 750, giving sample size 4.
     */
    public static Bitmap decodeRotatedBitmap(final byte[] inByteArray, final int len, final int maxSize) throws IOException {
        int rotation = 0;
        int orientation = 1;
        BitmapFactory.Options options;
        if (maxSize != -1) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(inByteArray, 0, len, options);
            int i = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (i > maxSize) {
                options.inSampleSize <<= 1;
                i /= 2;
            }
        }
        else {
            options = null;
        }
        final Bitmap bitmap = BitmapFactory.decodeByteArray(inByteArray, 0, len, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        // A null decode means the bytes are not an image BitmapFactory can read, and the method
        // throws instead of returning null.
        if (bitmap == null) {
            throw ErrorUtils.withMessage(new IllegalStateException(), "Could not decode image data");
        }
        final ExifReader exifReader;
        // EXIF data is read from a fresh stream over the whole array, separate from the decode
        // above.
        try (final InputStream in = new ByteArrayInputStream(inByteArray)) {
            exifReader = new ExifReader(in);
        }
        final ExifTag tag = exifReader.getAttribute("Orientation");
        if (tag != null) {
            try {
                orientation = tag.getIntValue(exifReader.byteOrder);
            }
            catch (NumberFormatException ex) {
                // an unreadable value keeps the default orientation
            }
        }
        // EXIF orientation codes become clockwise degrees for postRotate: 3 and 4 give 180, 6 and
        // 7 give 90, 5 and 8 give 270; 1, 2, a missing tag or an unreadable value leave the bitmap
        // as decoded.
        switch (orientation) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
            default:
                break;
        }
        if (rotation != 0) {
            final Matrix m = new Matrix();
            m.postRotate(rotation);
            // The rotated bitmap is a new object; the decoded one is not returned in this case.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        }
        return bitmap;
    }

    /**
     * ':' follows '9' and 'g' follows 'f', so the upper bounds are exclusive; 'b' gives 11, 'F'
     * gives 15, and any other character throws IllegalArgumentException.
     */
    public static final int hexDigitValue(final char c) {
        final char c2 = '0';
        if ('0' <= c && c < ':') {
            return c - c2;
        }
        final char c3 = 'a';
        if ('a' <= c && c < 'g') {
            return c - c3 + 10;
        }
        final char c4 = 'A';
        if ('A' <= c && c < 'G') {
            return c - c4 + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final FlowSource pointerInputModifier(final FlowSource flowSource, final yg2 block) {
        return flowSource.then(new PointerInputNode(new PointerInputHandler(block)));
    }

    /**
     * The result holder and the builder point at each other before attach runs, so the source can
     * complete the holder through the builder.
     */
    public static ResultHolder buildRequest(final RequestBuilderSource source) {
        final RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.target = new Target();
        final ResultHolder deferred = new ResultHolder(requestBuilder);
        requestBuilder.result = deferred;
        // The tag defaults to the source's class and is replaced only when attach returns a
        // non-null value.
        requestBuilder.tag = source.getClass();
        try {
            final Object tag = source.attach(requestBuilder);
            if (tag != null) {
                requestBuilder.tag = tag;
            }
            return deferred;
        }
        catch (Exception ex) {
            // An exception thrown by attach is stored as the holder's failure rather than thrown,
            // so callers always get a holder back.
            deferred.delegate.setException(ex);
            return deferred;
        }
    }

    /**
     * Mask bit 0x2 replaces the given repeat mode with Restart and bit 0x4 replaces the delay with
     * 0; other bits are ignored.
     */
    public static BackoffSpec createBackoffSpec(int mask, final long n, final ut1 easing, b85 restart) {
        final b85 repeatMode = (mask & 0x2) != 0x0 ? b85.Restart : restart;
        final long delay = (mask & 0x4) != 0x0 ? 0L : n;
        return new BackoffSpec(easing, repeatMode, delay);
    }

    public static PendingIntent createDownloadIntent(final Context context, final String downloadAction, final List list) {
        // The data URI carries a comma-joined form of the list, so intents for different book
        // lists differ in data and, since Intent equality includes data, get separate
        // PendingIntents despite all using request code 0.
        final Intent data = new Intent(context, DownloadActionReceiver.class).setAction(downloadAction).setData(Uri.fromParts("voice", JoinUtils.joinToString(list, ",", null, null, new DownloadTransform((byte) 23), 30), null));
        data.getClass();
        final ArrayList collection = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element must be a BookKey, otherwise the cast throws ClassCastException; the
            // ids are copied in list order.
            collection.add(((BookKey) iterator.next()).id);
        }
        final Intent intent = data.putExtra("bookIds", (String[]) collection.toArray(new String[0]));
        intent.getClass();
        final PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 201326592);
        broadcast.getClass();
        return broadcast;
    }

    /**
     * Mask bit 0x4 forces Restart and bit 0x8 forces a delay of 0; with neither set, n2 and
     * restart pass through unchanged.
     */
    public static FetchSpec createFetchSpec(final int n, final ut1 easing, b85 restart, final long n2, final int n3) {
        final int n4 = n3 & 0x4;
        long n5 = 0L;
        if (n4 != 0) {
            restart = b85.Restart;
        }
        if ((n3 & 0x8) == 0x0) {
            n5 = n2;
        }
        return new FetchSpec(n, n5, easing, restart);
    }

    /**
     * The packed long holds width as float bits in the high 32 bits and height in the low 32. Each
     * is reduced by n and floored at 0: width 10 and height 4 with n=6 give 4 and 0, repacked the
     * same way.
     */
    public static final long deflateSize(long packed, final float n) {
        final float width = Math.max(0.0f, Float.intBitsToFloat((int) (packed >> 32)) - n);
        final float height = Math.max(0.0f, Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) - n);
        // Masking with 0xFFFFFFFFL stops the sign bit of the height's bits from extending over the
        // width half.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    // Set bits in the mask replace the matching argument with its default value.
    public static w26 createSpring(final float dampingRatio, final float stiffness, final Object visibilityThreshold, int n) {
        // Bit 0x1 gives damping 1.0, bit 0x2 stiffness 1500, bit 0x4 a null threshold; the mask 4
        // used by animatedSection keeps 0.4 and 1500 and nulls only the threshold.
        final float ratio = (n & 0x1) != 0x0 ? 1.0f : dampingRatio;
        final float springStiffness = (n & 0x2) != 0x0 ? 1500.0f : stiffness;
        final Object threshold = (n & 0x4) != 0x0 ? null : visibilityThreshold;
        return new w26(ratio, springStiffness, threshold);
    }

    public static EmptyRect createEmpty() {
        return new EmptyRect(0);
    }

    public static Bundle unparcelBundle(final Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        final ClassLoader classLoader = ComposeUtils.class.getClassLoader();
        // Setting the class loader first lets the bundle resolve this app's Parcelable classes
        // when it unparcels.
        bundle.setClassLoader(classLoader);
        try {
            // isEmpty forces the pending unparcel, so a corrupt bundle fails here and the method
            // logs and returns null instead of handing it on.
            bundle.isEmpty();
            return bundle;
        }
        catch (BadParcelableException ex2) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    public static final PreferenceHolder createPreferenceMap(final Pref... initialValue) {
        final ArrayList list = new ArrayList<>(initialValue.length);
        if (initialValue.length > 0) {
            final Pref pref = initialValue[0];
            throw new NullPointerException();
        }
        final NamedValue[] array = (NamedValue[]) list.toArray(new NamedValue[0]);
        final NamedValue[] copy = Arrays.copyOf(array, array.length);
        // The map is sized from the copied array's length, and a LinkedHashMap keeps the pairs in
        // array order.
        final LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(copy.length));
        MapUtils.putAll(map, copy);
        return new PreferenceHolder(map);
    }


    public static ds6 createTween(final int n, final int n2, final TweenEasing easing) {
        // Bit 0x1 gives a duration of 300, bit 0x4 the default easing; the second value comes from
        // the mask alone, 0 when bit 0x2 is set and 90 otherwise.
        final int n3 = (n2 & 0x1) != 0x0 ? 300 : n;
        final int n4 = (n2 & 0x2) != 0x0 ? 0 : 90;
        TweenEasing selectedEasing = easing;
        if ((n2 & 0x4) != 0x0) {
            selectedEasing = TweenDefaults.defaultEasing;
        }
        return new ds6(n3, n4, selectedEasing);
    }
}
