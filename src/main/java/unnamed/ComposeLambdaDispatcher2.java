/*
 * Implements a three-argument function whose behavior is chosen by the byte kind, using two
 * captured values whose types differ from kind to kind. Most kinds read the arguments as a layout
 * scope, a Compose Composer and an int of change flags. They then either emit UI through
 * ComposerImpl or call skipToGroupEnd when the flags and the composer report nothing to redraw.
 * Kind 28 instead puts a resolved Typeface span on a Spannable, and kind 25 returns a Modifier
 * rather than Unit. Some kinds wrap nested content in new lambda holders, such as kind 0 building
 * a kind-6 instance of this class, so the constructors must supply first and second in the order
 * the chosen case casts them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable lambda bodies, selected by {@code kind}, with two captured values.
 */
public final class ComposeLambdaDispatcher2 implements SuspendFunction3 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own cases, and every other byte value,
     * negatives included, falls to the default two-button case.
     */
    public final byte kind;
    /**
     * First captured value, whose type depends on kind: ContentState for 0, a Spannable for 28, a
     * Context for 26, and so on. If it does not match, invoke throws ClassCastException when it
     * casts it.
     */
    public final Object first;
    /**
     * Second captured value, usually a callback or action holder that the chosen case forwards
     * into the content it emits. Its type is also tied to kind and checked only by the cast in
     * invoke.
     */
    public final Object second;

    /**
     * Dispatches on kind, then reinterprets p1, p2 and p3 for that case. Usually they are a scope
     * receiver, the Composer and boxed change flags; for kind 28 they are a span request and the
     * start and end offsets. Unboxing p3 throws NullPointerException if it is null.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Returned by every case except 25, which returns the Modifier it builds.
        Unit unit = Unit.INSTANCE;
        // Node constructor handed to createNode whenever the composer is inserting, so every
        // layout node emitted here is created by this same factory.
        CoroutineBuilders2 ms = ModifierPosition.nodeConstructor;
        // Empty base modifier that the size, height, fill and semantics chains below start from.
        ModifierEmpty md = ModifierEmpty.INSTANCE;
        switch (this.kind) {
            case 0: {
                ContentState st = (ContentState) this.first;
                SuspendFunction1 cb = (SuspendFunction1) this.second;
                ColumnScope col = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // getClass on the scope is only a null check: a null receiver throws
                // NullPointerException before anything is composed.
                col.getClass();
                // Composing is needed unless bit 4 is set and bit 0 is clear. With flags 16, 16 &
                // 0x11 is 16, so needCompose is false. With flags 17 or 0 the masked value is 17
                // or 0, so it is true.
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                // When shouldSkip returns true the body is emitted. Otherwise skipToGroupEnd
                // reuses what the previous composition left for this lambda.
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    List docs = st.documents;
                    // A null document list means still loading, so a centered spinner is shown.
                    // Any list, even an empty one, goes to the flow row instead.
                    if (docs == null) {
                        // Each branch opens a group with its own key, so the composer can tell the
                        // loading branch from the list branch when the state flips between them.
                        impl.startGroup(1756054218);
                        Alignment align = SizeModifiers.fillMaxSize;
                        MeasurePolicy mp = MeasureHelpers.rememberBoxMeasurePolicy(TaskScheduler.boxMeasurePolicy, false);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        DefaultStyle defaultStyle = impl.currentCompositionLocalMap();
                        Modifier modifier = ModifierHelpers.materialize(impl, align);
                        UiNodeFactory.INSTANCE.getClass();
                        // The node sequence must run in this order: startReusableNode, then
                        // createNode on first insertion or useNode when recomposing, then the
                        // updater sets, then endGroup(true). Setting values before a node exists
                        // or after it is closed would target the wrong node.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(ms);
                        } else {
                            impl.useNode();
                        }
                        // These calls write the measure policy, the composition-local map, the
                        // compound key hash and the materialized modifier into the current node.
                        // syncCompositeKeyHash sits between the hash and the modifier, and the
                        // same sequence recurs for every node built in this class.
                        CoroutineUtils.set(impl, TaskScheduler.setMeasurePolicy, mp);
                        CoroutineUtils.set(impl, TaskScheduler.setModifier, defaultStyle);
                        CoroutineUtils.set(impl, TaskScheduler.setDensity, Integer.valueOf(keyHash));
                        CoroutineUtils.syncCompositeKeyHash(impl);
                        CoroutineUtils.set(impl, TaskScheduler.setContent, modifier);
                        // A circular progress indicator sized 40 inside the full-size box.
                        ProgressIndicators.circular(SizeModifiers.size(md, 40.0f), 0L, null, impl, 6, 6);
                        // endGroup(true) closes the node opened by startReusableNode, and
                        // endGroup(false) then closes the keyed group opened for the loading
                        // branch. Swapping them would unbalance the groups.
                        impl.endGroup(true);
                        impl.endGroup(false);
                    } else {
                        // The group is opened and closed right away, so the list branch still has
                        // a keyed group even though flowRow is emitted after it.
                        impl.startGroup(1756204134);
                        impl.endGroup(false);
                        // Both arrangements space children by 8. The content lambda is a kind-6
                        // instance of this class holding docs and cb, so docs must be iterable as
                        // OptionItem values, or the cast in case 6 fails.
                        SurfaceHelper.flowRow(
                                null,
                                new CornerShape(8.0f, new SpacingAlign((byte) 6)),
                                new CornerShape(8.0f, new SpacingAlign((byte) 6)),
                                null,
                                0,
                                0,
                                CoroutineSingletons2.composableLambda(-1747941257, new ComposeLambdaDispatcher2(docs, cb, (byte) 6), impl),
                                impl,
                                1573296,
                                57
                        );
                    }
                } else
                    impl.skipToGroupEnd();
                // Both branches return Unit; the content has already been written into the
                // composer, not returned.
                return unit;
            }
            case 1: {
                LoadingState st1 = (LoadingState) this.first;
                Disposable cb1 = (Disposable) this.second;
                BoxScopeImpl box = (BoxScopeImpl) p1;
                Composer composer3 = (Composer) p2;
                int flags = (Integer) p3;
                box.getClass();
                // Same skip test as case 0. For example, flags 16 give 16 & 0x11 = 16, so
                // composing is skipped unless the composer itself asks to run.
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl composer4 = (ComposerImpl) composer3;
                if (composer4.shouldSkip(flags & 1, needCompose)) {
                    // The box fills the available space, with padding applied through
                    // Paddings.symmetric before measuring.
                    Modifier m = Paddings.symmetric(SizeModifiers.fillMaxSize, 0.0f, 16.0f, 1);
                    MeasurePolicy mp = MeasureHelpers.rememberBoxMeasurePolicy(TaskScheduler.boxMeasurePolicy, false);
                    int keyHash = Long.hashCode(composer4.compoundKeyHash);
                    DefaultStyle localMap = composer4.currentCompositionLocalMap();
                    Modifier modifier = ModifierHelpers.materialize(composer4, m);
                    UiNodeFactory.INSTANCE.getClass();
                    composer4.startReusableNode();
                    // On first composition a new node is created with the shared constructor. On
                    // recomposition the existing node is reused, and the setters below only change
                    // what differs.
                    if (composer4.inserting) {
                        composer4.createNode(ms);
                    } else {
                        composer4.useNode();
                    }
                    CoroutineUtils.set(composer4, TaskScheduler.setMeasurePolicy, mp);
                    CoroutineUtils.set(composer4, TaskScheduler.setModifier, localMap);
                    CoroutineUtils.set(composer4, TaskScheduler.setDensity, Integer.valueOf(keyHash));
                    CoroutineUtils.syncCompositeKeyHash(composer4);
                    CoroutineUtils.set(composer4, TaskScheduler.setContent, modifier);
                    // Inside the same box node, a button wired to cb1 appears once the state has
                    // content. Before that a default-sized spinner is shown. Each branch has its
                    // own group key.
                    if (st1.hasContent) {
                        composer4.startGroup(1708385338);
                        Placeholder.button(0, composer4, cb1);
                        composer4.endGroup(false);
                    } else {
                        composer4.startGroup(1708436860);
                        ProgressIndicators.circular(null, 0L, null, composer4, 0, 7);
                        composer4.endGroup(false);
                    }
                    // Closes the box node. This case opens no outer group, so unlike case 0 there
                    // is no matching endGroup(false).
                    composer4.endGroup(true);
                } else
                    composer4.skipToGroupEnd();
                return unit;
            }
            case 2: {
                ListPanel panel = (ListPanel) this.first;
                SuspendFunction1 selectCb = (SuspendFunction1) this.second;
                ColumnScope rowScope = (ColumnScope) p1;
                Composer composer5 = (Composer) p2;
                int flags = (Integer) p3;
                rowScope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                // The first captured value is a panel whose name, items and current and default
                // kinds drive a titled, selectable list. The second value is called back when an
                // item is chosen.
                ComposerImpl composer6 = (ComposerImpl) composer5;
                if (composer6.shouldSkip(flags & 1, needCompose)) {
                    Alignment box2 = SizeModifiers.fillMaxSize;
                    // Builds the outer modifier from the inside out: fill the space, make it
                    // scroll vertically with a remembered scroll state, add symmetric side padding
                    // of 16, then add 32 of bottom padding.
                    Modifier targetMod = Paddings.sides(
                            Paddings.symmetric(UiExtensions.verticalScroll(box2, UiExtensions.rememberScrollState(composer6), false, 14), 16.0f, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, 32.0f, 7);
                    VerticalAlignment top = Alignments.top;
                    HorizontalAlignment start = TaskScheduler.start;
                    // Outer column that stacks its children from the top and aligns them to the
                    // start edge.
                    ColumnMeasurePolicy align = WeightHelper.columnMeasurePolicy(top, start, composer6, 0);
                    int hashCode = Long.hashCode(composer6.compoundKeyHash);
                    DefaultStyle localMap = composer6.currentCompositionLocalMap();
                    Modifier materialized = ModifierHelpers.materialize(composer6, targetMod);
                    UiNodeFactory.INSTANCE.getClass();
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(ms);
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater setPolicy = TaskScheduler.setMeasurePolicy;
                    CoroutineUtils.set(composer6, setPolicy, align);
                    NodeUpdater setLocals = TaskScheduler.setModifier;
                    CoroutineUtils.set(composer6, setLocals, localMap);
                    NodeUpdater setHash = TaskScheduler.setDensity;
                    CoroutineUtils.set(composer6, setHash, Integer.valueOf(hashCode));
                    CoroutineUtils.syncCompositeKeyHash(composer6);
                    NodeUpdater setContent = TaskScheduler.setContent;
                    CoroutineUtils.set(composer6, setContent, materialized);

                    Modifier mod3 = Paddings.symmetric(box2, 8.0f, 0.0f, 2);
                    // The title is a string resource formatted with the panel name as its single
                    // argument, so its text follows the current locale.
                    String title = ComposeResources.stringResource(2131755220, new Object[]{panel.name}, composer6);
                    // The title style is read from the composition local, so it follows whatever
                    // typography an ancestor provides.
                    TextStyle titleStyle = ((TextStyleBundle) composer6.consume(TextStyleKey.local)).typography.sectionTitle;
                    TextBlock.text(
                            title,
                            mod3, 0L,
                            null, 0L,
                            null,
                            0L,
                            new FontFamilyDefault(3),
                            0L,
                            0,
                            false,
                            0, 0,
                            null,
                            titleStyle,
                            composer6, 48, 0,
                            130044
                    );

                    // Vertical gap of 24 between the title and the item list.
                    Spacing.spacer(composer6, SizeModifiers.height(md, 24.0f));

                    Modifier modifier3 = ModifierFactory2.fillWidth(md);
                    // Inner column spanning the width, spacing its children by 8. It is a second
                    // node nested inside the outer column.
                    ColumnMeasurePolicy align2 = WeightHelper.columnMeasurePolicy(new CornerShape(8.0f, new SpacingAlign((byte) 6)), start, composer6, 6);
                    int hashCode2 = Long.hashCode(composer6.compoundKeyHash);
                    DefaultStyle localMap2 = composer6.currentCompositionLocalMap();
                    Modifier modifier4 = ModifierHelpers.materialize(composer6, modifier3);
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(ms);
                    } else {
                        composer6.useNode();
                    }
                    CoroutineUtils.set(composer6, setPolicy, align2);
                    CoroutineUtils.set(composer6, setLocals, localMap2);
                    // Passes hashCode2 and the hash updater to a helper instead of calling
                    // CoroutineUtils.set directly, as was done for the outer node.
                    ArrowAnimation2.setKeyHash(hashCode2, composer6, setHash, composer6);
                    CoroutineUtils.set(composer6, setContent, modifier4);

                    // Keyed group around the item loop, so the variable number of rows sits inside
                    // one stable group.
                    composer6.startGroup(948667948);
                    ArrayList items = panel.items;
                    for (Object element : items) {
                        ListItem item = (ListItem) element;
                        String ctx = panel.name;
                        ItemKind selectedId = item.kind;
                        // The current and default markers compare item kinds by reference, so only
                        // the very same kind instance the panel holds counts as a match.
                        boolean isCurrent = selectedId == panel.currentKind;
                        boolean isDefault = selectedId == panel.defaultKind;
                        // The click handler is rebuilt only when the select callback or the item
                        // instance changes. Otherwise the remembered one is reused, so rows do not
                        // get a new lambda on every recomposition.
                        boolean changedFlag = composer6.changed(selectCb) | composer6.changedInstance(item);
                        Object handler = composer6.rememberedValue();
                        // Remembered values are read in slot order, one per loop iteration. If
                        // items are reordered, the item comparison at a slot fails and a fresh
                        // handler is stored there.
                        if (changedFlag || handler == ComposerEmpty.EMPTY) {
                            handler = new ItemClickHandler(selectCb, item, (byte) 5);
                            composer6.updateRememberedValue(handler);
                        }
                        // Each row receives the panel name as context, both flags and the
                        // remembered handler.
                        CoroutineSingletons2.itemRow(item, ctx, isCurrent, isDefault, (Disposable) handler, composer6, 0);
                    }
                    // Closes what this branch still has open after the loop: the loop group and
                    // the two column nodes. No other call in the branch ends them, so it must stay
                    // after the loop.
                    ArrowAnimation2.closeGroups(composer6, false, true, true);

                } else
                    composer6.skipToGroupEnd();
                return unit;
            }
            case 3: {
                LayoutDirection dir = (LayoutDirection) this.first;
                CornerShape2 overlay = (CornerShape2) this.second;
                // The slot receiver is never read here, and unlike the other cases it is not
                // null-checked.
                ContentSlot2 slot = (ContentSlot2) p1;
                Composer composer7 = (Composer) p2;
                int flags = (Integer) p3;
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer7;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // Supplies dir as the layout direction for overlay, so content inside is laid
                    // out as if in that direction whatever the surrounding one is.
                    ObjectsCompose.provideLocal(CompositionLocals.localLayoutDirection.provides(dir), overlay, impl, 8);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 4: {
                ChoiceState state = (ChoiceState) this.first;
                SuspendFunction1 sel = (SuspendFunction1) this.second;
                ContentSlot2 slot = (ContentSlot2) p1;
                Composer composer8 = (Composer) p2;
                int flags = (Integer) p3;
                slot.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer8;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // state.items is cast to a list of ChoiceItem. Each entry becomes one filter
                    // chip, in list order.
                    for (ChoiceItem item : (List<ChoiceItem>) state.items) {
                        boolean selected = item.selected;
                        // While the state is busy every chip is disabled, so selections cannot
                        // change mid-operation.
                        boolean enabled = !state.busy;
                        // Only selected chips get the check icon; unselected ones pass null.
                        CornerShape2 icon = selected ? UiExtensions.selectedIcon : null;
                        // As in case 2, each chip's handler is remembered per iteration and
                        // rebuilt only when sel or that item instance changes.
                        boolean changedFlag = impl.changed(sel) | impl.changedInstance(item);
                        Object handler = impl.rememberedValue();
                        if (changedFlag || handler == ComposerEmpty.EMPTY) {
                            handler = new ItemLambda(sel, item, (byte) 8);
                            impl.updateRememberedValue(handler);
                        }
                        // The chip label is its own composable lambda holding the item, so the
                        // label text comes from the item.
                        WidgetSupport2.filterChip(
                                selected,
                                (Disposable) handler,
                                CoroutineSingletons2.composableLambda(-934603696, new ContentLambda(item, (byte) 8), impl),
                                null,
                                enabled,
                                icon,
                                null, null, null, null, null, null,
                                impl,
                                384, 16328
                        );
                    }
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 5: {
                MediaHolder media = (MediaHolder) this.first;
                SuspendFunction1 sel = (SuspendFunction1) this.second;
                ColumnScope rowScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                rowScope.getClass();
                // When the caller has not yet recorded whether the scope changed (bits 1 and 2
                // both clear), the composer compares it now and sets bit 2 if it changed or bit 1
                // if not.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(rowScope) ? 4 : 2;
                }
                // Skipping needs bit 1 (scope unchanged) and bit 4 set with bit 0 clear. Flags 16
                // with an unchanged scope become 18, and 18 & 0x13 = 18, so it skips. A changed
                // scope gives 20, and 20 & 0x13 = 16, so it composes.
                boolean needCompose = (flags & 0x13) != 18;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // media is cast to ChoiceState here. The scope's change bits (flags & 0xe) are
                    // passed on with 0x40 added, so mediaColumn can make its own skip decision.
                    ObjectsCompose.mediaColumn(rowScope, (ChoiceState) media, sel, impl, flags & 0xe | 0x40);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                // The first value is a plain list of OptionItem values. Case 0 builds this kind
                // from its document list.
                Iterable items = (List) this.first;
                SuspendFunction1 sel = (SuspendFunction1) this.second;
                ContentSlot2 slot = (ContentSlot2) p1;
                Composer comp = (Composer) p2;
                int flags = (Integer) p3;
                slot.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) comp;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // One chip per option. The selected icon here comes from DefaultStyle2, not
                    // from UiExtensions as in case 4.
                    for (OptionItem item : (Iterable<OptionItem>) items) {
                        boolean selected = item.selected;
                        CornerShape2 icon = selected ? DefaultStyle2.selectedIcon : null;
                        boolean changedFlag = impl.changed(sel) | impl.changedInstance(item);
                        Object handler = impl.rememberedValue();
                        if (changedFlag || handler == ComposerEmpty.EMPTY) {
                            // The handler is remembered per item and rebuilt when sel or the item
                            // instance changes, as in cases 2 and 4.
                            handler = new ItemLambda(sel, item, (byte) 9);
                            impl.updateRememberedValue(handler);
                        }
                        WidgetSupport2.filterChip(
                                selected,
                                (Disposable) handler,
                                CoroutineSingletons2.composableLambda(1622189050, new ContentLambda(item, (byte) 9), impl),
                                null, false, icon, null, null, null, null, null, null, impl,
                                384, 16344
                        );
                    }
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 7: {
                PlayerHolder hld = (PlayerHolder) this.first;
                Disposable onToggle = (Disposable) this.second;
                PlayerCheck scope = (PlayerCheck) p1;
                Composer comp2 = (Composer) p2;
                int flags = (Integer) p3;
                scope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) comp2;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // Playing is detected by identity with the Playing constant. Any other holder,
                    // including null, shows the non-playing button.
                    boolean playing = hld == PlayerHolder.Playing;
                    // The button is centered, sized 64, and calls onToggle when pressed.
                    LayoutUnits.playPauseButton(playing, onToggle, PaddingHelper.centered(md), 64.0f, impl, 3072, 0);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 8: {
                SearchHolder holder = (SearchHolder) this.first;
                List options = holder.options;
                SuspendFunction1 onTagClick = (SuspendFunction1) this.second;
                SpringScaleModifier itemScope = (SpringScaleModifier) p1;
                Composer comp3 = (Composer) p2;
                int flags = (Integer) p3;
                itemScope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) comp3;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The chip row appears only with at least two options. With zero or one there
                    // is nothing to choose between, so an empty keyed group takes its place.
                    if (options.size() >= 2) {
                        impl.startGroup(-996648861);
                        CoroutineSingletons2.chipRow(options, holder.selected, holder.labels, onTagClick, impl, 0);
                        impl.endGroup(false);
                    } else {
                        impl.startGroup(-996444168);
                        impl.endGroup(false);
                    }
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 9: {
                ErrorHolder snap = (ErrorHolder) this.first;
                SuspendFunction1 retry = (SuspendFunction1) this.second;
                RowScope rs = (RowScope) p1;
                Composer comp4 = (Composer) p2;
                int flags = (Integer) p3;
                rs.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) comp4;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The error banner appears only when a snapshot exists and is wired to retry.
                    // A null snapshot leaves an empty group with a different key.
                    if (snap != null) {
                        impl.startGroup(1117554991);
                        UiExtensions.errorBanner(snap, retry, impl, 0);
                        impl.endGroup(false);
                    } else {
                        impl.startGroup(1117620339);
                        impl.endGroup(false);
                    }
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 10: {
                HistoryState history = (HistoryState) this.first;
                HistoryViewModel viewModel = (HistoryViewModel) this.second;
                PanelItem padding = (PanelItem) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                padding.getClass();
                // Same lazy change check as case 5, applied to the padding receiver before the
                // skip test.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(padding) ? 4 : 2;
                }
                boolean needCompose = (flags & 0x13) != 18;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // Nothing is drawn until history is non-null. The empty else group keeps the
                    // two states in separate keyed groups.
                    if (history != null) {
                        impl.startGroup(-1477569316);
                        boolean changedFlag = impl.changedInstance(viewModel);
                        Object handler = impl.rememberedValue();
                        // A bound reference to the view model's go-to method is remembered and
                        // rebuilt only when a different view model instance arrives, so the list
                        // does not see a new callback every pass.
                        if (changedFlag || handler == ComposerEmpty.EMPTY) {
                            handler = new BoundFunctionRef(1, viewModel, HistoryViewModel.class, "onGoTo",
                                    "onGoTo$bookmark(Lvoice/features/bookmark/history/HistorySpot;)V", 0, (byte) 26);
                            impl.updateRememberedValue(handler);
                        }
                        // Shifting by 3 moves the padding's change bits from bits 1–3 to bits 4–6,
                        // the position for historyList's second argument. For example, flags 4
                        // become 32, which survives the 0x70 mask.
                        HistoryViews.historyList(history, padding, (SuspendFunction1) handler, null, impl, flags << 3 & 0x70);
                        impl.endGroup(false);
                    } else {
                        impl.startGroup(-1477396336);
                        impl.endGroup(false);
                    }
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 11: {
                ThemeValue theme = (ThemeValue) this.first;
                ThemedContent content = (ThemedContent) this.second;
                ColumnScope col = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                col.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // Provides theme through the theme composition local, then runs content inside
                    // a holder lambda, so everything in content reads this theme.
                    ObjectsCompose.provideLocal(ThemeLocals.localTheme.provides(theme),
                            CoroutineSingletons2.composableLambda(-809822261, new ThemedContentLambda(content, (byte) 0), impl), impl, 48);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 12: {
                SuspendFunction1 builderBlock = (SuspendFunction1) this.second;
                ContentBlock block = (ContentBlock) this.first;
                ColumnScope col = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The builder is remembered once, with no keys, and kept across
                    // recompositions.
                    Object remembered = impl.rememberedValue();
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new ContentBuilder();
                        impl.updateRememberedValue(remembered);
                    }
                    ContentBuilder builder = (ContentBuilder) remembered;
                    // Clearing before calling builderBlock means each recomposition starts from an
                    // empty list. Without it, entries added by earlier passes would pile up and be
                    // drawn again.
                    builder.entries.clear();
                    builderBlock.invoke(builder);
                    // Draws block using only the entries registered by this pass's builderBlock
                    // call.
                    builder.render(block, impl, 0);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 13: {
                SlotHolder holder = (SlotHolder) this.first;
                SlotArgument argument = (SlotArgument) this.second;
                // The scope argument p1 is ignored. Only the composer and flags are used.
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // Renders the holder's content with the captured argument each time it is not
                    // skipped.
                    holder.content.render(argument, impl, 0);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 14: {
                DetailState detail = (DetailState) this.first;
                DetailActions actions = (DetailActions) this.second;
                PanelItem padding = (PanelItem) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(padding) ? 4 : 2;
                }
                boolean needCompose = (flags & 0x13) != 18;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The layout direction decides which physical side counts as start and which
                    // as end when the padding values are resolved.
                    LayoutDirection direction = (LayoutDirection) impl.consume(CompositionLocals.localLayoutDirection);
                    float startPadding = Paddings.startPadding(padding, direction);
                    float endPadding = Paddings.endPadding(padding, direction);
                    // Only the horizontal parts of the padding are applied here: start and end,
                    // with top and bottom as 0. The box content lambda also receives the full
                    // padding object together with detail and actions.
                    ModifierHelpers.box(Paddings.sides(ModifierEmpty.INSTANCE, startPadding, 0.0f, endPadding, 0.0f, 10),
                            CoroutineSingletons2.composableLambda(1457657432, new DetailLambda(padding, detail, actions, (byte) 5), impl),
                            impl, 48);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 15: {
                ImageViewerState viewer = (ImageViewerState) this.first;
                Navigator navigator = (Navigator) this.second;
                ViewerScope scope = (ViewerScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                scope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    Uri uri = viewer.uri;
                    ImageOptions options = viewer.options;
                    // The back handler is a reference to the navigator's goBack method, remembered
                    // and rebuilt only when the navigator instance changes.
                    boolean changedFlag = impl.changedInstance(navigator);
                    Object handler = impl.rememberedValue();
                    if (changedFlag || handler == ComposerEmpty.EMPTY) {
                        handler = new FunctionRef(0, navigator, Navigator.class, "goBack", "goBack()V", 0, (byte) 0);
                        impl.updateRememberedValue(handler);
                    }
                    // The viewer gets the current URI and options straight from the state on each
                    // composition; only the back handler is remembered.
                    ImageViewer.show(uri, options, (Disposable) handler, null, impl, 0);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 16: {
                List files = (List) this.first;
                List transforms = (List) this.second;
                ConstraintsScope constraints = (ConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                constraints.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(constraints) ? 4 : 2;
                }
                boolean needCompose = (flags & 0x13) != 18;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The card side is the smallest of 36% of the max width, 70% of the max height
                    // and 180. For example, width 400 and height 300 give 144, 210 and 180, so
                    // cardSize is 144.
                    float cardSize = Math.min(Math.min(constraints.maxWidth() * 0.36F, constraints.maxHeight() * 0.7F), 180.0F);
                    // The middle index of the list. With 5 files it is 2.0, with 4 files 1.5, and
                    // with an empty list -0.5, which leaves the loop below with nothing to
                    // iterate.
                    float center = (files.size() - 1) / 2.0F;
                    // Draw the cards farthest from the middle first
                    Iterator iterator = CollectionUtils.sortedWith(ObjectsCompose.indices(files), new CenterDistanceComparator(center)).iterator();
                    while (iterator.hasNext()) {
                        // Indices come out in the sorted order, but files.get uses the original
                        // index, so each card keeps its own file and position.
                        int index = ((Number) iterator.next()).intValue();
                        File file = (File) files.get(index);
                        // A signed distance from the middle. With 5 files, index 0 gets -2.0 and
                        // index 4 gets 2.0, so cards on either side get mirrored offsets.
                        float offset = index - center;
                        Modifier sized = SizeModifiers.size(md, cardSize);
                        // The transform lambda is rebuilt when the transform list, the index, the
                        // offset or the card size changes. A resize, which changes cardSize,
                        // therefore updates every card's graphics layer.
                        boolean changedFlag = impl.changedInstance(transforms) | impl.changedInt(index) | impl.changedFloat(offset) | impl.changedFloat(cardSize);
                        Object transform = impl.rememberedValue();
                        if (changedFlag || transform == ComposerEmpty.EMPTY) {
                            transform = new CardTransform(transforms, index, offset, cardSize);
                            impl.updateRememberedValue(transform);
                        }
                        // The card is sized, transformed through the remembered graphics layer,
                        // held square by aspect ratio 1, given a shadow of elevation 8, and
                        // clipped to the same 20-radius rounded shape as the shadow so they line
                        // up.
                        Modifier cardModifier = UiExtensions.clip(
                                ShadowModifiers.shadow(ModifierHelpers.aspectRatio(GraphicsModifiers.graphicsLayer(sized, (SuspendFunction1) transform), 1.0F, false),
                                        8.0F, Shapes.rounded(20.0F), 0L, 0L, 28),
                                Shapes.rounded(20.0F));
                        MeasurePolicy mp = MeasureHelpers.rememberBoxMeasurePolicy(TaskScheduler.center, false);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        DefaultStyle localMap = impl.currentCompositionLocalMap();
                        Modifier materialized = ModifierHelpers.materialize(impl, cardModifier);
                        UiNodeFactory.INSTANCE.getClass();
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(ms);
                        } else {
                            impl.useNode();
                        }
                        CoroutineUtils.set(impl, TaskScheduler.setMeasurePolicy, mp);
                        CoroutineUtils.set(impl, TaskScheduler.setModifier, localMap);
                        CoroutineUtils.set(impl, TaskScheduler.setDensity, Integer.valueOf(keyHash));
                        CoroutineUtils.syncCompositeKeyHash(impl);
                        CoroutineUtils.set(impl, TaskScheduler.setContent, materialized);
                        // The file image fills the whole card box. endGroup(true) then closes this
                        // card's node before the next index starts.
                        ModifierFactory2.fileImage(file, null, SizeModifiers.fillMaxFraction(md, 1.0F), impl, 1573296);
                        impl.endGroup(true);
                    }
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 17: {
                RouteState route = (RouteState) this.first;
                SuspendFunction1 onSpotClick = (SuspendFunction1) this.second;
                ContentSlot2 slot = (ContentSlot2) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                slot.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The start spot is always labeled. The arrow and end label are added only
                    // when the route has an end.
                    HistoryViews.spotLabel(route.start, onSpotClick, impl, 0);
                    RouteSpot end = route.end;
                    if (end != null) {
                        impl.startGroup(-1577244700);
                        // A row spacing its children by 8 and centering them vertically holds the
                        // arrow and the end label.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new CornerShape(8.0F, new SpacingAlign((byte) 6)), TaskScheduler.centerVertically, impl, 54);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        DefaultStyle localMap = impl.currentCompositionLocalMap();
                        Modifier materialized = ModifierHelpers.materialize(impl, md);
                        UiNodeFactory.INSTANCE.getClass();
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(ms);
                        } else {
                            impl.useNode();
                        }
                        CoroutineUtils.set(impl, TaskScheduler.setMeasurePolicy, rowPolicy);
                        CoroutineUtils.set(impl, TaskScheduler.setModifier, localMap);
                        CoroutineUtils.set(impl, TaskScheduler.setDensity, Integer.valueOf(keyHash));
                        CoroutineUtils.syncCompositeKeyHash(impl);
                        CoroutineUtils.set(impl, TaskScheduler.setContent, materialized);
                        // The arrow points left in right-to-left layouts and right otherwise, so
                        // it always points from start to end.
                        String arrow = impl.consume(CompositionLocals.localLayoutDirection) == LayoutDirection.Rtl ? "\u2190" : "\u2192";
                        StyleLocal styleLocal = TextStyleKey.local;
                        TextStyle bodyStyle = ((TextStyleBundle) impl.consume(styleLocal)).typography.body;
                        long arrowColor = ((TextStyleBundle) impl.consume(styleLocal)).colors.secondaryText;
                        // The semantics block has no keys, so it is built once and reused on every
                        // recomposition.
                        Object semanticsBlock = impl.rememberedValue();
                        if (semanticsBlock == ComposerEmpty.EMPTY) {
                            semanticsBlock = new SemanticsLambda((byte) 27);
                            impl.updateRememberedValue(semanticsBlock);
                        }
                        TextBlock.text(arrow, Semantics.semantics(md, (SuspendFunction1) semanticsBlock), arrowColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                bodyStyle, impl, 0, 0, 131064);
                        // The end spot shares the same click callback as the start. The two
                        // endGroup calls that follow close the row node and then this branch's
                        // keyed group.
                        HistoryViews.spotLabel(end, onSpotClick, impl, 0);
                        impl.endGroup(true);
                        impl.endGroup(false);
                    } else {
                        impl.startGroup(-1576707501);
                        impl.endGroup(false);
                    }
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 18: {
                RecentSearches recent = (RecentSearches) this.first;
                SearchActions actions = (SearchActions) this.second;
                SpringScaleModifier itemScope = (SpringScaleModifier) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                itemScope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    List entries = recent.entries;
                    // Both method references depend only on actions. Each has its own remembered
                    // slot, read in this order, so the click reference and the remove reference
                    // cannot be swapped without upsetting the slots.
                    boolean changedClick = impl.changedInstance(actions);
                    Object clickRef = impl.rememberedValue();
                    if (changedClick || clickRef == ComposerEmpty.EMPTY) {
                        clickRef = new MethodRef(1, actions, SearchActions.class, "onRecentSearchClick",
                                "onRecentSearchClick(Ljava/lang/String;)V", 0, (byte) 18);
                        impl.updateRememberedValue(clickRef);
                    }
                    SuspendFunction1 onClick = (SuspendFunction1) clickRef;
                    boolean changedRemove = impl.changedInstance(actions);
                    Object removeRef = impl.rememberedValue();
                    if (changedRemove || removeRef == ComposerEmpty.EMPTY) {
                        removeRef = new MethodRef(1, actions, SearchActions.class, "onRemoveRecentSearch",
                                "onRemoveRecentSearch(Ljava/lang/String;)V", 0, (byte) 19);
                        impl.updateRememberedValue(removeRef);
                    }
                    // The recent-search list gets both references and 16 of bottom padding.
                    SearchSections.recentSearches(entries, onClick, (SuspendFunction1) removeRef, Paddings.sides(ModifierEmpty.INSTANCE, 0.0F, 0.0F, 0.0F, 16.0F, 7), impl, 3072);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 19: {
                BrowseState browse = (BrowseState) this.first;
                SearchActions actions = (SearchActions) this.second;
                SpringScaleModifier itemScope = (SpringScaleModifier) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                itemScope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    List categories = browse.categories;
                    CategorySelection selection = browse.selection;
                    // The category-click reference is remembered the same way, keyed on the
                    // actions instance, and passed with the current selection and 12 of bottom
                    // padding.
                    boolean changedClick = impl.changedInstance(actions);
                    Object clickRef = impl.rememberedValue();
                    if (changedClick || clickRef == ComposerEmpty.EMPTY) {
                        clickRef = new MethodRef(1, actions, SearchActions.class, "onBrowseCategoryClick",
                                "onBrowseCategoryClick(Lvoice/features/bookOverview/search/BrowseCategory;)V", 0,
                                (byte) 20);
                        impl.updateRememberedValue(clickRef);
                    }
                    SearchSections.browseCategories(categories, selection, (SuspendFunction1) clickRef, Paddings.sides(ModifierEmpty.INSTANCE, 0.0F, 0.0F, 0.0F, 12.0F, 7), impl, 3072);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 20: {
                Disposable onClick = (Disposable) this.first;
                MutableState checked = (MutableStateFlow2) this.second;
                PlayerCheck scope = (PlayerCheck) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                scope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The toggle reads the current checked value from the state on every
                    // composition. The cast to Boolean fails if the state holds another type.
                    Paddings.toggleAction(0, impl, onClick, null, (Boolean) checked.getValue());
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 21: {
                String heading = (String) this.first;
                CountInfo count = (CountInfo) this.second;
                TextColumnScope col = (TextColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                col.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The heading is shown at 15 sp, with the count message as body text below it.
                    ComposeResources.titleText(heading, null, 0, LayoutUnits.sp(15), null, impl, 3072, 22);
                    ComposeResources.bodyText(count.message, null, 0, 0L, null, impl, 0, 30);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 22: {
                CountInfo count = (CountInfo) this.first;
                Context ctx = (Context) this.second;
                BoxScope boxScope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                boxScope.getClass();
                if ((flags & 6) == 0) {
                    // Bit 3 chooses how the box scope is compared: ordinary change tracking when
                    // it is clear, instance tracking when it is set. The result then fills bit 2
                    // for changed or bit 1 for unchanged.
                    flags |= ((flags & 8) == 0 ? ((ComposerImpl) composer).changed(boxScope) : ((ComposerImpl) composer).changedInstance(boxScope)) ? 4 : 2;
                }
                boolean needCompose = (flags & 0x13) != 18;
                ComposerImpl scopeComposer = (ComposerImpl) composer;
                if (scopeComposer.shouldSkip(flags & 1, needCompose)) {
                    int total = count.total;
                    BaseModifier base = BaseModifier.INSTANCE;
                    // With more than one item, a position-of-total label is shown. With one or
                    // none, a divider fills the aligned slot instead, each under its own group
                    // key.
                    if (total > 1) {
                        scopeComposer.startGroup(1935118929);
                        // The string resource is formatted with the position first and the total
                        // second, both boxed as Integer.
                        String text = ctx.getString(2131755559, Integer.valueOf(count.position), Integer.valueOf(count.total));
                        text.getClass();
                        ComposeResources.bodyText(text, BoxScope.alignModifier(base), 0, LayoutUnits.sp(12), null, scopeComposer, 3072, 20);
                        scopeComposer.endGroup(false);
                    } else {
                        scopeComposer.startGroup(1935366030);
                        Divider.show(BoxScope.alignModifier(base), scopeComposer, 0);
                        scopeComposer.endGroup(false);
                    }
                    // The localized amount text is shown in both branches, after the label or
                    // divider.
                    ComposeResources.bodyText(IntRanges.localize(ctx, count.amount, false), null, 0, LayoutUnits.sp(12), null, scopeComposer, 3072, 22);
                } else {
                    scopeComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ListPanel panel = (ListPanel) this.first;
                Modifier modifier = (Modifier) this.second;
                SpringScaleModifier itemScope = (SpringScaleModifier) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                itemScope.getClass();
                boolean needCompose = (flags & 0x11) != 16;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldSkip(flags & 1, needCompose)) {
                    // The header gets the panel and the captured modifier. The 48 passed as flags
                    // is forwarded unchanged.
                    PanelRenderer.header(panel, modifier, impl, 48);
                } else
                    impl.skipToGroupEnd();
                return unit;
            }
            case 24: {
                ListPanel panelRef = (ListPanel) this.first;
                MutableStateFlow2 state = (MutableStateFlow2) this.second;
                PanelItem item = (PanelItem) p1;
                Composer composer2 = (Composer) p2;
                int flags = (Integer) p3;
                item.getClass();
                // Same lazy change check on the item receiver as in case 5.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer2).changed(item) ? 4 : 2;
                }
                boolean needCompose2 = (flags & 0x13) != 18;
                ComposerImpl scopeComposer2 = (ComposerImpl) composer2;
                if (scopeComposer2.shouldSkip(flags & 1, needCompose2)) {
                    // The click handler is rebuilt only when the state object changes, so one
                    // handler serves every recomposition against the same state.
                    boolean changedFlag = scopeComposer2.changed(state);
                    Object rememberedHandler = scopeComposer2.rememberedValue();
                    if (changedFlag || rememberedHandler == ComposerEmpty.EMPTY) {
                        rememberedHandler = new ClickHandler(state, (byte) 22);
                        scopeComposer2.updateRememberedValue(rememberedHandler);
                    }
                    // Only the item's own change bits (flags & 0xe) are passed on, so content can
                    // skip when the item is unchanged.
                    PanelRenderer.content(item, panelRef, (Disposable) rememberedHandler, scopeComposer2, flags & 0xe);
                } else {
                    scopeComposer2.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Disposable targetSource = (Disposable) this.first;
                SuspendFunction1 flowFactory = (SuspendFunction1) this.second;
                Modifier flow = (Modifier) p1;
                Composer animatable = (Composer) p2;
                ((Integer) p3).getClass();
                // This case does no flag check. It always opens its own group and returns a
                // Modifier instead of Unit.
                ComposerImpl impl = (ComposerImpl) animatable;
                impl.startGroup(759876635);
                // The observable state is made from targetSource only on first composition. Later
                // passes reuse it even if a different source is captured.
                Object rememberedState = impl.rememberedValue();
                EmptyMarker markerForCheck = ComposerEmpty.EMPTY;
                if (rememberedState == markerForCheck) {
                    rememberedState = SnapshotStates.stateOf(targetSource);
                    impl.updateRememberedValue(rememberedState);
                }
                MutableState observableState = (MutableState) rememberedState;
                Object animatableValue = impl.rememberedValue();
                // The animatable starts from the state's current packed offset and is created only
                // once, with the given converter and threshold.
                if (animatableValue == markerForCheck) {
                    PackedOffset initial = (PackedOffset) observableState.getValue();
                    long packed = initial.packedValue;
                    VectorConverter converter = DurationKt.offsetConverter;
                    PackedOffset threshold = new PackedOffset(4333543705419175690L);
                    animatableValue = new Animatable(initial, converter, threshold, 8);
                    impl.updateRememberedValue(animatableValue);
                }
                Animatable aniState2 = (Animatable) animatableValue;
                // The observer lambda links the state to the animatable. It is rebuilt only when
                // the animatable instance changes.
                boolean changedFlag = impl.changedInstance(aniState2);
                Object scaleLambdaValue = impl.rememberedValue();
                if (changedFlag || scaleLambdaValue == markerForCheck) {
                    scaleLambdaValue = new ObserveLambda(observableState, aniState2, null, (byte) 15);
                    impl.updateRememberedValue(scaleLambdaValue);
                }
                // The effect is keyed on Unit, so it starts once when this enters composition and
                // is not restarted by later recompositions.
                DurationKt.launchedEffect(impl, (Function2) scaleLambdaValue, Unit.INSTANCE);
                AnimationState animationState = aniState2.state;
                // A new listener is made when the animatable's state object changes, so
                // flowFactory always wraps the live animation state.
                boolean changedState = impl.changed(animationState);
                Object listenerValue = impl.rememberedValue();
                if (changedState || listenerValue == markerForCheck) {
                    listenerValue = new AnimationStateListener(animationState, (byte) 0);
                    impl.updateRememberedValue(listenerValue);
                }
                // flowFactory turns the listener into the final modifier. Its result is what
                // invoke returns for this kind.
                Modifier decorated = (Modifier) flowFactory.invoke((Disposable) listenerValue);
                // Closes the group opened at the start of this case. It must run before returning,
                // or the composer's group nesting would be left open.
                impl.endGroup(false);
                return decorated;
            }
            case 26: {
                Context ctx2 = (Context) this.first;
                ErrorHandler2 handler = (ErrorHandler2) this.second;
                TextColumnScope col2 = (TextColumnScope) p1;
                Composer composer3 = (Composer) p2;
                int flags = (Integer) p3;
                col2.getClass();
                boolean needCompose3 = (flags & 0x11) != 16;
                ComposerImpl scopeComposer3 = (ComposerImpl) composer3;
                if (scopeComposer3.shouldSkip(flags & 1, needCompose3)) {
                    // The icon is drawn at size 28, tinted with the content color from the current
                    // composition local.
                    ComposeResources.icon(
                            2131165424,
                            28.0f,
                            ((ColorSchemeHolder) scopeComposer3.consume(ColorLocals.contentColor)).color,
                            null,
                            scopeComposer3,
                            48
                    );

                    BaseModifier base = BaseModifier.INSTANCE;
                    // Spacers of height 8 and 10 separate the icon, the title and subtitle, and
                    // the retry button.
                    Divider.show(LayoutUnits.height(base, 8.0f), scopeComposer3, 0);

                    String texts = ctx2.getString(2131755574);
                    texts.getClass();
                    // The title and subtitle come from string resources. Their getClass calls
                    // throw if getString returns null.
                    ComposeResources.titleText(texts, null, 0, LayoutUnits.sp(15), null, scopeComposer3, 3072, 22);

                    String subtitle = ctx2.getString(2131755571);
                    subtitle.getClass();
                    ComposeResources.bodyText(subtitle, null, 2, 0L, null, scopeComposer3, 384, 26);

                    Divider.show(LayoutUnits.height(base, 10.0f), scopeComposer3, 0);
                    String retry = ctx2.getString(2131755565);
                    retry.getClass();
                    // handler.onRetry() is called while composing, and the button is given
                    // whatever it returns as its action.
                    ComposeResources.button(retry, handler.onRetry(), null, null, scopeComposer3, 0, 12);
                } else {
                    scopeComposer3.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                SheetContent content = (SheetContent) this.first;
                SheetStyle style = (SheetStyle) this.second;
                SheetScope scope = (SheetScope) p1;
                Composer wComposer = (Composer) p2;
                ((Integer) p3).getClass();
                // This case does no skip check and ignores the scope: the sheet is emitted on
                // every invocation with the captured content and style.
                SheetDefaults.INSTANCE.sheet(
                        content,
                        null,
                        style,
                        0L,
                        wComposer,
                        196608
                );
                return unit;
            }
            case 28: {
                Spannable text = (Spannable) this.first;
                TypefaceHolder holder = (TypefaceHolder) this.second;
                // Here the arguments are not a composable scope but a span request plus the start
                // and end offsets the span covers.
                SpanRequest request = (SpanRequest) p1;
                int start = (Integer) p2;
                int end = (Integer) p3;
                FontFamily fam = request.fontFamily;
                DefaultStyle0 weight = request.fontWeight;
                // A missing font weight falls back to NORMAL. A missing style becomes 0, and
                // missing synthesis becomes 65535, before resolving.
                DefaultStyle0 scheme = weight == null ? DefaultStyle0.NORMAL : weight;
                FontStyleValue style = request.fontStyle;
                int styleValue = style != null ? style.value : 0;
                FontSynthesisValue synthesis = request.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                TypefaceState owner = (TypefaceState) holder.state;
                // The resolver is read from the holder's typeface state and gets the family
                // together with the defaulted weight, style and synthesis values.
                TypefaceResult result = ((FontResolver) owner.resolver).resolve(fam, scheme, styleValue, synthesisValue);
                Typeface typeface;
                // A result that is not already a loaded typeface is pushed onto the owner's
                // pending chain, linked to the previous pending entry, and that entry's value is
                // used as the typeface.
                if (!(result instanceof LoadedTypeface)) {
                    PendingTypeface existing = owner.pending;
                    Object persisted = (owner.pending = new PendingTypeface(result, existing)).value;
                    persisted.getClass();
                    typeface = (Typeface) persisted;
                } else {
                    Object loaded = ((LoadedTypeface) result).typeface;
                    loaded.getClass();
                    typeface = (Typeface) loaded;
                }
                // The resolved typeface is applied as a span over the range from start to end of
                // the Spannable; the text is changed in place.
                text.setSpan(new TypefaceSpan(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            default: {
                // Reached for every kind not listed above. Both captured values are click actions,
                // one for each button.
                Disposable onPrimary = (Disposable) this.first;
                Disposable onSecondary = (Disposable) this.second;
                ContentSlot2 slot = (ContentSlot2) p1;
                Composer panelComposer = (Composer) p2;
                int flags = (Integer) p3;
                slot.getClass();
                boolean needRender = (flags & 0x11) != 16;
                ComposerImpl composerImpl2 = (ComposerImpl) panelComposer;
                if (composerImpl2.shouldSkip(flags & 1, needRender)) {
                    PaddingSpec padding = ButtonStyles.contentPadding;
                    // Both buttons take their colors from the shared button styles, read through
                    // the composer. The primary one also gets the default arrangement for its
                    // content.
                    ObjectsCompose.primaryButton(onPrimary, ButtonStyles.colors(composerImpl2), null, false, null, null, null, null,
                            Alignments.defaultArrangement, composerImpl2, 805306368, 508);
                    ObjectsCompose.secondaryButton(onSecondary, ButtonStyles.colors(composerImpl2), null, false, null, null, composerImpl2, 805306368);
                } else
                    composerImpl2.skipToGroupEnd();
                return unit;
            }
        }
    }


    /**
     * General constructor. The caller must pair first and second with a kind whose case casts them
     * to those types.
     */
    public ComposeLambdaDispatcher2(Object first, Object second, byte kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 12. It stores the block as first and the builder callback as second,
     * matching the casts in case 12.
     */
    public ComposeLambdaDispatcher2(SuspendFunction1 cb, ContentBlock block) {
        super();
        this.kind = (byte) 12;
        this.second = cb;
        this.first = block;
    }
}
