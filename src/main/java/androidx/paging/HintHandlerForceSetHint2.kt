/*
 * Runs one of many small behaviours through a single two-argument function object, picking the
 * behaviour by classId and casting the two captured values to whatever that branch needs. Branch 0
 * stores a paging viewport hint into the prepend or append hint flow. Most other branches are
 * composable bodies that take a ComposerImpl and a changed-flags integer. Each of these either
 * skips to the end of its group or emits layout nodes and calls into Compose foundation, Material
 * 3 or app screens. The remaining branches handle drag deltas, lazy grid cell sizing, subcompose
 * measuring, anchored-drag updates, content-capture bookkeeping and layer drawing. A classId
 * paired with captured values of the wrong types fails with ClassCastException at the first cast
 * in its branch.
 */
package androidx.paging

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`IndicationKt$indication$2`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.foundation.gestures.DragEvent.DragDelta
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.`AppBarKt$settleAppBar$2`
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`IconKt$Icon$semantics$1$1`
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.`AnchoredDraggableState$anchoredDragScope$1`
import androidx.compose.material3.internal.Strings_androidKt
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.`Anchor$$ExternalSyntheticOutline0`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$effectJob$1$1`
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.PathParserKt
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNodeKt
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.`NodeCoordinator$invalidateParentLayer$1`
import androidx.compose.ui.node.`OwnerSnapshotObserver$onCommitAffectingLayout$1`
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.platform.WeakCache
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$5$1$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$7$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1`
import androidx.compose.ui.window.PopupLayout
import androidx.core.util.Preconditions

import coil.util._FileSystems

import de.drareto.audiobook.R

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.MathKt

import voice.bookOverview.bottomSheet.EditBookBottomSheetState
import voice.bookOverview.deleteBook.`ComposableSingletons$DeleteBookDialogKt`
import voice.bookOverview.deleteBook.DeleteBookViewState
import voice.bookOverview.editTitle.`ComposableSingletons$EditBookTitleDialogKt`
import voice.bookOverview.editTitle.EditBookTitleState
import voice.bookOverview.overview.BookOverviewViewState
import voice.bookOverview.views.`ExplanationTooltipKt$ExplanationTooltip$1$1`
import voice.bookOverview.views.`ExplanationTooltipKt$explanationTooltipShape$1`
import voice.cover.`CoverContentsKt$CoverImage$1$1`

/**
 * Several two-argument lambda bodies merged into one class; [classId] selects the body that
 * [invoke] runs, and [loadType] and [viewportHint] hold the two values it captured.
 */
class `HintHandler$forceSetHint$2`(
    val classId: Int,
    val loadType: Any?,
    val viewportHint: Any?,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Fixes classId at 4 and stores colors as loadType and settleAppBar as viewportHint, which
     * matches the casts branch 4 makes.
     */
    constructor(colors: ContextMenuColors, settleAppBar: `AppBarKt$settleAppBar$2`) : this(4, colors, settleAppBar)

    /**
     * Takes the two captured values first and classId last, and ignores the third argument; the
     * primary constructor receives them in its own order.
     */
    constructor(loadType: Any?, viewportHint: Any?, unused: Int, classId: Int) : this(classId, loadType, viewportHint)

    /**
     * Returns Unit from every branch except 6, which returns the packed grid cell sizes and
     * positions, and 8, which returns the MeasureResult of the wrapped measure policy. In the
     * composable branches p1 is the composer and p2 the changed flags. In the others the two
     * arguments carry pointer, density, drag, semantics or drawing values.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        // Sentinel that rememberedValue returns when no slot value was stored yet; branches 7, 11,
        // 22 and 25 compare against it to decide whether to build and store a fresh callback.
        val empty = Composer.Companion.Empty
        // Base Modifier that several branches chain size, semantics or padding modifiers onto.
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                // p1 is the prepend hint holder and p2 the append hint holder; only one of them is
                // written per call.
                val prependHint = p1 as HintHandler.HintFlow
                val appendHint = p2 as HintHandler.HintFlow
                val hint = viewportHint as ViewportHint?
                if ((loadType as LoadType) === LoadType.PREPEND) {
                    // The value is stored before the emit. A null hint clears the stored value but
                    // emits nothing, so collectors of the flow only ever receive non-null hints.
                    prependHint.value = hint
                    if (hint != null) prependHint._flow.tryEmit(hint)
                } else {
                    // Any LoadType other than PREPEND, including REFRESH, lands here and updates
                    // the append side.
                    appendHint.value = hint
                    if (hint != null) appendHint._flow.tryEmit(hint)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                // The flags are derived from the constant 1 rather than from p2, so the
                // changed-flags argument is never read in this branch. The same holds for branches
                // 2, 3, 10, 19, 21 and 23.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // loadType supplies the modifier and viewportHint the draw block.
                ImageKt.Canvas(loadType as Modifier, viewportHint as Function1<*, *>, composer, updateChangedFlags)
                return Unit
            }
            2 -> {
                // Forwards to the context-menu scope's content with the captured colors.
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                (loadType as ContextMenuScope).`Content$foundation_release`(
                    viewportHint as ContextMenuColors,
                    composer,
                    updateChangedFlags
                )
                return Unit
            }
            3 -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(385)
                val content = viewportHint as ComposableLambdaImpl
                // Emits the context-menu column with the captured colors and content lambda.
                ContextMenuUi_androidKt.ContextMenuColumn(loadType as ContextMenuColors, content, composer, updateChangedFlags)
                return Unit
            }
            4 -> {
                // p2 is the changed-flags integer passed by the caller's composer.
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. When it returns false, the previous output of this group is kept by
                // skipping to its end.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val settleAppBar = viewportHint as `AppBarKt$settleAppBar$2`
                    val colors = loadType as ContextMenuColors
                    // The content lambda is remembered under a fixed key with settleAppBar and
                    // colors captured in it, so the column's content slot stays stable across
                    // recompositions of this group.
                    ContextMenuUi_androidKt.ContextMenuColumn(
                        colors,
                        Utils_jvmKt.rememberComposableLambda(
                            1156688164,
                            `IndicationKt$indication$2`(4, settleAppBar, colors),
                            composer
                        ),
                        composer,
                        384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // p1 is the current pointer change and p2 the drag offset for that change.
                val change = p1 as PointerInputChange
                val packedValue = (p2 as Offset).packedValue
                // The change is recorded in the velocity tracker before the delta is sent.
                // Velocity is therefore tracked even when no channel exists.
                MathKt.addPointerInputChange(loadType as VelocityTracker, change)
                val channel = (viewportHint as DragGestureNode).channel
                // With no channel on the node the drag delta is dropped; the result of trySend is
                // not inspected, so a full or closed channel also loses the delta silently.
                if (channel != null) {
                    channel.trySend_JP2dKIU(DragDelta(packedValue))
                }
                return Unit
            }
            6 -> {
                // p1 is the density and p2 the incoming layout constraints; the result is the
                // cross-axis layout of the grid's columns.
                val density = p1 as Density
                val value = (p2 as Constraints).value
                // An unbounded width cannot be split into columns, so Int.MAX_VALUE max width
                // throws before any sizing happens.
                if (Constraints.getMaxWidth_impl(value) == Int.MAX_VALUE) {
                    InlineClassHelperKt.throwIllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = Constraints.getMaxWidth_impl(value)
                val arrangement = viewportHint as Arrangement.Horizontal
                // The arrangement's spacing in Dp is rounded to whole pixels, because the sizes
                // and positions below are integer pixel values.
                val spacing = density.roundToPx_0680j_4(arrangement.getSpacing_D9Ej5fM())
                // loadType supplies the GridCells rule that turns the available width and spacing
                // into one size per column.
                val sizes = (loadType as GridCells)
                    .calculateCrossAxisCellSizes(density, maxWidth, spacing)
                    .toIntArray()
                val positions = IntArray(sizes.size)
                // Fills positions with each column's start offset, always laid out left to right.
                // For example, if the sizes come back as [100, 100, 100] for a width of 300 and
                // the arrangement packs them from the start with no spacing, positions becomes [0,
                // 100, 200].
                arrangement.arrange(density, maxWidth, sizes, LayoutDirection.Ltr, positions)
                // Both arrays travel together in the returned object, sizes first and positions
                // second.
                return WeakCache(4, sizes, positions)
            }
            7 -> {
                // Composes one lazy-layout item from its cached content, re-resolving where the
                // item now sits in the provider.
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val factory = loadType as LazyLayoutItemContentFactory
                    // The provider is fetched fresh on every composition, so item count and keys
                    // reflect the current data set.
                    val itemProvider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                    val cachedContent = viewportHint as LazyLayoutItemContentFactory.CachedItemContent
                    var index = cachedContent.index
                    val itemCount = itemProvider.itemCount
                    val key = cachedContent.key
                    // The item may have moved since it was cached, so look it up by key again.
                    if (index >= itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.getIndex(key)
                        // When the key is gone, getIndex yields -1 and the cached index is left as
                        // it was rather than overwritten.
                        if (index != -1) {
                            cachedContent.index = index
                        }
                    }
                    // Both outcomes open and close a replace group with distinct keys, so the slot
                    // table stays balanced whether or not the item is still present.
                    if (index != -1) {
                        composer.startReplaceGroup(-660404355)
                        // Composes the item at the resolved index with the factory's saveable
                        // state holder, keyed by the cached item key.
                        LazyLayoutKt.`_access$SkippableItem_JVlU9Rs`(
                            itemProvider,
                            factory.saveableStateHolder,
                            index,
                            cachedContent.key,
                            composer,
                            0
                        )
                        composer.end(false)
                    } else {
                        // Empty group for an item whose key no longer exists; nothing is emitted
                        // inside it.
                        composer.startReplaceGroup(-660169871)
                        composer.end(false)
                    }
                    // The disposal callback is rebuilt only when a different cached-content object
                    // arrives or nothing was remembered yet; otherwise the stored one is reused.
                    val changedInstance = composer.changedInstance(cachedContent)
                    var effect = composer.rememberedValue()
                    if (changedInstance || effect === empty) {
                        effect = `Recomposer$effectJob$1$1`(13, cachedContent)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed by the item key, so a new key disposes the old effect
                    // and starts a new one.
                    AnchoredGroupPath.DisposableEffect(key, effect as Function1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // p1 is the subcompose scope and p2 the constraints for this measure pass.
                val scope = p1 as SubcomposeMeasureScope
                val value = (p2 as Constraints).value
                val factory = loadType as LazyLayoutItemContentFactory
                // Wraps the subcompose scope together with the item factory, so the measure policy
                // can compose and measure items through one scope.
                val measureScope = LazyLayoutMeasureScopeImpl(factory, scope)
                // The constraints are rebuilt from their packed value before being passed on.
                val constraints = Constraints(value)
                // viewportHint is the measure policy; its result must be a MeasureResult or the
                // cast fails.
                return (viewportHint as Function2<Any?, Any?, Any?>).invoke(measureScope, constraints) as MeasureResult
            }
            9 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (loadType as ComposableLambdaImpl).invoke(viewportHint as LazySaveableStateHolder, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                val content = viewportHint as ComposableLambdaImpl
                // Emits a simple layout from the captured modifier and content, with changed flags
                // derived from the constant 49.
                Preconditions.SimpleLayout(loadType as Modifier, content, composer, updateChangedFlags)
                return Unit
            }
            11 -> {
                val composer = p1 as ComposerImpl
                // Skips only when the low two flag bits equal 2 and the composer reports it can
                // skip; every other combination composes the body. Branches 12, 13, 14 and 24 to
                // 29 use the same test.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The pane title is read from the localized dialog string and becomes the
                    // semantics label below.
                    val paneTitle = Strings_androidKt.getString_2EP1pXo(R.string.m3c_dialog, composer)
                    val minWidth = AlertDialogKt.DialogMinWidth
                    val maxWidth = AlertDialogKt.DialogMaxWidth
                    // loadType is the base Modifier, constrained here between the dialog's minimum
                    // and maximum widths.
                    val modifier = SizeKt.`sizeIn_qDBjuR0$default`(loadType as Modifier.Companion, minWidth, 0.0f, maxWidth, 10)
                    // The semantics block is rebuilt only when the title string changes or nothing
                    // was stored yet, so the same modifier lambda is reused across recompositions.
                    val changed = composer.changed(paneTitle)
                    var semanticsBlock = composer.rememberedValue()
                    if (changed || semanticsBlock === empty) {
                        semanticsBlock = `IconKt$Icon$semantics$1$1`(paneTitle, 3)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semanticModifier = modifier.then(
                        SemanticsModifierKt.semantics(companion, false, semanticsBlock as Function1<*, *>)
                    )
                    // A Box measure policy aligned to the top start; the true argument is passed
                    // through to the cached policy lookup.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    // Composite key hash and composition locals are read before the node group is
                    // opened, so they describe this call site rather than the new node.
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Modifier_jvmKt.materializeModifier(composer, semanticModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens the node group. While inserting, a fresh layout node is created;
                    // otherwise the existing node in the slot table is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and locals are applied on every composition; the applier only
                    // acts when a value differs.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is written only when inserting or when the remembered
                    // hash differs, avoiding redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    // The materialized modifier goes on after the other node properties, and the
                    // content is then composed as the node's children.
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    (viewportHint as ComposableLambdaImpl).invoke(composer, 0)
                    // Closes the node group opened by startReusableNode; it must run before
                    // returning, or the composer's group stack becomes unbalanced. Branches 12,
                    // 14, 22 and 25 follow the same open, set and close sequence.
                    composer.end(true)
                }
                return Unit
            }
            12 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Enforces the button default minimum width and height first, then applies the
                    // captured padding inside that minimum.
                    val modifier = OffsetKt.padding(
                        SizeKt.defaultMinSize_VpY3zN4(companion, ButtonDefaults.MinWidth, ButtonDefaults.MinHeight),
                        loadType as PaddingValuesImpl
                    )
                    // Children are centered horizontally and vertically inside the row.
                    val measurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.Center,
                        Alignment.Companion.CenterVertically,
                        composer,
                        54
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Modifier_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    (viewportHint as Function3<Any?, Any?, Any?, Any?>).invoke(RowScopeInstance, composer, 6)
                    composer.end(true)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Provides the bodyLarge style from the captured typography to the content
                    // lambda.
                    TextKt.ProvideTextStyle((loadType as Typography).bodyLarge, viewportHint as ComposableLambdaImpl, composer, 0)
                }
                return Unit
            }
            14 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row that holds the hour selector, the separator and the minute selector in
                    // that order.
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Modifier_jvmKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val width = TimePickerTokens.TimeSelectorContainerWidth
                    val height = TimePickerTokens.TimeSelectorContainerHeight
                    val hourModifier = SizeKt.size_VpY3zN4(companion, width, height)
                    val state = loadType as AnalogTimePickerState
                    val stateImpl = state.state
                    var displayedHour: Int
                    // The displayed hour is derived from the state's 0 to 23 hour.
                    if (stateImpl.is24hour) {
                        displayedHour = stateImpl.hour % 24
                    } else {
                        // On a 12-hour clock, midnight and noon are shown as 12.
                        val hour = stateImpl.hour
                        // For example, hour 0 and hour 12 both show 12. Hour 15 in the afternoon
                        // shows 3, and hour 9 shows 9.
                        displayedHour = 12
                        if (hour % 12 != 0) {
                            val current = state.state
                            displayedHour = if (current.isAfternoon) current.hour - 12 else current.hour
                        }
                    }
                    val colors = viewportHint as TimePickerColors
                    // Hour selector sized to the time selector container, receiving the displayed
                    // hour, the picker state and selection value 0.
                    TimePickerKt.`_access$TimeSelector_SAnMeKU`(hourModifier, displayedHour, state, 0, colors, composer, 3078)
                    TimePickerKt.`_access$DisplaySeparator`(
                        SizeKt.size_VpY3zN4(
                            companion,
                            TimePickerKt.DisplaySeparatorWidth,
                            TimePickerTokens.PeriodSelectorVerticalContainerHeight
                        ),
                        composer,
                        6
                    )
                    // Minute selector with the same size and colors, receiving the raw minute and
                    // selection value 1.
                    TimePickerKt.`_access$TimeSelector_SAnMeKU`(
                        SizeKt.size_VpY3zN4(companion, width, height),
                        state.minute,
                        state,
                        1,
                        colors,
                        composer,
                        3078
                    )
                    // Closes the row node opened above.
                    composer.end(true)
                }
                return Unit
            }
            15 -> {
                // p1 is the new offset and p2 the velocity reported by an anchored drag step.
                val offset = (p1 as Number).toFloat()
                val velocity = (p2 as Number).toFloat()
                val draggableState = (loadType as `AnchoredDraggableState$anchoredDragScope$1`).`this$0`
                // Both values go into the owning draggable state's float delegates, so readers of
                // that state observe the new offset and last velocity.
                draggableState.`offset$delegate`.floatValue = offset
                draggableState.`lastVelocity$delegate`.floatValue = velocity
                (viewportHint as Ref.FloatRef).element = offset
                return Unit
            }
            16 -> {
                // p1 is a virtual node id and p2 the current semantics node for it.
                val virtualId = (p1 as Number).toInt()
                val node = p2 as SemanticsNode
                // Only nodes whose id is absent from the previous copy's children are treated as
                // newly appeared; ids already present are ignored here.
                if (!(loadType as SemanticsNodeCopy).children.contains(node.id)) {
                    val manager = viewportHint as AndroidContentCaptureManager
                    // Records the appearance for the node, then signals the bounds channel with
                    // Unit; the trySend result is not checked, so a signal may be dropped.
                    manager.updateBuffersOnAppeared(virtualId, node)
                    manager.boundsUpdateChannel.trySend_JP2dKIU(Unit)
                }
                return Unit
            }
            17 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val configs = viewportHint as Map<*, *>
                    // Renders the captured vector group with the captured configuration map and
                    // zero changed flags.
                    PathParserKt.RenderVectorGroup(loadType as VectorGroup, configs, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reads the node's active flag from its state; the reusable group below is
                    // keyed by that flag.
                    val isActive = (loadType as LayoutNodeSubcompositionsState.NodeState).activeState.value as Boolean
                    composer.startReusableGroup(isActive)
                    // changed is called before branching, so the slot holding the previous active
                    // flag is read and written on both paths.
                    val activeChanged = composer.changed(isActive)
                    if (isActive) {
                        (viewportHint as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // Deactivating requires that nothing was emitted in this group yet; a
                        // non-zero node count raises a runtime error.
                        if (composer.groupNodeCount != 0) {
                            ComposerKt.composeImmediateRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!composer.inserting) {
                            // An unchanged flag means this group was already deactivated on an
                            // earlier pass, so the reader just moves past it.
                            if (!activeChanged) {
                                composer.skipReaderToGroupEnd()
                            } else {
                                val reader = composer.reader
                                val currentGroup = reader.currentGroup
                                val currentEnd = reader.currentEnd
                                val changeListWriter = composer.changeListWriter
                                // When the flag has just turned false, a deactivate operation is
                                // queued at the current location. Pending invalidations inside
                                // this group's slot range are removed, so nothing inside it
                                // recomposes, and the reader then skips the group.
                                changeListWriter.realizeOperationLocation(false)
                                val changeList = changeListWriter.changeList
                                changeList.operations.pushOp(Operation.DeactivateCurrentGroup)
                                ComposerKt.`_access$removeRange`(composer.invalidations, currentGroup, currentEnd)
                                composer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Leaving the group that started reuse clears the reuse state, so later groups
                    // compose normally.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    // Closes the reusable group opened with the active flag as its key.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Emits a subcompose layout from the captured modifier and measure policy.
                LayoutIdKt.SubcomposeLayout(
                    loadType as Modifier.Companion,
                    viewportHint as Function2<*, *, *>,
                    composer,
                    updateChangedFlags
                )
                return Unit
            }
            20 -> {
                // p1 is the canvas to draw on and p2 the parent graphics layer, if one is
                // supplied.
                val canvas = p1 as Canvas
                val layer = p2 as GraphicsLayer
                val coordinator = loadType as NodeCoordinator
                // An unplaced layout node draws nothing and is marked as skipped, which tells the
                // caller the last layer draw did not happen.
                if (coordinator.layoutNode.isPlaced) {
                    // The canvas and parent layer are stored on the coordinator before the
                    // observed block runs, so that block can draw into them.
                    coordinator.drawBlockCanvas = canvas
                    coordinator.drawBlockParentLayer = layer
                    val snapshotObserver =
                        (LayoutNodeKt.requireOwner(coordinator.layoutNode) as AndroidComposeView).snapshotObserver
                    val graphicsLayerScope = NodeCoordinator.graphicsLayerScope
                    // Runs the captured block under the owner's snapshot observer, so state read
                    // while drawing is tracked against this coordinator.
                    snapshotObserver.`observeReads$ui_release`(
                        coordinator,
                        `OwnerSnapshotObserver$onCommitAffectingLayout$1`.`INSTANCE$3`,
                        viewportHint as `NodeCoordinator$invalidateParentLayer$1`
                    )
                    coordinator.lastLayerDrawingWasSkipped = false
                } else {
                    coordinator.lastLayerDrawingWasSkipped = true
                }
                return Unit
            }
            21 -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Wraps the captured content in the Android composition locals of the captured
                // view.
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(
                    loadType as AndroidComposeView,
                    viewportHint as ComposableLambdaImpl,
                    composer,
                    updateChangedFlags
                )
                return Unit
            }
            22 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Base semantics for the popup content, using the popup's shared semantics
                    // block.
                    val modifier = SemanticsModifierKt.semantics(
                        companion,
                        false,
                        `AndroidPopup_androidKt$Popup$5$1$1`.`INSTANCE$3`
                    )
                    val popupLayout = loadType as PopupLayout
                    // The size-change callback is rebuilt only for a different popup layout
                    // instance or when nothing was stored yet.
                    val changedInstance = composer.changedInstance(popupLayout)
                    var onSizeChanged = composer.rememberedValue()
                    if (changedInstance || onSizeChanged === empty) {
                        onSizeChanged = `AndroidPopup_androidKt$Popup$7$1`(popupLayout, 1)
                        composer.updateRememberedValue(onSizeChanged)
                    }
                    val sizedModifier = LayoutIdKt.onSizeChanged(modifier, onSizeChanged as Function1<*, *>)
                    // Keep the popup invisible until its position can be calculated.
                    val alpha: Float
                    // For example, before the popup has enough layout data its alpha is 0, and
                    // once canCalculatePosition is true it becomes 1.
                    if (popupLayout.canCalculatePosition) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.0f
                    }
                    // A graphics layer is added only while alpha is not 1, so a fully visible
                    // popup carries no extra layer.
                    val layerModifier = if (alpha != 1.0f) {
                        ColorKt.`graphicsLayer_Ap8cVGQ$default`(sizedModifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
                    } else {
                        sizedModifier
                    }
                    // The content lambda is read from a MutableState during composition, so
                    // replacing it recomposes this group.
                    val content = (viewportHint as MutableState<*>).value as Function2<Any?, Any?, Any?>
                    // The popup's stack measure policy lays out the content children.
                    val measurePolicy = `AndroidPopup_androidKt$SimpleStack$1`.INSTANCE
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Modifier_jvmKt.materializeModifier(composer, layerModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The current content is composed as the popup node's children before the node
                    // group closes.
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Emits the edit-book bottom sheet from the captured sheet state and its callback.
                _FileSystems.BottomSheetContent(
                    loadType as EditBookBottomSheetState,
                    viewportHint as Function1<*, *>,
                    composer,
                    updateChangedFlags
                )
                return Unit
            }
            24 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // viewportHint holds the delete dialog state and loadType the confirm click
                    // handler.
                    val state = viewportHint as DeleteBookViewState
                    val contentPadding = ButtonDefaults.ContentPadding
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    val errorContainer = (composer.consume(localColorScheme) as ColorScheme).errorContainer
                    val error = (composer.consume(localColorScheme) as ColorScheme).error
                    val unspecified = Color.Unspecified
                    // Starts from the default button colors of the current scheme and replaces the
                    // container with errorContainer and the content with error. Color.Unspecified
                    // is passed for the remaining two.
                    val colors = ButtonDefaults.`getDefaultButtonColors$material3_release`(
                        composer.consume(localColorScheme) as ColorScheme
                    ).copy_jRlVdoo(errorContainer, error, unspecified, unspecified)
                    val buttonContent = `ComposableSingletons$DeleteBookDialogKt`.`lambda$1065216751`
                    // The button is enabled only while the deletion checkbox is checked; its label
                    // comes from a shared composable lambda.
                    CardKt.Button(
                        loadType as Function0<*>,
                        null,
                        state.deleteCheckBoxChecked,
                        null,
                        colors,
                        null,
                        null,
                        buttonContent,
                        composer,
                        805306368,
                        490
                    )
                }
                return Unit
            }
            25 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier.Companion
                    // Column stacking the message, a spacer, the file name and the confirmation
                    // row from the top start.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Modifier_jvmKt.materializeModifier(composer, modifierCompanion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    // Shows the dialog message from string resources with all text parameters at
                    // their defaults.
                    TextKt.Text__4IGK_g(
                        Preconditions.stringResource(R.string.delete_book_dialog_content, composer),
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    val spacing = 8f
                    // An 8 dp minimum-height spacer separates the message from the file name.
                    OffsetKt.Spacer(composer, SizeKt.`heightIn_VpY3zN4$default`(modifierCompanion, spacing, 0.0f, 2))
                    val state = loadType as DeleteBookViewState
                    val bodyLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge
                    // The file name is shown in the theme's bodyLarge style.
                    TextKt.Text__4IGK_g(
                        state.fileToDelete,
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 65534
                    )
                    val centerVertically = Alignment.Companion.CenterVertically
                    // The confirmation row is padded using the 8 dp spacing value and fills the
                    // full available width.
                    val rowModifier = OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
                        .then(SizeKt.FillWholeMaxWidth)
                    // The click callback is remembered inside its own replace group and rebuilt
                    // whenever the checkbox callback or the state instance changes.
                    composer.startReplaceGroup(-1878998491)
                    val onCheckedChange = viewportHint as Function1<*, *>
                    val invalid = composer.changed(onCheckedChange) or composer.changedInstance(state)
                    var rememberedClick = composer.rememberedValue()
                    if (invalid || rememberedClick === empty) {
                        rememberedClick = `CoverContentsKt$CoverImage$1$1`(26, onCheckedChange, state)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onRowClick = rememberedClick as Function0<*>
                    composer.end(false)
                    // Makes the whole row clickable with the remembered callback, so tapping the
                    // label as well as the checkbox goes through a handler.
                    val clickableModifier = ImageKt.`clickable_XHw0xAI$default`(rowModifier, null, onRowClick, 7)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowCompoundKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val rowMaterialized = Modifier_jvmKt.materializeModifier(composer, clickableModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocalMap, setResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowCompoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(rowCompoundKeyHash, composer, rowCompoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, rowMaterialized, setModifier)
                    // The checkbox shows the state's checked flag and reports changes through the
                    // captured callback.
                    CheckboxKt.Checkbox(state.deleteCheckBoxChecked, onCheckedChange, null, false, null, composer, 0)
                    TextKt.Text__4IGK_g(
                        Preconditions.stringResource(R.string.delete_book_dialog_deletion_confirmation, composer),
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    // The first end closes the row node and the second closes the column node, in
                    // that order.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            26 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // viewportHint holds the title edit state and loadType the confirm click
                    // handler.
                    val state = viewportHint as EditBookTitleState
                    val buttonContent = `ComposableSingletons$EditBookTitleDialogKt`.`_lambda$_1749297265`
                    // The confirm button is enabled only when the state allows confirming; its
                    // label comes from a shared composable lambda.
                    CardKt.Button(
                        loadType as Function0<*>,
                        null,
                        state.confirmButtonEnabled,
                        null,
                        null,
                        null,
                        null,
                        buttonContent,
                        composer,
                        805306368,
                        506
                    )
                }
                return Unit
            }
            27 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // loadType holds the title state; the field shows the current title and
                    // reports edits through the captured callback.
                    val state = loadType as EditBookTitleState
                    val label = `ComposableSingletons$EditBookTitleDialogKt`.`_lambda$_728072960`
                    TextFieldKt.TextField(
                        state.title,
                        viewportHint as Function1<*, *>,
                        null,
                        false,
                        null,
                        label,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1572864
                    )
                }
                return Unit
            }
            28 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = loadType as BookOverviewViewState
                    // With no play button state nothing is emitted; otherwise the button shows
                    // playing only when the state equals Playing.
                    if (state.playButtonState != null) {
                        // Composed modifier built from the window-insets padding factory and
                        // applied to the play button.
                        val modifier = Modifier_jvmKt.composed(
                            companion,
                            `WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`(3, 1)
                        )
                        val playing = state.playButtonState == BookOverviewViewState.PlayButtonState.Playing
                        val buttonSize = 56f
                        val iconSize = 24f
                        // Button of 56 with a 24 icon, invoking the captured click handler.
                        _FileSystems.PlayButton_o3XDK20(
                            playing,
                            buttonSize,
                            iconSize,
                            viewportHint as Function0<*>,
                            modifier,
                            composer,
                            432,
                            0
                        )
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every classId not matched above lands here, including 29. The card is at
                    // least 240 wide.
                    val modifier = SizeKt.`widthIn_VpY3zN4$default`(companion, 240f)
                    val elevation = CardKt.cardElevation_aqJV_2Y(62f, 4)
                    // The arrow offset is read from a MutableState and may be null. Reading it
                    // during composition makes changes to it recompose the card.
                    val arrowOffset = (loadType as MutableState<*>).value as Float?
                    val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                    // The 28 corner radius is converted to pixels with the current density,
                    // because the shape works in pixels.
                    val cornerRadius = density.toPx_0680j_4(28f)
                    val shapeBuilder = `ExplanationTooltipKt$explanationTooltipShape$1`(density, arrowOffset, cornerRadius)
                    // The card shape is generated from density, arrow offset and corner radius,
                    // and is rebuilt on each recomposition of this branch.
                    val shape = GenericShape(shapeBuilder)
                    val content = viewportHint as ComposableLambdaImpl
                    // The card content is a remembered lambda wrapping the captured content, keyed
                    // by a fixed id so it stays stable across recompositions.
                    CardKt.Card(
                        modifier,
                        shape,
                        null,
                        elevation,
                        null,
                        Utils_jvmKt.rememberComposableLambda(
                            381877453,
                            `ExplanationTooltipKt$ExplanationTooltip$1$1`(content, 0),
                            composer
                        ),
                        composer,
                        196614,
                        20
                    )
                }
                return Unit
            }
        }
    }
}
