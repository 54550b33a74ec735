/*
 * Holds fixed tables of blob and floater specs and composes a canvas that draws the blobs, each
 * with its own scale and press animation. blobCanvas turns theme colors into one base and accent
 * color pair per blob spec. It remembers one scale Animatable starting at 1 and one press
 * Animatable starting at 0 per spec, and launches effects keyed on those lists. It then passes the
 * lists, with a remembered sparkle path, to both a pointer handler and a draw lambda. drawBlob
 * paints one blob body from packed geometry, and animatePress is the suspend routine that pushes a
 * press value out and springs it back to zero.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** Blob and floater layouts, the blob canvas, and the drawing and press animation of a single blob. */
object BlobSpecs {
    /**
     * blobCanvas builds its color-pair, scale and press lists by iterating this list, so those
     * lists have the same size and order as these seven specs.
     */
    @JvmField
    val blobs: List<*>

    @JvmField
    val floaters: List<*>

    /**
     * Both lists are built once, when the object is first loaded. The first and last blob specs
     * share the primary role, and only the last passes true as its final argument.
     */
    init {
        val primary = ColorRole.Primary
        blobs = Lists.of(
            arrayOf(
                BlobSpec(26.0f, 0.78f, primary, 0.16f, false),
                BlobSpec(34.0f, 0.94f, ColorRole.TertiaryContainer, 0.22f, false),
                BlobSpec(22.0f, 0.66f, ColorRole.Secondary, 0.14f, false),
                BlobSpec(30.0f, 0.86f, ColorRole.PrimaryContainer, 0.2f, false),
                BlobSpec(26.0f, 0.72f, ColorRole.Tertiary, 0.18f, false),
                BlobSpec(36.0f, 1.0f, ColorRole.SecondaryContainer, 0.26f, false),
                BlobSpec(24.0f, 0.7f, primary, 0.16f, true)
            )
        )
        floaters = Lists.of(
            arrayOf(
                FloaterSpec(0.08f, 1.22f, 18.0f, 2.1f, 0.0f),
                FloaterSpec(0.9f, 1.36f, 24.0f, 1.6f, 1.7f),
                FloaterSpec(0.62f, 1.5f, 12.0f, 2.8f, 3.1f)
            )
        )
    }

    @JvmStatic
    fun blobCanvas(provider: ValueProvider, modifier: ModifierRef, composer: ComposerRef, changed: Int) {
        val composerImpl = composer as ComposerImplRef
        // The restart group lets Compose rerun just this function when its inputs change. It is
        // closed by endRestartGroup below on both the execute and the skip path.
        composerImpl.startRestartGroup(-405328592)
        var dirty: Int
        // Bits 0x6 describe provider and bits 0x30 describe modifier. When the caller gave no
        // information, the composer compares the argument itself and marks 4 or 2 for provider and
        // 32 or 16 for modifier, meaning changed or same.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedInstance(provider)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        // The second argument is true when either argument was marked changed or bit 1 is set.
        // When the body does not execute, the else branch skips to the group end.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val feedback = composerImpl.consume(CompositionLocals.feedback) as FeedbackRef
            // Remembered slots are read back in call order, so the sequence of rememberedValue
            // calls below must not change. The order is scope, scales, presses, both effect
            // lambdas, path, layer, handler and draw lambda. Reordering or inserting one would
            // hand each slot the wrong object.
            var scopeValue = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (scopeValue === empty) {
                // The coroutine scope is created on first composition and reused afterwards, so
                // the tap handler keeps launching into the same scope.
                scopeValue = Effects.createScope(composerImpl)
                composerImpl.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CoroutineScopeRef
            val colors = (composerImpl.consume(ThemeLocals.theme) as ThemeRef).colors
            val specs: List<*> = blobs
            // Color pairs are rebuilt every time the body runs, so a theme change is picked up
            // without remembering anything.
            val colorPairs = ArrayList<ValuePair>(CollectionSizes.sizeOrDefault(specs, 10))
            for (item in specs) {
                val spec = item as BlobSpec
                // Each role maps to a base color and a translucent accent
                val pair: ValuePair
                // Ordinals 0, 2 and 4 pair a base color with its on-color at 0.55 alpha. Ordinals
                // 1, 3 and 5 pair a container color with its on-container color at 0.4 alpha. Any
                // other ordinal calls Failures.unreachable and returns.
                when (spec.role.ordinal) {
                    0 -> pair = ValuePair(ColorValue(colors.primary), ColorValue(ColorValue.withAlpha(colors.onPrimary, 0.55f)))
                    1 -> pair = ValuePair(
                        ColorValue(colors.primaryContainer),
                        ColorValue(ColorValue.withAlpha(colors.onPrimaryContainer, 0.4f))
                    )
                    2 -> pair = ValuePair(ColorValue(colors.secondary), ColorValue(ColorValue.withAlpha(colors.onSecondary, 0.55f)))
                    3 -> pair = ValuePair(
                        ColorValue(colors.secondaryContainer),
                        ColorValue(ColorValue.withAlpha(colors.onSecondaryContainer, 0.4f))
                    )
                    4 -> pair = ValuePair(ColorValue(colors.tertiary), ColorValue(ColorValue.withAlpha(colors.onTertiary, 0.55f)))
                    5 -> pair = ValuePair(
                        ColorValue(colors.tertiaryContainer),
                        ColorValue(ColorValue.withAlpha(colors.onTertiaryContainer, 0.4f))
                    )
                    else -> {
                        Failures.unreachable()
                        return
                    }
                }
                colorPairs.add(pair)
            }
            var scalesValue = composerImpl.rememberedValue()
            if (scalesValue === empty) {
                // One scale Animatable per blob, starting at 1.0. It is created only on first
                // composition, so running animations survive recomposition.
                val created = ArrayList<Any?>(CollectionSizes.sizeOrDefault(specs, 10))
                scalesValue = created
                for (spec in specs) {
                    created.add(Animatables.of(1.0f))
                }
                composerImpl.updateRememberedValue(scalesValue)
            }
            val scales = scalesValue as List<*>
            var pressesValue = composerImpl.rememberedValue()
            if (pressesValue === empty) {
                // One press value per blob, starting at 0.0. The same list is handed to the press
                // effect, the tap handler and the draw lambda.
                val created = ArrayList<Any?>(CollectionSizes.sizeOrDefault(specs, 10))
                pressesValue = created
                for (spec in specs) {
                    created.add(Animatables.of(0.0f))
                }
                composerImpl.updateRememberedValue(pressesValue)
            }
            val presses = pressesValue as List<*>
            // Because scales is remembered, its instance normally stays the same. The effect
            // lambda is then built once, and the launched effect keyed on scales does not restart.
            val scalesChanged = composerImpl.changedInstance(scales)
            var scaleEffect = composerImpl.rememberedValue()
            if (scalesChanged || scaleEffect === empty) {
                scaleEffect = BlobScaleLambda(scales, null, 0.toByte())
                composerImpl.updateRememberedValue(scaleEffect)
            }
            Effects.launched(composerImpl, scaleEffect as TwoArgFunction, scales)
            val pressesChanged = composerImpl.changedInstance(presses)
            var pressEffect = composerImpl.rememberedValue()
            if (pressesChanged || pressEffect === empty) {
                // The press effect is keyed on the presses list in the same way as the scale
                // effect.
                pressEffect = SharedEffectLambda(5.toByte(), null, presses)
                composerImpl.updateRememberedValue(pressEffect)
            }
            Effects.launched(composerImpl, pressEffect as TwoArgFunction, presses)
            var pathValue = composerImpl.rememberedValue()
            if (pathValue === empty) {
                // Four-pointed sparkle in unit coordinates
                val sparkle = Paths.create()
                pathValue = sparkle
                sparkle.moveTo(0.5f, 0.0f)
                // Each quadratic curve uses the square's centre (0.5, 0.5) as its control point.
                // This bows the four edges between the edge midpoints inward.
                sparkle.quadraticTo(0.5f, 0.5f, 1.0f, 0.5f)
                sparkle.quadraticTo(0.5f, 0.5f, 0.5f, 1.0f)
                sparkle.quadraticTo(0.5f, 0.5f, 0.0f, 0.5f)
                sparkle.quadraticTo(0.5f, 0.5f, 0.5f, 0.0f)
                sparkle.close()
                composerImpl.updateRememberedValue(pathValue)
            }
            val path = pathValue as PathRef
            var layerValue = composerImpl.rememberedValue()
            if (layerValue === empty) {
                layerValue = LayerConfigLambda(3.toByte())
                composerImpl.updateRememberedValue(layerValue)
            }
            // Pointer input is chained after the layer, and the resulting modifier is the one
            // given to the canvas.
            val layered = ModifierLayers.withLayer(modifier, layerValue as OneArgFunction)
            val handlerChanged = composerImpl.changedInstance(feedback) or
                composerImpl.changedInstance(presses) or
                composerImpl.changedInstance(scope)
            var handlerValue = composerImpl.rememberedValue()
            // The handler is rebuilt when the feedback, presses or scope instance changes, so it
            // does not keep an outdated reference.
            if (handlerChanged || handlerValue === empty) {
                handlerValue = BlobTapHandler(feedback, presses, scope, 0.toByte())
                composerImpl.updateRememberedValue(handlerValue)
            }
            val handler = handlerValue as PointerInputEventHandler
            // pointerInput is keyed on the Unit constant, so its key is the same in every
            // composition.
            val tappable = PointerModifiers.pointerInput(layered, UnitHolder.VALUE, handler)
            // (dirty and 0xe) == 4 means provider was marked changed. colors and colorPairs are
            // checked by equality rather than identity, because colorPairs is a new list each
            // time. Only different contents should rebuild the draw lambda.
            val drawChanged = ((dirty and 0xe) == 4) or
                composerImpl.changedInstance(path) or
                composerImpl.changed(colors) or
                composerImpl.changed(colorPairs) or
                composerImpl.changedInstance(scales) or
                composerImpl.changedInstance(presses)
            var drawValue = composerImpl.rememberedValue()
            if (drawChanged || drawValue === empty) {
                drawValue = BlobDrawLambda(provider, colors, path, colorPairs, scales, presses, 2.toByte())
                composerImpl.updateRememberedValue(drawValue)
            }
            CanvasDrawing.canvas(0, composerImpl, drawValue as OneArgFunction, tappable)
        } else {
            // Skipped: nothing is rebuilt, and the previous canvas output stays in place.
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // When this scope is invalidated, the restart lambda reruns blobCanvas with the same
            // provider and modifier and the original changed flags.
            restartScope.block = BlobRestartLambda(provider, modifier, changed, 0.toByte())
        }
    }

    /**
     * Draws one blob body as a rounded rectangle with an accent bar at [level] of its height,
     * a faded second bar below it and a small highlight circle near the bottom.
     * Offsets and sizes are packed as two float bit patterns in one long.
     */
    @JvmStatic
    fun drawBlob(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        level: Float,
        bodyColor: Long,
        accentColor: Long,
        drawScope: DrawScopeRef
    ) {
        // The corner radius is 28% of the width, capped at 8 dp. For example, width 30 px at a
        // density where 8 dp is 16 px gives min(8.4, 16) = 8.4 px.
        val radius = Math.min(0.28f * width, drawScope.toPx(8.0f))
        // Each long packs the raw float bits of its first value into the high 32 bits and its
        // second value into the low 32 bits. So x and width go high, y and height go low, and both
        // corner radii here are equal.
        val cornerRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
        DrawScopeRef.drawRoundRectDefault(
            drawScope,
            bodyColor,
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            cornerRadius,
            null,
            0.0f,
            240
        )
        // Bar geometry scales with width only. For x 0, y 0, width 30, height 60 and level 0.5,
        // the bar sits at (6, 30) and is 18 wide and 6.6 tall, with a 3.3 corner radius.
        val inset = 0.2f * width
        val barHeight = 0.22f * width
        val barX = x + inset
        val barY = height * level + y
        val barOffset = (barX.toRawBits().toLong() shl 32) or (barY.toRawBits().toLong() and 0xffffffffL)
        val barWidth = width - inset * 2.0f
        val barWidthBits = barWidth.toRawBits().toLong()
        // The operands are written in the other order here, but the width still lands in the high
        // bits and the bar height in the low bits.
        val barSize = (barHeight.toRawBits().toLong() and 0xffffffffL) or (barWidthBits shl 32)
        val barRadius = barHeight / 2.0f
        val barRadiusBits = barRadius.toRawBits().toLong()
        DrawScopeRef.drawRoundRectDefault(
            drawScope,
            accentColor,
            barOffset,
            barSize,
            (barRadius.toRawBits().toLong() and 0xffffffffL) or (barRadiusBits shl 32),
            null,
            0.0f,
            240
        )
        val barXBits = barX.toRawBits().toLong()
        // The second bar starts 1.8 bar heights below the first, with the same x and width and 0.6
        // of its height, and 0.6 is passed as its alpha. With the example above it sits at y 41.88
        // and is 3.96 tall.
        DrawScopeRef.drawRoundRectDefault(
            drawScope,
            accentColor,
            ((1.8f * barHeight + barY).toRawBits().toLong() and 0xffffffffL) or (barXBits shl 32),
            (barWidth.toRawBits().toLong() shl 32) or ((barHeight * 0.6f).toRawBits().toLong() and 0xffffffffL),
            (barRadius.toRawBits().toLong() shl 32) or (barRadius.toRawBits().toLong() and 0xffffffffL),
            null,
            0.6f,
            208
        )
        // The highlight circle has a radius of 0.14 width. It is centred horizontally and sits 0.4
        // width above the bottom edge, so the example gives radius 4.2 at (15, 48).
        DrawScopeRef.drawCircleDefault(
            drawScope,
            accentColor,
            width * 0.14f,
            ((width / 2.0f + x).toRawBits().toLong() shl 32) or
                ((y + height - 0.4f * width).toRawBits().toLong() and 0xffffffffL),
            null,
            0,
            120
        )
    }

    /** Animates [animatable] quickly to [target], then springs it back to zero. */
    @JvmStatic
    fun animatePress(animatable: AnimatableValue, target: Float, continuation: ContinuationImplRef): Any? {
        var pressTarget = target
        // A resumed call arrives with its own PressContinuation with the sign bit set in its
        // label. Clearing that bit and reusing the frame restores the saved label, animatable and
        // target. A fresh call wraps the caller's continuation in a new frame.
        val frame: PressContinuation =
            if (continuation is PressContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                PressContinuation(continuation)
            }
        val result = frame.result
        val label = frame.label
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        val current: AnimatableValue
        // Label 0 is the first entry, 1 resumes after the tween, and 2 resumes after the spring.
        // Any other label is reported through Failures.illegalState.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitHolder.VALUE
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            pressTarget = frame.target
            current = frame.animatable
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // The outward push is a 140 ms tween with the press easing. The animatable and target
            // are saved in the frame first, so they can be restored if the tween suspends.
            val spec = AnimationSpecs.tween(140, 2, Easings.press)
            frame.animatable = animatable
            frame.target = pressTarget
            frame.label = 1
            current = animatable
            if (AnimatableValue.animateToWithDefaults(animatable, pressTarget, spec, null, null, frame, 12) === suspended) {
                return suspended
            }
        }
        // A spring built from 0.35 and 400 brings the value back to 0. The frame drops its
        // animatable reference before suspending, because resuming at label 2 needs only the
        // result.
        val spring = AnimationSpecs.spring(0.35f, 400.0f, null, 4)
        frame.animatable = null
        frame.target = pressTarget
        frame.label = 2
        if (AnimatableValue.animateToWithDefaults(current, 0.0f, spring, null, null, frame, 12) === suspended) {
            return suspended
        }
        // Reached when the spring completes without suspending, whether the call started fresh or
        // resumed after the tween.
        return UnitHolder.VALUE
    }
}
