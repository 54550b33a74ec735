/*
 * Composable content body that renders one of two layouts, chosen by which constructor built it.
 * Variant 0 lays out jump and playback controls from a PlaybackControlsState. Variant 1 builds a
 * dialog body made of a box, an optional close button, a titled row, two option buttons and
 * animated content. invoke receives the Composer and the changed flags. Both branches emit content
 * only when the composer says the group must execute, and otherwise skip to the group's end. The
 * untyped fields are cast back to the types that the matching constructor stored.
 */
package unnamed;

import java.text.NumberFormat;
import java.time.format.DateTimeFormatter;

public final class DialogContentLambda implements SuspendFunction2 {
    /**
     * 0 comes from the playback-controls constructor and 1 from the dialog constructor; any value
     * other than 0 takes the dialog branch.
     */
    public final byte variant;
    public final Object target;
    public final boolean active;
    public final Object formatOrState;
    public final Object stateHolder;
    public final Object handler;
    public final SuspendFunction1 primaryAction;
    public final SuspendFunction1 secondaryAction;
    public final SuspendFunction1 tertiaryAction;

    /**
     * For branch 0, stores the NumberFormat in formatOrState, the FocusRequester in stateHolder
     * and the BackCallback in handler.
     */
    public DialogContentLambda(PlaybackControlsState controlsState, boolean active, NumberFormat numberFormat, FocusRequester focusRequester, BackCallback callback, SuspendFunction1 primaryAction, SuspendFunction1 secondaryAction, SuspendFunction1 tertiaryAction) {
        this.variant = (byte) 0;
        this.target = controlsState;
        this.active = active;
        this.formatOrState = numberFormat;
        this.stateHolder = focusRequester;
        this.handler = callback;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object change) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object handler = this.handler;
        Object stateHolder = this.stateHolder;
        Object formatOrState = this.formatOrState;
        Object target = this.target;
        switch (variant) {
            case 0: {
                PlaybackControlsState controlsState = (PlaybackControlsState) target;
                NumberFormat numberFormat = (NumberFormat) formatOrState;
                FocusRequester focusRequester = (FocusRequester) stateHolder;
                BackCallback callback = (BackCallback) handler;
                Composer composer = (Composer) obj;
                int changed = (Integer) change;
                // shouldRender is true unless the low two bits equal 2: changed 2 or 6 gives
                // false, and changed 3 gives true. Bit 0 is passed on separately.
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(changed & 1, shouldRender)) {
                    long position = controlsState.position;
                    long duration = controlsState.duration;
                    boolean playing = controlsState.playing;
                    JumpBackViewState jumpBackViewState = controlsState.jumpBackState;
                    boolean loading = controlsState.loading;
                    // While active, the speed label is null; otherwise the playback speed is
                    // formatted with numberFormat.
                    String speedText = this.active ? null : numberFormat.format(controlsState.playbackSpeed());
                    // Fills the maximum width and attaches focusRequester so this control row can
                    // take focus.
                    FlowSource modifier = FocusModifiers.focusRequester(SizeModifiers.FILL_MAX_WIDTH, focusRequester, 3);
                    // Forwards the position, duration, playing and loading state, the jump-back
                    // state and all three actions, with a trailing 0.
                    Layouts.jumpControls(position, duration, playing, callback, this.primaryAction, jumpBackViewState, this.secondaryAction, this.tertiaryAction, modifier, loading, speedText, impl, 0);
                } else {
                    // Nothing is emitted when execution is not needed; skipping moves the composer
                    // past this group.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Casts the fields back to the types the second constructor stored.
                DialogController controller = (DialogController) target;
                FractionState fractionState = (FractionState) formatOrState;
                FractionState visibleState = (FractionState) stateHolder;
                TimeWindow timeWindow = (TimeWindow) handler;
                Composer composer = (Composer) obj;
                int changed = (Integer) change;
                boolean shouldRender = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, shouldRender)) {
                    // The outer box uses a top-start measure policy; its node then receives its
                    // measure policy, local map, key hash and modifier through the setters below.
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(UiNodeConstants.TOP_START, false);
                    int boxHash = Long.hashCode(impl.compoundKeyHash);
                    DefaultStyle boxLocalMap = impl.currentLocalMap();
                    Modifier modifier = Modifier.INSTANCE;
                    FlowSource boxModifier = ModifierMaterializer.materialize(impl, modifier);
                    UiNodeFactory.INSTANCE.getClass();
                    // Each reusable node here is created with the layout constructor while the
                    // composer is inserting, and reused otherwise. Every startReusableNode in this
                    // branch is matched by a later end(true).
                    impl.startReusableNode();
                    boolean inserting = impl.inserting;
                    NodeFactory constructor = LayoutNodes.CONSTRUCTOR;
                    if (inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeConstants.SET_MEASURE_POLICY;
                    Updaters.set(impl, setMeasurePolicy, boxPolicy);
                    NodeSetter setLocalMap = UiNodeConstants.SET_LOCAL_MAP;
                    Updaters.set(impl, setLocalMap, boxLocalMap);
                    Integer boxHashValue = boxHash;
                    NodeSetter setKeyHash = UiNodeConstants.SET_COMPOSITE_KEY_HASH;
                    Updaters.set(impl, setKeyHash, boxHashValue);
                    Updaters.commit(impl);
                    NodeSetter setModifier = UiNodeConstants.SET_MODIFIER;
                    Updaters.set(impl, setModifier, boxModifier);
                    // visibleState decides whether the close button appears, and it is read on
                    // every execution.
                    boolean visible = (Boolean) visibleState.getValue();
                    boolean active = this.active;
                    if (visible) {
                        // Both outcomes open and immediately close a replace group under different
                        // keys, so the remembered values below belong only to the visible group.
                        impl.startReplaceGroup(-613782862);
                        boolean controllerChanged = impl.changed(controller);
                        Object onCloseValue = impl.rememberedValue();
                        EmptyMarker empty = ComposerHelper.EMPTY;
                        // The close action is rebuilt only when controller changed or nothing has
                        // been remembered yet; otherwise the remembered instance is reused.
                        if (controllerChanged || onCloseValue == empty) {
                            onCloseValue = new ControllerAction(controller, (byte) 1);
                            impl.updateRememberedValue(onCloseValue);
                        }
                        BackCallback onClose = (BackCallback) onCloseValue;
                        FlowSource aligned = ScopeHolder.INSTANCE.fillModifier();
                        boolean stateChanged = impl.changed(fractionState);
                        Object blockValue = impl.rememberedValue();
                        // Same pattern for the block built from fractionState, which is applied to
                        // the fill modifier passed to the icon button.
                        if (stateChanged || blockValue == empty) {
                            blockValue = new StateLambda(fractionState, (byte) 5);
                            impl.updateRememberedValue(blockValue);
                        }
                        ComposableHelpers.iconButton(0, impl, onClose, Encoder.applyState(aligned, (SuspendFunction1) blockValue), active);
                        impl.end(false);
                    } else {
                        impl.startReplaceGroup(-613551261);
                        impl.end(false);
                    }
                    FlowSource columnPadding = StringUtils.padding(modifier, 0.0F, 12.0F, 1);
                    // The column below is arranged from the top and aligned to the start.
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Layouts.TOP, UiNodeConstants.START, impl, 0);
                    int columnHash = Long.hashCode(impl.compoundKeyHash);
                    DefaultStyle columnLocalMap = impl.currentLocalMap();
                    FlowSource columnModifier = ModifierMaterializer.materialize(impl, columnPadding);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, setMeasurePolicy, columnPolicy);
                    Updaters.set(impl, setLocalMap, columnLocalMap);
                    MathUtils2.setCompositeKeyHash(columnHash, impl, setKeyHash, impl);
                    Updaters.set(impl, setModifier, columnModifier);
                    // The time formatter is obtained through the composer and passed with
                    // timeWindow to FormatterLambda, which renders the titled row's value content.
                    DateTimeFormatter formatter = Formatters.rememberTimeFormatter(impl);
                    // The title text comes from a string resource, and the label style comes from
                    // the theme local.
                    String title = StringResources.get(2131755467, impl);
                    CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
                    TextStyle labelStyle = ((AppTheme) impl.consume(themeLocal)).typography.labelStyle;
                    ComposableLambda leadingContent = Encoder.LEADING_CONTENT;
                    ComposableLambda valueContent = ComposableHelpers.composableLambda(1463521992, new FormatterLambda(formatter, timeWindow, (byte) 4), impl);
                    // The titled row receives active and primaryAction together with the leading
                    // and value content.
                    SettingRows.titledRow(title, active, this.primaryAction, leadingContent, null, valueContent, labelStyle, impl, 199680, 16);
                    // An 8-high spacer separates the titled row from the button row.
                    Preconditions3.spacer(impl, SizeModifiers.height(modifier, 8.0F));
                    FlowSource rowPadding = StringUtils.padding(modifier, 24.0F, 0.0F, 2);
                    // Row children are spaced 12 apart and centered vertically; each button gets a
                    // weight from RowWeights.equalWeight.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(12.0F, new AlignmentLambda((byte) 6)), UiNodeConstants.CENTER_VERTICALLY, impl, 6);
                    int rowHash = Long.hashCode(impl.compoundKeyHash);
                    DefaultStyle rowLocalMap = impl.currentLocalMap();
                    FlowSource rowModifier = ModifierMaterializer.materialize(impl, rowPadding);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    Updaters.set(impl, setMeasurePolicy, rowPolicy);
                    Updaters.set(impl, setLocalMap, rowLocalMap);
                    MathUtils2.setCompositeKeyHash(rowHash, impl, setKeyHash, impl);
                    Updaters.set(impl, setModifier, rowModifier);
                    FlowSource firstWeight = RowWeights.equalWeight();
                    ImageVector firstIcon = Icons2.FIRST_ICON;
                    ShapeDefaults shapes = ShapeHolder.INSTANCE;
                    // The first button shows timeWindow.start with the start shape and
                    // primary-container colors, and runs secondaryAction.
                    ToggleButtons.optionButton(firstIcon, ShapeDefaults.startShape(), ((AppTheme) impl.consume(themeLocal)).colors.primaryContainer, ((AppTheme) impl.consume(themeLocal)).colors.onPrimaryContainer, timeWindow.start, StringResources.get(2131755465, impl), active,
                            this.secondaryAction, firstWeight, impl, 0);
                    FlowSource secondWeight = RowWeights.equalWeight();
                    // The second button shows timeWindow.end with the end shape and
                    // secondary-container colors, and runs tertiaryAction.
                    ToggleButtons.optionButton(Icons2.SECOND_ICON, ShapeDefaults.endShape(), ((AppTheme) impl.consume(themeLocal)).colors.secondaryContainer, ((AppTheme) impl.consume(themeLocal)).colors.onSecondaryContainer, timeWindow.end, StringResources.get(2131755464, impl),
                            active, this.tertiaryAction, secondWeight, impl, 0);
                    // Closes the row node.
                    impl.end(true);
                    // Adds content whose visibility follows active, shown with animation.
                    StringUtils.animatedVisibility(active, null, null, null, null, Encoder.ANIMATED_CONTENT, impl, 1572870);
                    Preconditions3.spacer(impl, SizeModifiers.height(modifier, 12.0F));
                    // These two end calls close the column and then the outer box, in the reverse
                    // order of opening; removing either leaves a node open.
                    impl.end(true);
                    impl.end(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Sets variant 1 and stores controller, fractionState, visibleState and timeWindow in the
     * untyped fields. primaryAction drives the titled row, and secondaryAction and tertiaryAction
     * drive the start and end buttons.
     */
    public DialogContentLambda(DialogController controller, boolean active, FractionState fractionState, FractionState visibleState, SuspendFunction1 primaryAction, TimeWindow timeWindow, SuspendFunction1 secondaryAction, SuspendFunction1 tertiaryAction) {
        this.variant = (byte) 1;
        this.target = controller;
        this.active = active;
        this.formatOrState = fractionState;
        this.stateHolder = visibleState;
        this.primaryAction = primaryAction;
        this.handler = timeWindow;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }
}
