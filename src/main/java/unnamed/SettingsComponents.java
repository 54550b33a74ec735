/*
 * Builds settings-screen widgets on a composer that records which arguments changed. Every show
 * function follows the same frame. It opens a restart group and packs a three-bit slot per
 * argument into a dirty mask. It skips its body through shouldExecute when every tracked slot
 * reports unchanged. Otherwise it emits layout nodes and remembered objects, then stores a restart
 * block holding its own arguments so it can be re-run alone. showSection nests showActionButton,
 * showSecondsLabel and showOptionRow, while showStatsPanel places two showDeltaList rows that each
 * draw showLabel entries. formatCount supplies the count text. rememberedValue reads slots by
 * position, so the order of remember calls inside a group must not change between compositions.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static composable functions plus two fixed step lists; no instance state is shared
 * between calls, and all persistent state lives in the composer's remembered slots.
 */
public abstract class SettingsComponents {
    /**
     * Ascending step values starting at 0; formatCount gives 0 its own string instead of the
     * plural form, so a list containing 0 shows a distinct label for that entry.
     */
    public static final List smallSteps = ObjectsCompose.listOf(new Integer[]{
        0,
        2,
        5,
        10,
        20
    });
    /**
     * Ascending step values from 10 to 60 with no zero entry, so formatCount always takes its
     * plural branch for these.
     */
    public static final List largeSteps = ObjectsCompose.listOf(new Integer[]{
        10,
        15,
        20,
        30,
        60
    });

    /**
     * Draws one label whose modifier is driven by an animatable that starts at 0. A launched
     * effect works on that animatable and can reach the caller's callback through an updated-state
     * holder.
     */
    public static final void showLabel(String charSequence, Disposable callback, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1049518223);
        // Slot 0 (bits 1-2) records whether the text changed, using 4 for changed and 2 for same.
        // Slot 1 (bits 4-5) does the same for the callback with 32 and 16.
        int dirty = changed | (composerImpl.changed(charSequence) ? 4 : 2);
        dirty |= composerImpl.changedInstance(callback) ? 32 : 16;
        // Mask 0x13 keeps bit 0 and the two "same" bits. The body is skipped only when the value
        // is exactly 18 (16 + 2), meaning both arguments are unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The animatable is created once, on the first composition when the slot still holds
            // the empty marker, and is then reused for the life of this group.
            Object object = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (object == emptyMarker) {
                object = DelayUtils.createAnimatable(0.0f);
                composerImpl.updateRememberedValue(object);
            }
            Animatable animatable = (Animatable) object;
            // Wrapping the callback in a state lets the running effect read the newest callback
            // without being restarted just because the caller passed a new lambda.
            MutableState callbackState = DispatchHelper.rememberUpdatedState(callback, composerImpl);
            // The effect object is rebuilt only when the animatable instance or the state holder
            // changes. The non-short-circuit | makes sure both changed checks run and consume
            // their slots.
            boolean effectChanged = composerImpl.changedInstance(animatable) | composerImpl.changed(callbackState);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == emptyMarker) {
                effect = new LabelAnimationEffect(animatable, callbackState, null, (byte) 0);
                composerImpl.updateRememberedValue(effect);
            }
            // The effect is keyed on the animatable alone, so it keeps running across
            // recompositions that only change the text or callback.
            DurationKt.launchEffect(composerImpl, (SuspendFunction2) effect, animatable);
            boolean blockChanged = composerImpl.changedInstance(animatable);
            Object block = composerImpl.rememberedValue();
            // The modifier block depends only on the animatable, so it is cached until that
            // instance changes.
            if (blockChanged || block == emptyMarker) {
                block = new AnimatableLambda(animatable, (byte) 5);
                composerImpl.updateRememberedValue(block);
            }
            // Applies the animatable-driven block to an empty modifier, giving the text a modifier
            // tied to the animation state.
            FlowSource flowSource = Encoder.applyBlock(EmptyModifier.INSTANCE, (SuspendFunction1) block);
            LocalKey themeKey = TextStyleKey.LOCAL_THEME;
            TextStyle textStyle = ((TextStyleBundle) composerImpl.consume(themeKey)).typography.counterStyle;
            // dirty & 0xE forwards the text slot as the first slot of the text call, so that call
            // can skip its own comparison of the string.
            TextComponent.text(charSequence, flowSource, ((TextStyleBundle) composerImpl.consume(themeKey)).colors.primary, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, dirty & 0xE, 0, 131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group can trigger a recomposition. In
        // that case no restart block is needed.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original changed flags, not dirty, so a standalone
            // rerun recomputes change state from scratch.
            scope.block = new StringCallbackRestart(charSequence, callback, changed, (byte) 1);
        }
    }

    /**
     * Wraps a section card whose body is a remembered content lambda capturing both the value and
     * the limit, together with their change and commit callbacks, the enabled flag and the click
     * handler.
     */
    public static final void showChartCard(int value, int limit, SuspendFunction1 onValueChange, SuspendFunction1 onValueCommit, SuspendFunction1 onLimitChange, SuspendFunction1 onLimitCommit, boolean enabled, Disposable onClick, FlowSource flowSource, Composer composer, int changed) {
        // Calling getClass() on each callback throws NullPointerException before any composer work
        // starts, so a null callback fails immediately instead of deep inside the content.
        onValueChange.getClass();
        onValueCommit.getClass();
        onLimitChange.getClass();
        onLimitCommit.getClass();
        onClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1925667397);
        int dirty;
        // When the caller already filled slot 0 (bits 1-2 of changed), its verdict is trusted. The
        // composer comparison runs only when those bits are zero, and each later parameter follows
        // the same rule for its own slot.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInt(limit) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composerImpl.changedInstance(onValueCommit) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onLimitChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onLimitCommit) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 1048576 : 524288;
        }
        if ((0xC00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changed(flowSource) ? 67108864 : 33554432;
        }
        // 0x2492493 selects bit 0 and the "same" bit of all nine slots (bits 1, 4, 7 … 25). The
        // card is skipped only when all nine are set, giving 0x2492492.
        if (composerImpl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The final flags map the flowSource slot (bits 25-27) down by 18 into bits 7-9, which
            // is the third parameter slot of sectionCard. 0x6000 marks the fifth slot, the content
            // lambda, so sectionCard need not compare them again.
            WidgetSupport.sectionCard(ClockSource.stringResource(2131755473, composerImpl), ((TextStyleBundle) composerImpl.consume(TextStyleKey.LOCAL_THEME)).colors.cardContainer, flowSource, 0L,
                    Utils.rememberComposableLambda(-499723788, new ChartCardContent(value, onValueChange, onValueCommit, limit, onLimitChange, onLimitCommit, enabled, onClick), composerImpl), composerImpl, dirty >> 18 & 0x380 | 0x6000, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block replays all nine arguments with the caller's original flags.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChartCardRestart(value, limit, onValueChange, onValueCommit, onLimitChange, onLimitCommit, enabled, onClick, flowSource, changed);
        }
    }

    /**
     * Lays out a fixed 48×32 rounded pill holding a clickable icon, then overlays one label per
     * option in the same centered box. The sign prefix comes from increase. The increase and
     * onSelect slots are never computed here, so callers must supply them in changed.
     */
    public static final void showDeltaList(boolean increase, Disposable onToggle, List list, SuspendFunction1 onSelect, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1003026709);
        // Only onToggle (slot 1) and list (slot 2) are compared. Slots 0 and 3 are left as the
        // caller set them.
        int dirty = changed | (composerImpl.changedInstance(onToggle) ? 32 : 16);
        dirty |= composerImpl.changed(list) ? 256 : 128;
        // Mask 0x493 checks bit 0 plus the "same" bits 1, 4, 7 and 10. With showStatsPanel's
        // changed of 3078 (0xC06), bits 1 and 10 are already set, so skipping depends only on
        // onToggle and list being unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x493 & dirty) != 1170)) {
            BoxAlignment center = TaskScheduler.CENTER;
            MeasurePolicy measurePolicy = BoxPolicies.rememberBoxPolicy(center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle defaultStyle = composerImpl.currentLocalMap();
            EmptyModifier root = EmptyModifier.INSTANCE;
            FlowSource outerModifier = ModifierMaterializer.materialize(composerImpl, root);
            UiNode.COMPANION.getClass();
            // Outer centered box: a node is created on first insertion, and otherwise the existing
            // node is reused and its measure policy, locals, key and modifier are re-applied.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = TaskScheduler.SET_MEASURE_POLICY;
            CoroutineUtils.set(composerImpl, setMeasurePolicy, measurePolicy);
            NodeSetter setLocals = TaskScheduler.SET_LOCALS;
            CoroutineUtils.set(composerImpl, setLocals, defaultStyle);
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKey = TaskScheduler.SET_COMPOSITE_KEY;
            CoroutineUtils.set(composerImpl, setCompositeKey, keyHashValue);
            CoroutineUtils.afterCompositeKey(composerImpl);
            NodeSetter setModifier = TaskScheduler.SET_MODIFIER;
            CoroutineUtils.set(composerImpl, setModifier, outerModifier);
            // The pill is 48 wide and 32 tall with a 16-unit corner radius, so its ends are fully
            // rounded.
            FlowSource sized = SizeModifiers.size(root, 48.0f, 32.0f);
            LocalKey themeKey = TextStyleKey.LOCAL_THEME;
            // Inner box drawn behind the labels, colored with the secondary container color.
            FlowSource background = BackgroundModifiers.background(sized, ((TextStyleBundle) composerImpl.consume(themeKey)).colors.secondaryContainer, Shapes.roundedCorner(16.0f));
            MeasurePolicy innerPolicy = BoxPolicies.rememberBoxPolicy(center, false);
            int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle innerStyle = composerImpl.currentLocalMap();
            FlowSource innerModifier = ModifierMaterializer.materialize(composerImpl, background);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            CoroutineUtils.set(composerImpl, setMeasurePolicy, innerPolicy);
            CoroutineUtils.set(composerImpl, setLocals, innerStyle);
            ComposeHelpers.updateCompositeKey(innerKeyHash, composerImpl, setCompositeKey, composerImpl);
            CoroutineUtils.set(composerImpl, setModifier, innerModifier);
            FlowSource iconSize = SizeModifiers.squareSize(root, 20.0f);
            // (dirty & 0x70) == 32 is true only when slot 1 reports onToggle as changed. The
            // cached toggle lambda is therefore rebuilt only then or on first composition, even
            // though it also captures increase.
            boolean toggleChanged = (dirty & 0x70) == 32;
            Object object = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (toggleChanged || object == emptyMarker) {
                object = new ToggleLambda((byte) 0, onToggle, increase);
                composerImpl.updateRememberedValue(object);
            }
            // The toggle lambda is applied to the 20-unit icon modifier, making the icon itself
            // the toggle target.
            FlowSource iconModifier = Encoder.applyBlock(iconSize, (SuspendFunction1) object);
            IconKt.icon(Icons.DELTA_ICON, null, iconModifier, ((TextStyleBundle) composerImpl.consume(themeKey)).colors.onSecondaryContainer, composerImpl, 48, 0);
            // Closes the inner box, so the labels emitted below become its siblings inside the
            // outer centered box.
            composerImpl.end(true);
            composerImpl.startReplaceGroup(1180801508);
            // The replace group isolates the variable-length loop, so a change in option count
            // does not shift slots belonging to groups that follow.
            for (DeltaOption option : (List<DeltaOption>) list) {
                // Each option gets a movable group keyed by option.key, so remembered click
                // lambdas follow the option when the list is reordered rather than staying at a
                // fixed index.
                composerImpl.startMovableGroup(-178567089, option.key);
                // Builds the visible text from a sign and the option label. The minus uses the
                // Unicode minus sign U+2212 rather than an ASCII hyphen, so for label "5" the
                // result is "+5" or "−5".
                String label = Strings.concat(increase ? "+" : "\u2212", option.label);
                boolean optionChanged = composerImpl.changed(option);
                Object onClick = composerImpl.rememberedValue();
                if (optionChanged || onClick == emptyMarker) {
                    onClick = new DeltaClickLambda(onSelect, option, (byte) 18);
                    composerImpl.updateRememberedValue(onClick);
                }
                // showLabel receives changed 0, so it compares its text and callback itself on
                // each pass.
                showLabel(label, (Disposable) onClick, composerImpl, 0);
                composerImpl.end(false);
            }
            // The first end closes the replace group and the second closes the outer box node, in
            // that order.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DeltaListRestart(increase, onToggle, list, onSelect, changed);
        }
    }

    /**
     * Renders a full-width bar whose drawing reads an animatable seeded with value/total. A
     * launched effect keyed on the fraction handles later changes.
     */
    public static final void showProgress(int value, int total, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1345717433);
        int dirty = (composerImpl.changedInt(value) ? 4 : 2) | changed;
        dirty |= composerImpl.changedInt(total) ? 32 : 16;
        // Only value and total are tracked; both must report "same" for the bar to skip.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ProgressStyle progressStyle = MathKt.rememberStyle(true, composerImpl);
            // Float division: value 3 and total 4 give 0.75. A total of 0 yields Infinity, or NaN
            // for 0/0, rather than throwing.
            float fraction = (float) value / total;
            Object object = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            // The animatable starts at the first fraction seen and is never recreated; later
            // fractions reach it only through the effect.
            if (object == emptyMarker) {
                object = DelayUtils.createAnimatable(fraction);
                composerImpl.updateRememberedValue(object);
            }
            Animatable animatable = (Animatable) object;
            Float fractionKey = fraction;
            // changedFloat on the fraction means the effect object, and therefore the launched
            // effect keyed on fractionKey, is replaced whenever the ratio moves.
            boolean effectChanged = composerImpl.changedInstance(animatable) | composerImpl.changedFloat(fraction);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == emptyMarker) {
                effect = new ProgressAnimationEffect(animatable, fraction, null);
                composerImpl.updateRememberedValue(effect);
            }
            DurationKt.launchEffect(composerImpl, (SuspendFunction2) effect, fractionKey);
            ColorScheme colorScheme = ((TextStyleBundle) composerImpl.consume(TextStyleKey.LOCAL_THEME)).colors;
            boolean rtl;
            // Reads the ambient layout direction so the draw lambda can mirror the bar in
            // right-to-left layouts.
            if (composerImpl.consume(DefaultModifiers.LOCAL_LAYOUT_DIRECTION) == LayoutDirection.Rtl) {
                rtl = true;
            } else {
                rtl = false;
            }
            FlowSource flowSource = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f);
            // The draw lambda captures four inputs. It is rebuilt whenever any of them changes,
            // and the non-short-circuit | keeps all four comparisons running so their slots stay
            // aligned.
            boolean drawChanged = composerImpl.changedInstance(animatable) | composerImpl.changedBoolean(rtl) | composerImpl.changed(colorScheme) | composerImpl.changed(progressStyle);
            Object draw = composerImpl.rememberedValue();
            if (drawChanged || draw == emptyMarker) {
                ProgressDrawLambda drawLambda = new ProgressDrawLambda(animatable, rtl, colorScheme, progressStyle, (byte) 1);
                composerImpl.updateRememberedValue(drawLambda);
                draw = drawLambda;
            }
            // A spacer with a draw-behind modifier supplies the drawing surface; it has no content
            // of its own.
            Preconditions3.spacer(composerImpl, LayoutUtils.drawBehind(flowSource, (SuspendFunction1) draw));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressRestart(value, total, changed);
        }
    }

    /**
     * Emits a row of segmented buttons, one per integer option, with the option equal to selected
     * shown as selected. The list slot (bits 4-6) is not computed here, so callers must mark it in
     * changed.
     */
    public static final void showOptionRow(int selected, List list, SuspendFunction1 onSelect, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(417521155);
        int dirty = (composerImpl.changedInt(selected) ? 4 : 2) | changed;
        dirty |= composerImpl.changedInstance(onSelect) ? 256 : 128;
        // Mask 0x93 covers bit 0 and the "same" bits of slots 0, 1 and 2. The row skips only at
        // 146 (0x92), meaning selected, list and onSelect are all unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // One integer NumberFormat is created on first composition and shared by every option
            // label afterwards.
            Object object = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (object == emptyMarker) {
                object = NumberFormat.getIntegerInstance();
                composerImpl.updateRememberedValue(object);
            }
            NumberFormat numberFormat = (NumberFormat) object;
            // Full-width row with the shared horizontal padding, grouped as a single semantics
            // unit and spaced by the segmented-button spacing.
            FlowSource rowModifier = ModifierExtras.group(StringUtils.padding(SizeModifiers.FILL_MAX_WIDTH, WidgetSupport.horizontalPadding, 0.0f, 2));
            float spacing = SegmentedButtons.spacing;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(spacing, new AlignmentLambda((byte) 6)), TaskScheduler.TOP, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle defaultStyle = composerImpl.currentLocalMap();
            FlowSource materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            UiNode.COMPANION.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            CoroutineUtils.set(composerImpl, TaskScheduler.SET_MEASURE_POLICY, rowPolicy);
            CoroutineUtils.set(composerImpl, TaskScheduler.SET_LOCALS, defaultStyle);
            Integer keyHashValue = keyHash;
            CoroutineUtils.set(composerImpl, TaskScheduler.SET_COMPOSITE_KEY, keyHashValue);
            CoroutineUtils.afterCompositeKey(composerImpl);
            CoroutineUtils.set(composerImpl, TaskScheduler.SET_MODIFIER, materialized);
            composerImpl.startReplaceGroup(-91948271);
            // Manual iteration keeps an index alongside each element so first, middle and last
            // buttons can receive different shapes.
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index only becomes negative after the int counter wraps past Integer.MAX_VALUE,
                // and iteration then stops with an overflow error.
                if (index < 0) {
                    ObjectsCompose.throwIndexOverflow();
                    throw null;
                }
                int option = ((Number) next).intValue();
                // Passing 0 as changed makes formatCount treat the option as uncompared; a 0
                // option yields the dedicated zero string.
                String label = formatCount(option, 0, composerImpl);
                LocalKey themeKey = TextStyleKey.LOCAL_THEME;
                TextStyle textStyle = ((TextStyleBundle) composerImpl.consume(themeKey)).typography.optionStyle;
                float fontScale = ((TransformContext) composerImpl.consume(DefaultModifiers.LOCAL_DENSITY)).fontScale();
                // The boolean state below is reset to true whenever the label text or the font
                // scale changes, so the label content starts from that initial value again.
                boolean labelChanged = composerImpl.changed(label) | composerImpl.changedFloat(fontScale);
                Object stateObject = composerImpl.rememberedValue();
                if (labelChanged || stateObject == emptyMarker) {
                    stateObject = DispatchHelper.mutableStateOf(Boolean.TRUE);
                    composerImpl.updateRememberedValue(stateObject);
                }
                MutableState fitsState = (MutableState) stateObject;
                boolean isSelected = selected == option;
                // Slot 2 reading 256 means onSelect changed. Either that or a different option
                // value rebuilds the click lambda bound to this option.
                boolean selectChanged = (dirty & 0x380) == 256 | composerImpl.changedInt(option);
                Object clickObject = composerImpl.rememberedValue();
                if (selectChanged || clickObject == emptyMarker) {
                    clickObject = new OptionSelectLambda(onSelect, option, (byte) 3);
                    composerImpl.updateRememberedValue(clickObject);
                }
                SuspendFunction1 onClick = (SuspendFunction1) clickObject;
                WeightModifier weightModifier = new WeightModifier(1.0f, true);
                // Semantics text depends only on the label, so it is rebuilt just when the label
                // string changes.
                boolean semanticsChanged = composerImpl.changed(label);
                Object semanticsObject = composerImpl.rememberedValue();
                if (semanticsChanged || semanticsObject == emptyMarker) {
                    semanticsObject = new StringSemanticsLambda(label, (byte) 16);
                    composerImpl.updateRememberedValue(semanticsObject);
                }
                FlowSource buttonModifier = Semantics.semantics(weightModifier, false, (SuspendFunction1) semanticsObject);
                SegmentShape segmentShape;
                // Each branch has its own replace group so switching shape kinds does not misalign
                // slots. A single-option list matches index 0 first and takes the start shape. For
                // five options, index 0 is start, 1-3 are middle and 4 is end.
                if (index == 0) {
                    composerImpl.startReplaceGroup(-1506259171);
                    segmentShape = SegmentedButtons.startShape();
                    composerImpl.end(false);
                } else if (index == list.size() - 1) {
                    composerImpl.startReplaceGroup(-1506256546);
                    segmentShape = SegmentedButtons.endShape();
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1506254308);
                    segmentShape = SegmentedButtons.middleShape();
                    composerImpl.end(false);
                }
                float defaultBorder = SegmentedButtonColorsFactory.defaultBorder;
                SegmentedButtonKt.segmentedButton(isSelected, onClick, buttonModifier, 0.0f, false, segmentShape,
                        SegmentedButtonColorsFactory.colors(((TextStyleBundle) composerImpl.consume(themeKey)).colors.activeContainer, ((TextStyleBundle) composerImpl.consume(themeKey)).colors.outline, ((TextStyleBundle) composerImpl.consume(themeKey)).colors.secondaryContainer, ((TextStyleBundle) composerImpl.consume(themeKey)).colors.onSecondaryContainer, composerImpl),
                        null, StringUtils.paddingValues(2, 4.0f), Utils.rememberComposableLambda(-1039868805, new OptionLabel(option, label, numberFormat, textStyle, fitsState), composerImpl), composerImpl, 0, 390,
                        2872);
                index = nextIndex;
            }
            // Closes the loop's replace group first, then the row node.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionRowRestart(selected, list, onSelect, changed);
        }
    }

    /**
     * Stacks a title, a dimmed subtitle, a row with decrease and increase buttons around an icon
     * and the current seconds, and finally the option row. The list and iconContent slots are
     * never computed here, so callers must mark them in changed.
     */
    public static final void showSection(String title, String subtitle, int seconds, ValueRange range, List list, SuspendFunction1 onSelect, SuspendFunction1 onStep, ContentSlot iconContent, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1738539387);
        // Slots follow parameter order: title at 4/2, subtitle 32/16, seconds 256/128, range
        // 2048/1024, onSelect 131072/65536 and onStep 1048576/524288.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        dirty |= composerImpl.changed(subtitle) ? 32 : 16;
        dirty |= composerImpl.changedInt(seconds) ? 256 : 128;
        dirty |= composerImpl.changedInstance(range) ? 2048 : 1024;
        dirty |= composerImpl.changedInstance(onSelect) ? 131072 : 65536;
        dirty |= composerImpl.changedInstance(onStep) ? 1048576 : 524288;
        // 0x492493 checks bit 0 and the "same" bits of slots 0-7. Skipping requires 0x492492, so
        // the caller-provided list and iconContent slots must also read as same.
        if (composerImpl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            VerticalArrangement top = LayoutUtils.TOP;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, TaskScheduler.START, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle defaultStyle = composerImpl.currentLocalMap();
            EmptyModifier root = EmptyModifier.INSTANCE;
            FlowSource columnModifier = ModifierMaterializer.materialize(composerImpl, root);
            UiNode.COMPANION.getClass();
            // Node nesting here is outer column, then row, then center column, then icon box. The
            // end(true) calls close them in reverse.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = TaskScheduler.SET_MEASURE_POLICY;
            CoroutineUtils.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = TaskScheduler.SET_LOCALS;
            CoroutineUtils.set(composerImpl, setLocals, defaultStyle);
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKey = TaskScheduler.SET_COMPOSITE_KEY;
            CoroutineUtils.set(composerImpl, setCompositeKey, keyHashValue);
            CoroutineUtils.afterCompositeKey(composerImpl);
            NodeSetter setModifier = TaskScheduler.SET_MODIFIER;
            CoroutineUtils.set(composerImpl, setModifier, columnModifier);
            float horizontalPadding = WidgetSupport.horizontalPadding;
            FlowSource titlePadding = StringUtils.padding(root, horizontalPadding, 0.0f, 2);
            Object object = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (object == emptyMarker) {
                object = new StaticLambda((byte) 12);
                composerImpl.updateRememberedValue(object);
            }
            FlowSource titleModifier = Semantics.semantics(titlePadding, false, (SuspendFunction1) object);
            LocalKey themeKey = TextStyleKey.LOCAL_THEME;
            TextComponent.text(title, titleModifier, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyleBundle) composerImpl.consume(themeKey)).typography.titleStyle, composerImpl, dirty & 0xE, 0,
                    131068);
            // Fixed vertical gaps of 2, 12 and later 12 separate the title, subtitle, control row
            // and option row.
            Preconditions3.spacer(composerImpl, SizeModifiers.height(root, 2.0f));
            FlowSource subtitleModifier = StringUtils.padding(root, horizontalPadding, 0.0f, 2);
            TextStyle bodyStyle = ((TextStyleBundle) composerImpl.consume(themeKey)).typography.bodyStyle;
            // The subtitle uses the ambient content color at 0.8 alpha, and dirty >> 3 & 0xE
            // forwards the subtitle slot as the text call's first slot.
            TextComponent.text(subtitle, subtitleModifier, Color.copyAlpha(((Color) composerImpl.consume(ContentColorKey.LOCAL_CONTENT_COLOR)).value, 0.8f), null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl,
                    dirty >> 3 & 0xE, 0, 131064);
            Preconditions3.spacer(composerImpl, SizeModifiers.height(root, 12.0f));
            FlowSource rowModifier = StringUtils.padding(root, 16.0f, 0.0f, 2);
            VerticalAlignment centerVertically = TaskScheduler.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutUtils.START, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle rowStyle = composerImpl.currentLocalMap();
            FlowSource rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            CoroutineUtils.set(composerImpl, setMeasurePolicy, rowPolicy);
            CoroutineUtils.set(composerImpl, setLocals, rowStyle);
            ComposeHelpers.updateCompositeKey(rowKeyHash, composerImpl, setCompositeKey, composerImpl);
            CoroutineUtils.set(composerImpl, setModifier, rowMaterialized);
            // Strict comparisons against the range bounds: with min 0, max 60 and seconds 0,
            // decrease is disabled and increase is enabled. At seconds 60 the reverse holds.
            boolean canDecrease = seconds > range.min;
            // stepFlags isolates onStep's slot (bits 19-21). Equality with 1048576 means onStep
            // changed, which forces both step lambdas to be rebuilt.
            int stepFlags = dirty & 0x380000;
            boolean decreaseChanged = stepFlags == 1048576;
            Object decreaseObject = composerImpl.rememberedValue();
            if (decreaseChanged || decreaseObject == emptyMarker) {
                decreaseObject = new CallbackLambda(onStep, (byte) 8);
                composerImpl.updateRememberedValue(decreaseObject);
            }
            Disposable onDecrease = (Disposable) decreaseObject;
            // Shifts the title slot (bits 1-3) up by 3 into showActionButton's string slot (bits
            // 4-6). The constant 6 marks that function's slot 0, which it never computes itself.
            int buttonFlags = dirty << 3 & 0x70 | 6;
            // Both buttons receive the title string, which showActionButton passes into the
            // button's label content.
            showActionButton(buttonFlags, composerImpl, onDecrease, title, false, canDecrease);
            // The center column takes all remaining row width through weight 1, padded 8 on each
            // side, so the two buttons keep their natural size.
            FlowSource centerModifier = StringUtils.padding(new WeightModifier(1.0f, true), 8.0f, 0.0f, 2);
            ColumnPolicy centerPolicy = ColumnPolicies.columnPolicy(top, TaskScheduler.CENTER_HORIZONTALLY, composerImpl, 48);
            int centerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle centerStyle = composerImpl.currentLocalMap();
            FlowSource centerMaterialized = ModifierMaterializer.materialize(composerImpl, centerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            CoroutineUtils.set(composerImpl, setMeasurePolicy, centerPolicy);
            CoroutineUtils.set(composerImpl, setLocals, centerStyle);
            ComposeHelpers.updateCompositeKey(centerKeyHash, composerImpl, setCompositeKey, composerImpl);
            CoroutineUtils.set(composerImpl, setModifier, centerMaterialized);
            FlowSource iconHeight = SizeModifiers.height(SizeModifiers.FILL_MAX_WIDTH, 40.0f);
            Object iconSemantics = composerImpl.rememberedValue();
            if (iconSemantics == emptyMarker) {
                iconSemantics = new StaticLambda((byte) 13);
                composerImpl.updateRememberedValue(iconSemantics);
            }
            // The 40-tall icon box clears any semantics from the caller's icon content and
            // replaces them with a fixed set, keeping the icon out of the accessible text.
            FlowSource iconModifier = Semantics.clearAndSetSemantics(iconHeight, (SuspendFunction1) iconSemantics);
            MeasurePolicy boxPolicy = BoxPolicies.rememberBoxPolicy(TaskScheduler.CENTER, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle boxStyle = composerImpl.currentLocalMap();
            FlowSource boxMaterialized = ModifierMaterializer.materialize(composerImpl, iconModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            CoroutineUtils.set(composerImpl, setMeasurePolicy, boxPolicy);
            CoroutineUtils.set(composerImpl, setLocals, boxStyle);
            ComposeHelpers.updateCompositeKey(boxKeyHash, composerImpl, setCompositeKey, composerImpl);
            CoroutineUtils.set(composerImpl, setModifier, boxMaterialized);
            // Invokes the caller-supplied icon content inside the box.
            Slots.invoke(6, iconContent, composerImpl, true);
            Preconditions3.spacer(composerImpl, SizeModifiers.height(root, 6.0f));
            // Moves the seconds slot (bits 7-9) down by 6 into bits 1-3. The same value serves as
            // slot 0 for both the seconds label and the option row.
            int secondsFlags = dirty >> 6 & 0xE;
            showSecondsLabel(seconds, secondsFlags, composerImpl);
            // Closes the center column, returning to the row for the increase button.
            composerImpl.end(true);
            // The increase lambda is cached in its own slot, separate from the decrease one, but
            // it is invalidated by the same onStep check.
            boolean canIncrease = seconds < range.max;
            boolean increaseChanged = stepFlags == 1048576;
            Object increaseObject = composerImpl.rememberedValue();
            if (increaseChanged || increaseObject == emptyMarker) {
                increaseObject = new CallbackLambda(onStep, (byte) 9);
                composerImpl.updateRememberedValue(increaseObject);
            }
            showActionButton(buttonFlags, composerImpl, (Disposable) increaseObject, title, true, canIncrease);
            // Closes the control row. The option row below is a child of the outer column.
            composerImpl.end(true);
            Preconditions3.spacer(composerImpl, SizeModifiers.height(root, 12.0f));
            // Flags passed: seconds slot as slot 0, 0x30 marking list as already handled, and
            // onSelect's slot (bits 16-18) shifted down 9 into bits 7-9 as the option row's slot
            // 2.
            showOptionRow(seconds, list, onSelect, composerImpl, secondsFlags | 0x30 | dirty >> 9 & 0x380);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionRestart(title, subtitle, seconds, range, list, onSelect, onStep, iconContent, changed);
        }
    }

    /**
     * Shows the seconds count as animated content keyed on the integer. Screen readers get the
     * formatted count text in place of the animated children's semantics.
     */
    public static final void showSecondsLabel(int seconds, int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1519258653);
        int dirty = (composerImpl.changedInt(seconds) ? 4 : 2) | changed;
        // Only one slot is tracked. Mask 3 checks bit 0 and the "same" bit, so the label skips
        // when the value is exactly 2.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int secondsFlags = dirty & 0xE;
            // secondsFlags forwards this function's seconds slot to formatCount.
            String string = formatCount(seconds, secondsFlags, composerImpl);
            boolean labelChanged = composerImpl.changed(string);
            Object object = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (labelChanged || object == emptyMarker) {
                object = new StringSemanticsLambda(string, (byte) 15);
                composerImpl.updateRememberedValue(object);
            }
            SuspendFunction1 semanticsBlock = (SuspendFunction1) object;
            // clearAndSetSemantics replaces all semantics below this point with just the formatted
            // string, so the animated children do not add duplicate announcements.
            FlowSource flowSource = Semantics.clearAndSetSemantics(EmptyModifier.INSTANCE, semanticsBlock);
            Integer target = seconds;
            Object transition = composerImpl.rememberedValue();
            if (transition == emptyMarker) {
                transition = new StaticLambda((byte) 11);
                composerImpl.updateRememberedValue(transition);
            }
            // The transition spec is created once. Each new seconds value triggers the animation
            // between the old and new content.
            AnimatedContentKt.animatedContent(target, flowSource, (SuspendFunction1) transition, null, "secondsValue", null, DelayUtils.secondsContent, composerImpl, secondsFlags | 0x186180, 40);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's changed flags, matching the parameter order of
            // this function.
            scope.block = new IntIntRestart(seconds, changed, (byte) 5);
        }
    }

    /**
     * Shows a row with a minus delta list, a filled primary-colored circle holding an icon, and a
     * plus delta list. Both lists read the same remembered options state.
     */
    public static final void showStatsPanel(int seconds, int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-814120742);
        int dirty = (composerImpl.changedInt(seconds) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Four remembered values are created in a fixed order: animatable, options list state,
            // long state and int state. Their positions must not be reordered.
            Object object = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (object == emptyMarker) {
                object = DelayUtils.createAnimatable(0.0f);
                composerImpl.updateRememberedValue(object);
            }
            Animatable animatable = (Animatable) object;
            Object stateObject = composerImpl.rememberedValue();
            if (stateObject == emptyMarker) {
                // The options list starts empty, so both delta lists draw no labels until the
                // effect or the select lambdas write to this state.
                stateObject = DispatchHelper.mutableStateOf(EmptyList.INSTANCE);
                composerImpl.updateRememberedValue(stateObject);
            }
            MutableState optionsState = (MutableState) stateObject;
            Object longObject = composerImpl.rememberedValue();
            if (longObject == emptyMarker) {
                longObject = new MutableLongState(0L);
                composerImpl.updateRememberedValue(longObject);
            }
            MutableLongState longState = (MutableLongState) longObject;
            Object intObject = composerImpl.rememberedValue();
            if (intObject == emptyMarker) {
                // The int state is seeded with seconds only on first composition. Later seconds
                // values reach it only through the effect, which receives it as an argument.
                intObject = new MutableIntState(seconds);
                composerImpl.updateRememberedValue(intObject);
            }
            MutableIntState intState = (MutableIntState) intObject;
            Integer key = seconds;
            // (dirty & 0xE) == 4 is true when seconds changed. The effect object is then rebuilt,
            // and because it is keyed on seconds it is also relaunched.
            boolean effectChanged = (dirty & 0xE) == 4 | composerImpl.changedInstance(animatable);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == emptyMarker) {
                effect = new ListFadeAnimation(seconds, animatable, intState, optionsState, longState, null);
                composerImpl.updateRememberedValue(effect);
            }
            DurationKt.launchEffect(composerImpl, (SuspendFunction2) effect, key);
            // Row items are spaced 6 apart and centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(6.0f, new AlignmentLambda((byte) 6)), TaskScheduler.CENTER_VERTICALLY, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle defaultStyle = composerImpl.currentLocalMap();
            EmptyModifier root = EmptyModifier.INSTANCE;
            FlowSource rowModifier = ModifierMaterializer.materialize(composerImpl, root);
            UiNode.COMPANION.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = TaskScheduler.SET_MEASURE_POLICY;
            CoroutineUtils.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = TaskScheduler.SET_LOCALS;
            CoroutineUtils.set(composerImpl, setLocals, defaultStyle);
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKey = TaskScheduler.SET_COMPOSITE_KEY;
            CoroutineUtils.set(composerImpl, setCompositeKey, keyHashValue);
            CoroutineUtils.afterCompositeKey(composerImpl);
            NodeSetter setModifier = TaskScheduler.SET_MODIFIER;
            CoroutineUtils.set(composerImpl, setModifier, rowModifier);
            // Minus and plus toggles share the animatable but are cached in separate slots, each
            // rebuilt only when the animatable instance changes.
            boolean minusChanged = composerImpl.changedInstance(animatable);
            Object minusObject = composerImpl.rememberedValue();
            if (minusChanged || minusObject == emptyMarker) {
                minusObject = new AnimatableClickLambda(animatable, (byte) 0);
                composerImpl.updateRememberedValue(minusObject);
            }
            Disposable onMinusToggle = (Disposable) minusObject;
            // The list is read from state during composition, so any write to optionsState
            // recomposes this panel with the new options.
            List minusOptions = (List) optionsState.getValue();
            Object minusSelect = composerImpl.rememberedValue();
            if (minusSelect == emptyMarker) {
                minusSelect = new StateUpdateLambda(optionsState, (byte) 10);
                composerImpl.updateRememberedValue(minusSelect);
            }
            // 3078 (0xC06) pre-marks slot 0 (increase, a constant here) and slot 3 (onSelect,
            // cached once), so showDeltaList compares only the toggle and list.
            showDeltaList(false, onMinusToggle, minusOptions, (SuspendFunction1) minusSelect, composerImpl, 3078);
            FlowSource circleSize = SizeModifiers.squareSize(root, 36.0f);
            LocalKey themeKey = TextStyleKey.LOCAL_THEME;
            long primary = ((TextStyleBundle) composerImpl.consume(themeKey)).colors.primary;
            ShapeTokens shapeTokens = ShapeTokensKt.DEFAULT;
            // A 36-unit square with a fully rounded shape makes the center marker a circle.
            FlowSource circle = BackgroundModifiers.background(circleSize, primary, ModifierExtras.resolveShape(ShapeTokens.cornerFull(), composerImpl, 0));
            MeasurePolicy boxPolicy = BoxPolicies.rememberBoxPolicy(TaskScheduler.CENTER, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            DefaultStyle boxStyle = composerImpl.currentLocalMap();
            FlowSource boxModifier = ModifierMaterializer.materialize(composerImpl, circle);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            CoroutineUtils.set(composerImpl, setMeasurePolicy, boxPolicy);
            CoroutineUtils.set(composerImpl, setLocals, boxStyle);
            ComposeHelpers.updateCompositeKey(boxKeyHash, composerImpl, setCompositeKey, composerImpl);
            CoroutineUtils.set(composerImpl, setModifier, boxModifier);
            FlowSource iconModifier = SizeModifiers.squareSize(root, 20.0f);
            IconKt.icon(Icons.CENTER_ICON, null, iconModifier, ((TextStyleBundle) composerImpl.consume(themeKey)).colors.onPrimary, composerImpl, 432, 0);
            // Closes the circle box so the plus list becomes its sibling in the row.
            composerImpl.end(true);
            boolean plusChanged = composerImpl.changedInstance(animatable);
            Object plusObject = composerImpl.rememberedValue();
            if (plusChanged || plusObject == emptyMarker) {
                plusObject = new AnimatableClickLambda(animatable, (byte) 1);
                composerImpl.updateRememberedValue(plusObject);
            }
            Disposable onPlusToggle = (Disposable) plusObject;
            List plusOptions = (List) optionsState.getValue();
            Object plusSelect = composerImpl.rememberedValue();
            if (plusSelect == emptyMarker) {
                plusSelect = new StateUpdateLambda(optionsState, (byte) 11);
                composerImpl.updateRememberedValue(plusSelect);
            }
            // Same setup as the minus list with increase true, so both lists show the same options
            // and differ only in sign and callbacks.
            showDeltaList(true, onPlusToggle, plusOptions, (SuspendFunction1) plusSelect, composerImpl, 3078);
            // Closes the row node opened for the panel.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new IntIntRestart(seconds, changed, (byte) 4);
        }
    }

    /**
     * Renders a button whose label content receives the title string and an increase or decrease
     * description chosen by the increase flag.
     */
    public static final void showActionButton(int changed, Composer composer, Disposable onClick, String string, boolean increase, boolean enabled) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-37351240);
        // Slot 1 is the string (32/16), slot 2 enabled (256/128) and slot 3 onClick (2048/1024).
        // Slot 0 must come from the caller, as showSection's constant 6 provides.
        int dirty = changed | (composerImpl.changed(string) ? 32 : 16);
        dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        // Mask 0x493 checks bit 0 plus the "same" bits of slots 0-3. The button skips only when
        // the value equals 1170 (0x492).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The description resource depends only on increase, which has no dirty slot of its
            // own.
            String description = ClockSource.stringResource(increase ? 2131755493 : 2131755492, composerImpl);
            ButtonShape buttonShape = ButtonDefaults.shape(composerImpl);
            LocalKey themeKey = TextStyleKey.LOCAL_THEME;
            long containerColor = ((TextStyleBundle) composerImpl.consume(themeKey)).colors.secondaryContainer;
            long contentColor = ((TextStyleBundle) composerImpl.consume(themeKey)).colors.onSecondaryContainer;
            long transparent = Color.TRANSPARENT;
            ColorScheme colorScheme = ((TextStyleBundle) composerImpl.consume(themeKey)).colors;
            // Default colors are built once per color scheme object and cached on it, so later
            // buttons sharing that scheme reuse the same instance.
            ButtonColors buttonColors = colorScheme.cachedButtonColors;
            if (buttonColors == null) {
                buttonColors = new ButtonColors(OverScroll.fromToken(colorScheme, 25), OverScroll.fromToken(colorScheme, 9), Color.copyAlpha(OverScroll.fromToken(colorScheme, 17), 0.1f), Color.copyAlpha(OverScroll.fromToken(colorScheme, 17), 0.38f));
                colorScheme.cachedButtonColors = buttonColors;
            }
            // The copy overrides the container and content colors and makes both disabled colors
            // transparent. The flags move onClick's slot (bits 10-12) to slot 0 and enabled's slot
            // (bits 7-9) to slot 3, matching the button's parameter order.
            ClockSource.button(onClick, buttonShape, null, enabled, buttonColors.copy(containerColor, contentColor, transparent, transparent), Utils.rememberComposableLambda(-1534532200, new ButtonLabelLambda(increase, description, string, (byte) 5), composerImpl), composerImpl,
                    dirty >> 9 & 0xE | 0x180000 | dirty << 3 & 0x1C00, 36);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonRestart(increase, string, enabled, onClick, changed, (byte) 4);
        }
    }

    /**
     * Returns display text for a count. Zero uses a dedicated string resource; any other value
     * uses a plural resource formatted with the count, so 5 selects the plural form for 5 and
     * inserts 5.
     */
    public static final String formatCount(int count, int changed, Composer composer) {
        // The zero branch uses its own group key inside groupStringResource. That keeps slots
        // aligned when the count switches between zero and non-zero.
        if (count == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            return ComposeHelpers.groupStringResource(composerImpl, -1937213079, 2131755474, composerImpl, false);
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1937132479);
        // The count is passed both as the plural quantity and as the single format argument.
        String text = ClockSource.pluralStringResource(2131623940, count, new Object[]{count}, composerImpl);
        composerImpl.end(false);
        return text;
    }
}
