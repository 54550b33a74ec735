/*
 * Hosts several Compose composable bodies in one class, and the integer classId picks which one
 * runs on each invoke(composer, changed) call. Each constructor fills the same four untyped fields
 * with different arguments and fixes classId, so a field's name only fits some of the cases that
 * read it. Cases 0, 1 and 7 emit UI directly: a box holding a menu button and a dropdown, a box
 * whose graphics layer follows a float animated between 0 and 1, and a button. The other cases
 * ignore the incoming changed value and pass the stored fields on to another composable, with
 * flags built by updateChangedFlags.
 */
package voice.bookmark

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.`Anchor$$ExternalSyntheticOutline0`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$effectJob$1$1`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$2$1`

import coil.util._Bitmaps
import coil.util._Lifecycles

import kotlin.jvm.internal.Lambda
import kotlin.uuid.UuidKt

import voice.bookOverview.deleteBook.DeleteBookViewState
import voice.bookOverview.editTitle.EditBookTitleState
import voice.bookOverview.overview.BookOverviewItemViewState
import voice.bookOverview.search.BookSearchViewState
import voice.bookmark.dialogs.`ComposableSingletons$EditBookmarkDialogKt`
import voice.data.Bookmark
import voice.folderPicker.selectType.SelectFolderTypeViewState

// Several composable lambda bodies share this class; classId selects the body that runs.
@Suppress("UNCHECKED_CAST")
class `BookmarkScreenKt$BookmarkItem$2$4` private constructor(
    @JvmField val classId: Int,
    @JvmField val expanded: Any?,
    @JvmField val onEdit: Any?,
    @JvmField val onDelete: Any?,
    @JvmField val bookmark: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Sets classId 1. The transition goes into expanded, the spec into onEdit, the target into
     * onDelete and the content lambda into bookmark, which are the roles case 1 casts them back
     * to.
     */
    constructor(transition: Transition<*>, spec: TweenSpec<*>, target: Any?, content: ComposableLambdaImpl) :
        this(1, transition, spec, target, content)

    /**
     * Sets classId 0. The MutableState goes into expanded, where case 0 reads it as the dropdown's
     * open flag, and the view state goes into bookmark.
     */
    constructor(expanded: MutableState<*>, onEdit: Function1<*, *>, onDelete: Function1<*, *>, viewState: BookmarkItemViewState) :
        this(0, expanded, onEdit, onDelete, viewState)

    /**
     * Maps the arguments by position to expanded, onEdit, onDelete and bookmark, and takes classId
     * from the caller.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, classId: Int) :
        this(classId, first, second, third, fourth)

    /**
     * Argument order differs from field order here: the second argument lands in onDelete and the
     * fourth in onEdit.
     */
    constructor(first: Any?, onDelete: Function0<*>, bookmark: Any?, onEdit: Function1<*, *>, changed: Int, classId: Int) :
        this(classId, first, onEdit, onDelete, bookmark)

    /**
     * Sets classId 7. The text state goes into expanded, the id into onDelete and the dismiss
     * callback into bookmark, matching the casts in case 7.
     */
    constructor(onEdit: Function2<*, *, *>, id: Bookmark.Id, onDismiss: Function0<*>, state: MutableState<*>) :
        this(7, state, onEdit, id, onDismiss)

    /**
     * Sets classId 5. The padding is stored in bookmark, which case 5 casts to PaddingValuesImpl.
     */
    constructor(viewState: BookSearchViewState, contentPadding: PaddingValuesImpl, onEdit: Function1<*, *>, onDelete: Function1<*, *>, changed: Int) :
        this(5, viewState, onEdit, onDelete, contentPadding)

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // composerArg must be a ComposerImpl and changedArg a Number. Any other type throws
        // ClassCastException here, before any case is chosen.
        val composer = composerArg as ComposerImpl
        val changed = (changedArg as Number).toInt()
        when (classId) {
            0 -> {
                // The low two bits of changed equal 2 when the caller reports no parameter change.
                // For example, changed = 6 gives 6 and 3 = 2, so the body is skipped if the
                // composer is skipping, while changed = 5 gives 1 and the body runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box holding the menu button and its dropdown
                    val companion = Modifier.Companion
                    // The steps up to end(true) emit one layout node: reuse or create the node,
                    // then set its measure policy, composition locals, key hash and modifier, in
                    // that order.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = Modifier_jvmKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the stored hash
                    // differs from the current one, so unchanged recompositions avoid the update.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // On first composition rememberedValue returns Composer.Empty, so the lambda
                    // is built once and stored in the slot. Later passes reuse the stored object.
                    composer.startReplaceGroup(655565057)
                    var openMenu = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    val expandedState = expanded as MutableState<*>
                    if (openMenu == empty) {
                        openMenu = `BookmarkScreenKt$BookmarkItem$2$4$1$1$1`(expandedState, 0)
                        composer.updateRememberedValue(openMenu)
                    }
                    composer.end(false)
                    // The remembered lambda built from expandedState with selector 0 becomes the
                    // button's click handler.
                    CardKt.IconButton(
                        openMenu as () -> Unit, null, false, null,
                        `ComposableSingletons$BookmarkScreenKt`.`_lambda$_1889352911`, composer, 196614,
                    )
                    // The state's value must be a Boolean or this cast throws. Reading it here
                    // ties this group to changes of the state.
                    val menuExpanded = expandedState.value as Boolean
                    composer.startReplaceGroup(655565057)
                    var dismissMenu = composer.rememberedValue()
                    if (dismissMenu == empty) {
                        // Built from the same expandedState as the button's lambda, but with
                        // selector 8.
                        dismissMenu = `BookmarkScreenKt$BookmarkItem$2$4$1$1$1`(expandedState, 8)
                        composer.updateRememberedValue(dismissMenu)
                    }
                    composer.end(false)
                    val onDeleteBookmark = onDelete as (Any?) -> Unit
                    val onEditBookmark = onEdit as (Any?) -> Unit
                    val viewState = bookmark as BookmarkItemViewState
                    // The menu items come from a composable lambda remembered under key
                    // -503817111. It captures the expanded state, both callbacks and the view
                    // state, so the items can act on the bookmark and on the menu state.
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                        menuExpanded, dismissMenu as () -> Unit, null, 0L, null, null, null,
                        0L, 0.0f, 0.0f,
                        Utils_jvmKt.rememberComposableLambda(
                            -503817111,
                            `BookmarkScreenKt$BookmarkItem$2$4$1$3`(expandedState, onEditBookmark, onDeleteBookmark, viewState),
                            composer,
                        ),
                        composer, 48,
                    )
                    // end(true) closes the node group opened by startReusableNode.
                    composer.end(true)
                }
            }

            1 -> {
                // Runs the body when the force bit (changed and 1) is set or when the parameters
                // may have changed. Otherwise it skips to the group end.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val converter = VectorConvertersKt.FloatToVector
                    val transition = expanded as Transition<Any?>
                    val currentState = transition.transitionState.currentState_2
                    composer.startReplaceGroup(-438678252)
                    val target = onDelete
                    // Each endpoint is 1 when the transition state equals the stored target and 0
                    // otherwise. For example, with current state A, target state B and target A,
                    // the animation runs from 1 to 0.
                    val initialAlpha = if (currentState == target) 1.0f else 0.0f
                    composer.end(false)
                    val targetState = transition.`targetState$delegate`.value
                    composer.startReplaceGroup(-438678252)
                    val targetAlpha = if (targetState == target) 1.0f else 0.0f
                    composer.end(false)
                    transition.segment
                    composer.startReplaceGroup(438406499)
                    composer.end(false)
                    // Produces an animated float driven by the transition, using the stored
                    // TweenSpec and the float vector converter.
                    val alpha = TransitionKt.createTransitionAnimation(
                        transition, initialAlpha, targetAlpha, onEdit as TweenSpec<Float>, converter, composer, 0,
                    )
                    val companion = Modifier.Companion
                    val alphaChanged = composer.changed(alpha)
                    var layerBlock = composer.rememberedValue()
                    // The layer block is rebuilt only when the animated value object changes or on
                    // first composition. Otherwise the stored block is reused.
                    if (alphaChanged || layerBlock == Composer.Companion.Empty) {
                        layerBlock = `Recomposer$effectJob$1$1`(2, alpha)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val contentModifier = ColorKt.graphicsLayer(companion, layerBlock as (Any?) -> Unit)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = Modifier_jvmKt.materializeModifier(composer, contentModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    // After the modifier is applied, the stored content lambda is invoked with the
                    // target as its argument, so it composes inside this node.
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    (bookmark as ComposableLambdaImpl).invoke(target, composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // Cases 2 to 6 and the default do not read the incoming changed argument. Each
                // builds its flags from a fixed constant instead.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3073)
                val content = bookmark as ComposableLambdaImpl
                // The four fields are passed as color scheme, shapes, typography and content, in
                // that order.
                MaterialThemeKt.MaterialTheme(
                    expanded as ColorScheme, onEdit as Shapes,
                    onDelete as Typography, content, composer, updateChangedFlags,
                )
            }

            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Argument order here is expanded, onDelete, bookmark, onEdit, which does not
                // follow the field declaration order.
                _Lifecycles.DeleteBookDialog(
                    expanded as DeleteBookViewState, onDelete as () -> Unit,
                    bookmark as () -> Unit, onEdit as (Any?) -> Unit, composer, updateChangedFlags,
                )
            }

            4 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                val state = bookmark as EditBookTitleState
                // Here bookmark carries the title-edit state, and expanded and onDelete carry the
                // two no-argument callbacks.
                UuidKt.EditBookTitleDialog(
                    expanded as () -> Unit, onDelete as () -> Unit, state,
                    onEdit as (Any?) -> Unit, composer, updateChangedFlags,
                )
            }

            5 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(49)
                // The view state comes from expanded and the padding from bookmark, the placement
                // set by the classId 5 constructor.
                _Bitmaps.BookSearchContent(
                    expanded as BookSearchViewState, bookmark as PaddingValuesImpl,
                    onEdit as (Any?) -> Unit, onDelete as (Any?) -> Unit, composer, updateChangedFlags,
                )
            }

            6 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // bookmark is cast to a Modifier here, so the constructor that builds this case
                // must store one in that field.
                _Bitmaps.ListBookRow(
                    expanded as BookOverviewItemViewState, onEdit as (Any?) -> Unit,
                    onDelete as (Any?) -> Unit, bookmark as Modifier, composer, updateChangedFlags,
                )
            }

            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1763099184)
                    val onSave = onEdit as (Any?, Any?) -> Unit
                    // The click lambda is rebuilt when the save callback, the id instance or the
                    // dismiss callback changes. Each check is made every pass so the composer
                    // records all three keys.
                    val saveChanged = composer.changed(onSave)
                    val id = onDelete as Bookmark.Id
                    val idChanged = saveChanged or composer.changedInstance(id)
                    val onDismiss = bookmark as () -> Unit
                    val invalid = idChanged or composer.changed(onDismiss)
                    var onClick = composer.rememberedValue()
                    val textState = expanded as MutableState<*>
                    if (invalid || onClick == Composer.Companion.Empty) {
                        // The lambda captures the current callbacks, the id and the text state, so
                        // a stale id is never saved after the keys change.
                        onClick = `AndroidDialog_androidKt$Dialog$2$1`(onSave, id, onDismiss, textState)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.end(false)
                    // Saving is only enabled for a non-empty name
                    CardKt.Button(
                        onClick as () -> Unit, null,
                        (textState.value as TextFieldValue).annotatedString.text.length > 0, null, null, null,
                        null, `ComposableSingletons$EditBookmarkDialogKt`.`_lambda$_1152542247`, composer, 805306368,
                        506,
                    )
                }
            }

            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // The default branch covers every classId not listed above and forwards the fields
                // to SelectFolderType. An unexpected classId therefore ends here and fails at the
                // first cast that does not match.
                _Lifecycles.SelectFolderType(
                    expanded as SelectFolderTypeViewState, onEdit as (Any?) -> Unit,
                    onDelete as () -> Unit, bookmark as () -> Unit, composer, updateChangedFlags,
                )
            }
        }
    }
}
