/*
 * Emits one of four composable UI trees when invoked with a scope, a composer and an int of change
 * flags. Kind 0 draws a scrollable form with an avatar header, two outlined text fields and
 * dismiss and confirm buttons. Kind 1 draws a column with a header and content chosen by display
 * mode. Kind 2 provides host, seed-color and theme locals around the app content, and kind 3 a
 * full-size container with title bar and body. Each constructor fills the seven shared slots in
 * its own order, and invoke casts them back in that same order, so both must change together.
 */
package unnamed;

import java.util.List;

import voice.app.MainActivity;

/**
 * One of four composable bodies, chosen by {@link #kind} from the constructor that was used.
 */
public final class ComposeBlock implements Function3 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3. invoke sends 3, and any other value, to the
     * default branch.
     */
    public final byte kind;
    /**
     * The seven slots hold untyped arguments whose meaning depends on kind. For example,
     * seventhArg is onConfirm for kind 0, stateContent for kind 1, rootController for kind 2 and
     * action for kind 3.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    /**
     * Kind 0, the form: onDismiss goes into fifthArg, flagState into sixthArg and onConfirm into
     * seventhArg, exactly where case 0 reads them back. A mismatch fails with a
     * ClassCastException, or silently wires the wrong callback among the ValueCallback slots.
     */
    public ComposeBlock(FormState formState, ValueCallback onFirstChange, ValueCallback dispatch, ClickAction onConfirm, ValueCallback onSecondChange, MutableStateFlow2 flagState, ClickAction onDismiss) {
        this.kind = (byte) 0;
        this.firstArg = formState;
        this.secondArg = onFirstChange;
        this.thirdArg = dispatch;
        this.seventhArg = onConfirm;
        this.fourthArg = onSecondChange;
        this.sixthArg = flagState;
        this.fifthArg = onDismiss;
    }

    /**
     * Kind 3, the screen shell: arguments are stored in plain order, first to seventh.
     */
    public ComposeBlock(String firstLabel, String secondLabel, ComposableLambda firstSlot, ComposableLambda secondSlot, ScreenConfig screenConfig, ComposableLambda bodySlot, ClickAction action) {
        this.kind = (byte) 3;
        this.firstArg = firstLabel;
        this.secondArg = secondLabel;
        this.thirdArg = firstSlot;
        this.fourthArg = secondSlot;
        this.fifthArg = screenConfig;
        this.sixthArg = bodySlot;
        this.seventhArg = action;
    }

    /**
     * Kind 1: onChange goes into secondArg and screenState into thirdArg, the reverse of the
     * parameter order, with stateContent last in seventhArg.
     */
    public ComposeBlock(DisplayMode displayMode, ScreenState screenState, ValueCallback onChange, InsetsSource insets, ComposableLambda stateContent, ContentState contentState, ComposableLambda plainContent) {
        this.kind = (byte) 1;
        this.firstArg = displayMode;
        this.thirdArg = screenState;
        this.secondArg = onChange;
        this.fourthArg = insets;
        this.seventhArg = stateContent;
        this.fifthArg = contentState;
        this.sixthArg = plainContent;
    }

    /**
     * Kind 2: the list goes into fifthArg, rootCallbacks into sixthArg and rootController into
     * seventhArg.
     */
    public ComposeBlock(MainActivity mainActivity, Boolean useSeedColors, RootState rootState, RootConfig rootConfig, RootController rootController, List list, RootCallbacks rootCallbacks) {
        this.kind = (byte) 2;
        this.firstArg = mainActivity;
        this.secondArg = useSeedColors;
        this.thirdArg = rootState;
        this.fourthArg = rootConfig;
        this.seventhArg = rootController;
        this.fifthArg = list;
        this.sixthArg = rootCallbacks;
    }

    /**
     * Each branch casts obj to its own scope type, obj2 to the composer and obj3 to the flag int.
     * It then either emits its tree or skips to the end of the group, and every branch returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared by every node a branch creates: the node constructor used while inserting, and
        // the empty modifier that spacers and plain nodes start from.
        NodeConstructor constructor = LayoutNodeSupport.CONSTRUCTOR;
        EmptyUiModifier emptyModifier = EmptyUiModifier.INSTANCE;
        switch (this.kind) {
            case 0: {
                ContentScope contentScope = (ContentScope) obj;
                Composer rawComposer = (Composer) obj2;
                int intValue = (Integer) obj3;
                FormState formState = (FormState) this.firstArg;
                ValueCallback onFirstChange = (ValueCallback) this.secondArg;
                ValueCallback dispatch = (ValueCallback) this.thirdArg;
                ClickAction onConfirm = (ClickAction) this.seventhArg;
                ValueCallback onSecondChange = (ValueCallback) this.fourthArg;
                ReadableState flagState = (MutableStateFlow2) this.sixthArg;
                ClickAction onDismiss = (ClickAction) this.fifthArg;
                contentScope.getClass();
                // changedFlag is false only when bit 4 is set and bit 0 is clear: 16 gives 16 and
                // false, while 17 gives 17 and true. shouldExecute receives bit 0 and this flag
                // and decides between emitting and skipping.
                boolean changedFlag = (intValue & 0x11) != 16;
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if (composer.shouldExecute(intValue & 1, changedFlag)) {
                    // Each remembered slot below is built only while it still reads EMPTY and is
                    // stored straight away. This way the two text states, the focus handle and the
                    // effect block are reused on later invocations rather than rebuilt from
                    // formState.
                    Object firstValueSlot = composer.rememberedValue();
                    EmptySlot empty = ComposerConstants.EMPTY;
                    if (firstValueSlot == empty) {
                        String firstText = formState.firstText;
                        // The first field's range runs from 0 to the text length, so "Ada" gives
                        // 0..3, covering all of its text.
                        firstValueSlot = StateFactory.create(new TextValue(4, LayoutUtils.textRange(0, firstText.length()), firstText));
                        composer.updateRememberedValue(firstValueSlot);
                    }
                    MutableStateFlow2 firstValueState = (MutableStateFlow2) firstValueSlot;
                    Object secondValueSlot = composer.rememberedValue();
                    if (secondValueSlot == empty) {
                        String secondText = formState.secondText;
                        int length = secondText.length();
                        // The second field's range is collapsed at its end, so "Lovelace" gives
                        // 8..8.
                        secondValueSlot = StateFactory.create(new TextValue(4, LayoutUtils.textRange(length, length), secondText));
                        composer.updateRememberedValue(secondValueSlot);
                    }
                    MutableStateFlow2 secondValueState = (MutableStateFlow2) secondValueSlot;
                    Object focusSlot = composer.rememberedValue();
                    if (focusSlot == empty) {
                        focusSlot = new FocusRequestHandle();
                        composer.updateRememberedValue(focusSlot);
                    }
                    FocusRequestHandle focusHandle = (FocusRequestHandle) focusSlot;
                    Object effectSlot = composer.rememberedValue();
                    if (effectSlot == empty) {
                        // The effect block captures the same focus handle that the first text
                        // field later registers through focusRequester.
                        effectSlot = new EffectBlock(focusHandle, null, (byte) 1);
                        composer.updateRememberedValue(effectSlot);
                    }
                    Effects.launch(composer, (Function2) effectSlot, Unit.INSTANCE);
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    // The outer column fills the width, scrolls with a remembered scroll state,
                    // applies insets padding and then 24, 0, 24 and 16 of padding.
                    UiModifier columnModifier = CommonHelpers.padding(ModifierExtras.insetsPadding(UiSupport.scrollable(fillWidth, UiSupport.rememberScrollState(composer), false, 14)), 24.0F, 0.0F, 24.0F, 16.0F, 2);
                    ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, UiConstants.ALIGN_START, composer, 0);
                    // The column, both rows and the box are each emitted the same way: capture
                    // hash, locals and the materialized modifier, then startNode. A node is
                    // created while inserting and the current one reused otherwise, then measure
                    // policy, locals, hash and modifier are set. Every startNode here is matched
                    // by a later composer.end(true), so adding or removing a node means adjusting
                    // both.
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                    UiNode.COMPANION.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = UiConstants.SET_LOCALS;
                    NodeUpdater.set(composer, setLocals, locals);
                    // The hash is boxed and set, and afterHash runs, only for this first node; the
                    // row, box and button-row nodes go through NodeHashes.setHash instead.
                    Integer hashValue = hash;
                    NodeSetter setHash = UiConstants.SET_HASH;
                    NodeUpdater.set(composer, setHash, hashValue);
                    NodeUpdater.afterHash(composer);
                    NodeSetter setModifier = UiConstants.SET_MODIFIER;
                    NodeUpdater.set(composer, setModifier, materialized);
                    VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
                    Arrangement start = Arrangements.START;
                    // Header row, centered vertically: the avatar box, a 24-wide spacer and the
                    // headline text.
                    RowPolicy rowPolicy = RowPolicies.create(start, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap rowLocals = composer.currentLocals();
                    UiModifier rowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, setLocals, rowLocals);
                    NodeHashes.setHash(rowHash, composer, setHash, composer);
                    NodeUpdater.set(composer, setModifier, rowModifier);
                    // Box aligned to top start that stacks the avatar image and its badge.
                    BoxPolicy boxPolicy = BoxPolicies.create(UiConstants.TOP_START, false);
                    int boxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap boxLocals = composer.currentLocals();
                    UiModifier boxModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                    NodeUpdater.set(composer, setLocals, boxLocals);
                    NodeHashes.setHash(boxHash, composer, setHash, composer);
                    NodeUpdater.set(composer, setModifier, boxModifier);
                    // The avatar is 64 in size, clipped to a circle, cropped to fill it and tinted
                    // with the theme's icon tint.
                    UiModifier imageModifier = UiSupport.clip(SizeModifiers.size(emptyModifier, 64.0F), Shapes.CIRCLE);
                    LocalKey themeKey = ThemeLocals.THEME;
                    GetLogLevelString.image(ModifierExtras.rememberImage(0, composer, formState.imageSource), null, imageModifier, new TintFilter(((ThemeValues) composer.consume(themeKey)).colors.iconTint), IconSupport.painter(2131165268, composer), null, null, ContentScales.CROP, composer, 36912, 64480);
                    IconVector badgeIcon = Icons.BADGE;
                    IconShape badgeShape = ShapeTokens.INSTANCE.small();
                    long badgeBackground = ((ThemeValues) composer.consume(themeKey)).colors.badgeBackground;
                    long badgeContent = ((ThemeValues) composer.consume(themeKey)).colors.badgeContent;
                    BoxAlignment bottomEnd = UiConstants.BOTTOM_END;
                    // The 32-size badge sits at the box's bottom end, shifted by 10 and 10, using
                    // the theme's badge background and content colors.
                    IconSupport.icon(badgeIcon, badgeShape, badgeBackground, badgeContent, Offsets.offset(BoxScopeImpl.INSTANCE.align(emptyModifier, bottomEnd), 10.0F, 10.0F), 32.0F, 0.0F, composer, 196608, 64);
                    // Closes the box; the end(true) after the headline closes the header row.
                    composer.end(true);
                    LayoutUtils.spacer(composer, SizeModifiers.width(emptyModifier, 24.0F));
                    TextViews.text(StringResources.get(2131755155, composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeValues) composer.consume(themeKey)).typography.headlineStyle, composer, 0, 0, 131070);
                    composer.end(true);
                    LayoutUtils.spacer(composer, SizeModifiers.height(emptyModifier, 28.0F));
                    TextValue firstValue = (TextValue) firstValueState.getValue();
                    UiModifier firstFieldModifier = FocusModifiers.focusRequester(fillWidth, focusHandle);
                    // Both text fields take the same flagState value in the same argument
                    // position, so it changes them together.
                    boolean firstFlag = (Boolean) flagState.getValue();
                    RoundedShape firstShape = RoundedShapes.of(16.0F);
                    KeyboardConfig firstKeyboard = new KeyboardConfig(3, 0, 6, 118);
                    // The change callback is rebuilt when onFirstChange differs from the last pass
                    // or nothing is stored yet. This keeps the stored block pairing the current
                    // onFirstChange with firstValueState.
                    boolean firstChanged = composer.changed(onFirstChange);
                    Object firstCallback = composer.rememberedValue();
                    if (firstChanged || firstCallback == empty) {
                        firstCallback = new ValueChangeBlock(onFirstChange, firstValueState, (byte) 1);
                        composer.updateRememberedValue(firstCallback);
                    }
                    // Only the first field gets the focus-requester modifier on top of full width;
                    // the second uses plain full width.
                    TextFields.outlined(firstValue, (ValueCallback) firstCallback, firstFieldModifier, false, firstFlag, null, Encoder.FIRST_LABEL, null, firstKeyboard, null, true, 0, 0, firstShape, null, composer, 1572864, 6127528);
                    LayoutUtils.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
                    TextValue secondValue = (TextValue) secondValueState.getValue();
                    boolean secondFlag = (Boolean) flagState.getValue();
                    RoundedShape secondShape = RoundedShapes.of(16.0F);
                    KeyboardConfig secondKeyboard = new KeyboardConfig(2, 0, 7, 118);
                    // Non-short-circuit | runs all three changed checks on every pass, so
                    // formState, dispatch and onConfirm are each compared even after one already
                    // differs.
                    boolean submitChanged = composer.changedInstance(formState) | composer.changed(dispatch) | composer.changed(onConfirm);
                    Object submitSlot = composer.rememberedValue();
                    if (submitChanged || submitSlot == empty) {
                        submitSlot = new ActionBlock(formState, dispatch, onConfirm, (byte) 18);
                        composer.updateRememberedValue(submitSlot);
                    }
                    ValueCallback onSubmit = (ValueCallback) submitSlot;
                    // Only the second field gets these keyboard handlers, so its keyboard action
                    // runs the submit block built from formState, dispatch and onConfirm.
                    KeyboardHandlers keyboardHandlers = new KeyboardHandlers(onSubmit, null, null, 62);
                    boolean secondChanged = composer.changed(onSecondChange);
                    Object secondCallback = composer.rememberedValue();
                    if (secondChanged || secondCallback == empty) {
                        secondCallback = new ValueChangeBlock(onSecondChange, secondValueState, (byte) 2);
                        composer.updateRememberedValue(secondCallback);
                    }
                    TextFields.outlined(secondValue, (ValueCallback) secondCallback, fillWidth, false, secondFlag, null, Encoder.SECOND_LABEL, null, secondKeyboard, keyboardHandlers, true, 0, 0, secondShape, null, composer, 1573248, 6061992);
                    LayoutUtils.spacer(composer, SizeModifiers.height(emptyModifier, 24.0F));
                    RowPolicy buttonRowPolicy = RowPolicies.create(start, centerVertically, composer, 48);
                    int buttonRowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap buttonRowLocals = composer.currentLocals();
                    UiModifier buttonRowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, buttonRowPolicy);
                    NodeUpdater.set(composer, setLocals, buttonRowLocals);
                    NodeHashes.setHash(buttonRowHash, composer, setHash, composer);
                    NodeUpdater.set(composer, setModifier, buttonRowModifier);
                    // A weight-1 spacer comes first in the button row, ahead of the dismiss and
                    // confirm buttons.
                    LayoutUtils.spacer(composer, new WeightModifier(1.0F, true));
                    // The dismiss and confirm click blocks are rebuilt when dispatch or their own
                    // action changes, each pairing dispatch with that action.
                    boolean dismissChanged = composer.changed(dispatch) | composer.changed(onDismiss);
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissChanged || dismissSlot == empty) {
                        dismissSlot = new ClickBlock(dispatch, onDismiss, (byte) 4);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    ComposeWidgets.textButton((ClickAction) dismissSlot, null, false, null, null, null, Encoder.DISMISS_LABEL, composer, 805306368, 510);
                    LayoutUtils.spacer(composer, SizeModifiers.width(emptyModifier, 8.0F));
                    boolean confirmEnabled = formState.confirmEnabled;
                    PaddingSpec contentPadding = ButtonStyles.CONTENT_PADDING;
                    ButtonPalette buttonColors = ButtonStyles.colors(composer);
                    boolean confirmChanged = composer.changed(dispatch) | composer.changed(onConfirm);
                    Object confirmSlot = composer.rememberedValue();
                    if (confirmChanged || confirmSlot == empty) {
                        confirmSlot = new ClickBlock(dispatch, onConfirm, (byte) 5);
                        composer.updateRememberedValue(confirmSlot);
                    }
                    ComposeWidgets.button((ClickAction) confirmSlot, buttonColors, null, confirmEnabled, null, null, null, null, Encoder.CONFIRM_LABEL, composer, 805306368, 500);
                    // Closes the button row, then the outer column.
                    composer.end(true);
                    composer.end(true);
                } else {
                    // When shouldExecute declines, nothing in this branch is emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PaddingScope paddingScope = (PaddingScope) obj;
                Composer rawComposer = (Composer) obj2;
                int intValue = (Integer) obj3;
                DisplayMode displayMode = (DisplayMode) this.firstArg;
                ScreenState screenState = (ScreenState) this.thirdArg;
                ValueCallback onChange = (ValueCallback) this.secondArg;
                InsetsSource insets = (InsetsSource) this.fourthArg;
                ComposableLambda stateContent = (ComposableLambda) this.seventhArg;
                ContentState contentState = (ContentState) this.fifthArg;
                ComposableLambda plainContent = (ComposableLambda) this.sixthArg;
                Integer zero = 0;
                // If bits 1 and 2 are both clear, the caller left the padding's status open, so it
                // is checked here: 4 when the padding changed, 2 when it did not.
                if ((intValue & 6) == 0) {
                    float scopePadding = paddingScope.padding;
                    intValue |= ((ComposerImpl) rawComposer).changedFloat(scopePadding) ? 4 : 2;
                }
                // False only when bits 1 and 4 are set and bit 0 is clear. Unchanged padding with
                // flags 16|2 = 18 gives false, while 16|4 = 20 masks to 16 and gives true.
                boolean changedFlag = (intValue & 0x13) != 18;
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if (composer.shouldExecute(intValue & 1, changedFlag)) {
                    ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, UiConstants.ALIGN_START, composer, 0);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                    UiNode.COMPANION.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, UiConstants.SET_MEASURE_POLICY, columnPolicy);
                    NodeUpdater.set(composer, UiConstants.SET_LOCALS, locals);
                    Integer hashValue = hash;
                    NodeUpdater.set(composer, UiConstants.SET_HASH, hashValue);
                    NodeUpdater.afterHash(composer);
                    NodeUpdater.set(composer, UiConstants.SET_MODIFIER, materialized);
                    // intValue << 9 & 0x1c00 moves bits 1 to 3 of the flags into bits 10 to 12 for
                    // the header, so 4 becomes 2048.
                    UiSupport.header(displayMode, screenState.title, onChange, paddingScope.padding, composer, intValue << 9 & 0x1c00);
                    float padding = paddingScope.padding;
                    // Content padding reuses the scope padding twice and adds the bottom inset.
                    PaddingSpec contentPadding = CommonHelpers.paddingValues(padding, padding, insets.bottom(), 2);
                    // Ordinal 0 renders stateContent with contentState, ordinal 1 renders
                    // plainContent, and any other ordinal throws through
                    // ComposeErrors.invalidBranch.
                    int ordinal = displayMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw ComposeErrors.invalidBranch(composer, -605170112, false);
                        }
                        // Each branch opens its own replace group with a distinct key, closed by
                        // end(false) before the column closes with end(true).
                        composer.startReplaceGroup(-605166342);
                        plainContent.render(contentPadding, composer, zero);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-605168634);
                        stateContent.renderWithState(contentState, contentPadding, composer, zero);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                HostScope hostScope = (HostScope) obj;
                Composer rawComposer = (Composer) obj2;
                int intValue = (Integer) obj3;
                MainActivity mainActivity = (MainActivity) this.firstArg;
                Boolean useSeedColors = (Boolean) this.secondArg;
                RootState rootState = (RootState) this.thirdArg;
                RootConfig rootConfig = (RootConfig) this.fourthArg;
                RootController rootController = (RootController) this.seventhArg;
                List list = (List) this.fifthArg;
                RootCallbacks rootCallbacks = (RootCallbacks) this.sixthArg;
                int marker = MainActivity.MARKER;
                hostScope.getClass();
                // Same pattern as the padding check, comparing hostScope instead: 4 if it changed,
                // 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) rawComposer).changed(hostScope) ? 4 : 2;
                }
                boolean changedFlag = (intValue & 0x13) != 18;
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if (composer.shouldExecute(intValue & 1, changedFlag)) {
                    ProvidedLocal hostValue = HostScopeLocal.KEY.provide(hostScope);
                    LocalKey seedColorKey = SeedColorLocal.KEY;
                    SeedColors seedColors = mainActivity.coverSeedColors;
                    // coverSeedColors must be initialized even when useSeedColors is false,
                    // because this check runs before the flag is consulted.
                    if (seedColors == null) {
                        CommonHelpers.throwUninitialized("coverSeedColors");
                        throw null;
                    }
                    // Three locals are provided around the remembered AppBlock: the host scope,
                    // the seed colors or null when useSeedColors is false, and the activity's
                    // theme option.
                    ComposeWidgets.provideLocals(new ProvidedLocal[]{hostValue, seedColorKey.provide(!useSeedColors.booleanValue() ? null : seedColors), ThemeOptionLocal.KEY.provide(mainActivity.themeOption)}, Lambdas.remember(-955672978, new AppBlock(rootState, rootConfig, rootController, list, hostScope, rootCallbacks, mainActivity), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                InsetsSource insets = (InsetsSource) obj;
                Composer rawComposer = (Composer) obj2;
                int intValue = (Integer) obj3;
                String firstLabel = (String) this.firstArg;
                String secondLabel = (String) this.secondArg;
                ComposableLambda firstSlot = (ComposableLambda) this.thirdArg;
                ComposableLambda secondSlot = (ComposableLambda) this.fourthArg;
                ScreenConfig screenConfig = (ScreenConfig) this.fifthArg;
                ComposableLambda bodySlot = (ComposableLambda) this.sixthArg;
                ClickAction action = (ClickAction) this.seventhArg;
                insets.getClass();
                // Same flag pattern for insets: 4 when changed, 2 when not.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) rawComposer).changed(insets) ? 4 : 2;
                }
                boolean changedFlag = (intValue & 0x13) != 18;
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if (composer.shouldExecute(intValue & 1, changedFlag)) {
                    // The title bar and body are wrapped as remembered lambdas with fixed keys.
                    // They are then handed, with the insets, to a LayoutBlock inside a container
                    // that fills the full size.
                    ComposableLambda titleBar = Lambdas.remember(106167129, new TitleBlock(firstLabel, secondLabel, firstSlot, secondSlot, screenConfig), composer);
                    ComposableLambda body = Lambdas.remember(1129720636, new ContentBlock(screenConfig, bodySlot, action, (byte) 20), composer);
                    TrackKeys.container(SizeModifiers.fillSize(emptyModifier, 1.0F), null, Lambdas.remember(132286280, new LayoutBlock(insets, body, titleBar, (byte) 11), composer), composer, 3078, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
