/*
 * Draws one of four screen sections, chosen by caseIndex: a confirmation column with two buttons,
 * a picker column with option tiles and a card, a box holding a book pane, or a detail column with
 * a top bar and a card. The five captured Object fields carry different typed values per case; the
 * three constructors set them, and invoke casts them back. Each case first derives from the change
 * flags whether to run, then either emits its layout nodes and children through the composer or
 * skips to the end of its group.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ScreenContentLambda2 implements SuspendFunction3 {

    /**
     * Selects the branch in invoke. Values 0, 1 and 2 have their own cases, and any other value
     * falls to the default branch. The typed constructors fix it at 1 or 2.
     */
    public final byte caseIndex;
    /**
     * The five fields are untyped because their meaning depends on caseIndex. For example, content
     * holds a ScreenPalette for case 0, a PickerState for 1, a BookId for 2 and a TopBarState
     * otherwise. A value of the wrong type causes a ClassCastException in invoke.
     */
    public final Object content;
    public final Object title;
    public final Object navigator;
    public final Object onPrimaryClick;
    public final Object onSecondaryClick;

    /**
     * General constructor for any case. The caller must pass objects that match the casts made by
     * the chosen case.
     */
    public ScreenContentLambda2(Object content, Object title, Object navigator, Object onPrimaryClick, Object onSecondaryClick, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.title = title;
        this.navigator = navigator;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    /**
     * Case 2: the book id and state go to content and title, and the three callbacks go to
     * onPrimaryClick, onSecondaryClick and navigator, in the order that bookPane later receives
     * them.
     */
    public ScreenContentLambda2(BookId bookId, BookState bookState, BackCallback backCallback, BackCallback backCallback2, BackCallback backCallback3) {
        this.caseIndex = (byte) 2;
        this.content = bookId;
        this.title = bookState;
        this.onPrimaryClick = backCallback;
        this.onSecondaryClick = backCallback2;
        this.navigator = backCallback3;
    }

    /**
     * Case 1: the first callback becomes the text-button action, and the function is held in
     * navigator as the option handler. The picker state goes to content, and the second and third
     * callbacks go to onSecondaryClick and title, from where invoke passes them to the card
     * content.
     */
    public ScreenContentLambda2(BackCallback backCallback, SuspendFunction1 function1, BackCallback backCallback2, PickerState pickerState, BackCallback backCallback3) {
        this.caseIndex = (byte) 1;
        this.onPrimaryClick = backCallback;
        this.navigator = function1;
        this.onSecondaryClick = backCallback2;
        this.content = pickerState;
        this.title = backCallback3;
    }

    /**
     * scopeArg is a ColumnContentScope in cases 0 and 1, a modifier in case 2 and a PaddingInfo
     * otherwise. flagsArg must be an Integer and composerArg a UiComposerImpl. Every case returns
     * UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        byte caseIndex = this.caseIndex;
        // Compared with rememberedValue results to detect that nothing has been stored yet, which
        // forces a new callback to be created.
        EmptyMarker empty = ComposerHelper.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        // Node factory passed to createNode whenever the composer is inserting rather than reusing
        // a node.
        NodeFactory nodeFactory = LayoutNode2.FACTORY;
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        Object onSecondaryClick = this.onSecondaryClick;
        Object onPrimaryClick = this.onPrimaryClick;
        Object navigator = this.navigator;
        Object title = this.title;
        Object content = this.content;

        // Each case has its own braces, so its locals stay separate even though they reuse names
        // such as composer, changed and shouldRun.
        switch (caseIndex) {
            case 0:
                {
                    ScreenPalette palette = (ScreenPalette) content;
                    String name = (String) title;
                    SuspendFunction1 onResult = (SuspendFunction1) navigator;
                    BackCallback confirm = (BackCallback) onPrimaryClick;
                    BackCallback dismiss = (BackCallback) onSecondaryClick;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    // getClass acts as a null check here: a null scope throws a
                    // NullPointerException before anything is drawn.
                    scope.getClass();
                    // shouldRun is false only when bit 4 is set and bit 0 is clear. For example,
                    // changed 16 gives 16 & 17 = 16, so false, while 17 or 0 give true.
                    boolean shouldRun = (changed & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // Bit 0 and shouldRun decide together. When the composer says not to execute,
                    // skipToGroupEnd passes over all content of this call.
                    if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // The column fills the width, scrolls vertically with a remembered scroll
                        // state and respects navigation insets, then applies padding with the
                        // values 24, 0, 24 and 16.
                        FlowSource columnModifier = LayoutHelpers.paddingWithDefaults(ModifierExtras.navigationInsets(CoroutineBuilders.verticalScroll(fillWidth, CoroutineBuilders.rememberScrollState(composerImpl), false, 14)), 24.0F, 0.0F, 24.0F, 16.0F, 2);
                        HorizontalAlign centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
                        // Children stack from the top and are centered horizontally.
                        ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composerImpl, 48);
                        // Each layout node follows the same sequence: take the key hash and
                        // current locals, materialize the modifier, start a reusable node and
                        // create or reuse it, then write the measure policy, locals, composite key
                        // and modifier. Each startReusableNode is closed later by an end(true).
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        DefaultStyle locals = composerImpl.currentLocals();
                        FlowSource materialized = LayoutUtils.materialize(composerImpl, columnModifier);
                        NodeCallbacks.INSTANCE.getClass();
                        composerImpl.startReusableNode();
                        // A new node is created only while inserting; otherwise the existing node
                        // is reused and updated by the writes below.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
                        CoroutineUtils.update(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeUpdater setLocals = UiConstants.SET_LOCALS;
                        CoroutineUtils.update(composerImpl, setLocals, locals);
                        Integer boxedHash = keyHash;
                        NodeUpdater setCompositeKey = UiConstants.SET_COMPOSITE_KEY;
                        CoroutineUtils.update(composerImpl, setCompositeKey, boxedHash);
                        CoroutineUtils.afterKeyUpdate(composerImpl);
                        NodeUpdater setModifier = UiConstants.SET_MODIFIER;
                        CoroutineUtils.update(composerImpl, setModifier, materialized);
                        VectorIcon headerIcon = AppIcons.HEADER_ICON;
                        ShapeFactory shapeDefaults = ShapeDefaults.INSTANCE;
                        // Header icon drawn in the large shape with the palette's icon background
                        // and tint, at size 72.
                        IconBadges.iconInShape(headerIcon, ShapeFactory.largeShape(), palette.iconBackground, palette.iconTint, null, 72.0F, 0.0F, composerImpl, 196608, 80);
                        // Spacers of 20, 12 and 24 separate the icon, heading, message and button
                        // row.
                        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 20.0F));
                        // The heading text is formatted with the captured name as its only
                        // argument.
                        String heading = StringResources.stringWithArgs(2131755081, new Object[]{name}, composerImpl);
                        LocalKey themeKey = ThemeLocals.THEME;
                        // Text styles are read from the theme local each time one is needed.
                        TextLook headlineStyle = ((AppTheme) composerImpl.consume(themeKey)).typography.headline;
                        TextViews.text(heading, null, 0L, null, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, headlineStyle, composerImpl, 0, 0,
                                130046);
                        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 12.0F));
                        String message = StringResources.string(2131755080, composerImpl);
                        TextLook bodyStyle = ((AppTheme) composerImpl.consume(themeKey)).typography.body;
                        // The message passes palette.bodyText as its color, where the heading
                        // passes 0L in that position.
                        TextViews.text(message, null, palette.bodyText, null, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0,
                                130042);
                        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 24.0F));
                        // The button row spaces its children 8 apart and centers them vertically.
                        // Its node is closed by the first of the two end(true) calls below.
                        RowLayoutPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, new AlignmentFunction((byte) 6)), UiConstants.CENTER_VERTICALLY, composerImpl, 6);
                        int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        DefaultStyle rowLocals = composerImpl.currentLocals();
                        FlowSource rowModifier = LayoutUtils.materialize(composerImpl, fillWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        CoroutineUtils.update(composerImpl, setMeasurePolicy, rowPolicy);
                        CoroutineUtils.update(composerImpl, setLocals, rowLocals);
                        ComposeKeys.setCompositeKey(rowKeyHash, composerImpl, setCompositeKey, composerImpl);
                        CoroutineUtils.update(composerImpl, setModifier, rowModifier);
                        // The confirm callback is rebuilt only when onResult or confirm changed,
                        // or when nothing is remembered yet. Otherwise the stored CallbackBinder
                        // is reused, so the button keeps the same callback object across runs. The
                        // non-short-circuit or makes sure both changed checks are always
                        // evaluated.
                        boolean confirmChanged = composerImpl.changed(onResult) | composerImpl.changed(confirm);
                        Object confirmAction = composerImpl.rememberedValue();
                        if (confirmChanged || confirmAction == empty) {
                            confirmAction = new CallbackBinder(onResult, confirm, (byte) 0);
                            composerImpl.updateRememberedValue(confirmAction);
                        }
                        BackCallback onConfirm = (BackCallback) confirmAction;
                        PaddingSpec contentPadding = ButtonStyles.CONTENT_PADDING;
                        ButtonLook confirmLook = ButtonStyles.defaultLook(composerImpl);
                        FlowSource confirmWeight = RowItems.weighted();
                        float minHeight = ButtonStyles.MIN_HEIGHT;
                        // Confirm button: default look, a weighted modifier with the standard
                        // minimum height, and fixed confirm content.
                        ObjectsCompose.button(onConfirm, confirmLook, SizeModifiers.heightWithDefaults(confirmWeight, minHeight, 2), false, null, null, null, DialogLambdas.CONFIRM_CONTENT, composerImpl, 805306368, 504);
                        ButtonLook dismissLook = ButtonStyles.defaultLook(composerImpl);
                        // The dismiss button takes its container and content colors from the
                        // palette.
                        ButtonColorSet dismissColors = ButtonStyles.colors(palette.buttonContainer, palette.buttonContent, composerImpl);
                        FlowSource dismissModifier = SizeModifiers.heightWithDefaults(RowItems.weighted(), minHeight, 2);
                        boolean dismissChanged = composerImpl.changed(onResult) | composerImpl.changed(dismiss);
                        Object dismissAction = composerImpl.rememberedValue();
                        if (dismissChanged || dismissAction == empty) {
                            // Variant 1 tells the dismiss binder apart from the confirm binder,
                            // variant 0, even though both capture the same onResult.
                            dismissAction = new CallbackBinder(onResult, dismiss, (byte) 1);
                            composerImpl.updateRememberedValue(dismissAction);
                        }
                        ObjectsCompose.outlinedButton((BackCallback) dismissAction, dismissLook, dismissModifier, false, dismissColors, null, null, null, DialogLambdas.DISMISS_CONTENT, composerImpl, 805306368, 488);
                        // The two ends close the row and then the column, in reverse order of
                        // opening.
                        composerImpl.end(true);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    BackCallback primary = (BackCallback) onPrimaryClick;
                    SuspendFunction1 onSelect = (SuspendFunction1) navigator;
                    BackCallback secondary = (BackCallback) onSecondaryClick;
                    PickerState state = (PickerState) content;
                    BackCallback extra = (BackCallback) title;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // Same run test and skip path as case 0.
                    if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                        FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // The column fills the width, applies padding values 24 and 0
                        // symmetrically, then adds a further padding of 0, 0, 0 and 32.
                        FlowSource columnModifier = LayoutHelpers.paddingWithDefaults(LayoutHelpers.paddingSymmetric(fillWidth, 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
                        HorizontalAlign centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
                        ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, composerImpl, 48);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        DefaultStyle locals = composerImpl.currentLocals();
                        FlowSource materialized = LayoutUtils.materialize(composerImpl, columnModifier);
                        NodeCallbacks.INSTANCE.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
                        CoroutineUtils.update(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeUpdater setLocals = UiConstants.SET_LOCALS;
                        CoroutineUtils.update(composerImpl, setLocals, locals);
                        Integer boxedHash = keyHash;
                        NodeUpdater setCompositeKey = UiConstants.SET_COMPOSITE_KEY;
                        CoroutineUtils.update(composerImpl, setCompositeKey, boxedHash);
                        CoroutineUtils.afterKeyUpdate(composerImpl);
                        NodeUpdater setModifier = UiConstants.SET_MODIFIER;
                        CoroutineUtils.update(composerImpl, setModifier, materialized);
                        String heading = StringResources.string(2131755496, composerImpl);
                        TextLook headlineStyle = ((AppTheme) composerImpl.consume(ThemeLocals.THEME)).typography.headline;
                        FillModifier headingModifier;
                        // The heading fills the width. The same modifier is kept in
                        // headingModifier and reused for the option row.
                        TextViews.text(heading, headingModifier = fillWidth, 0L, null, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, headlineStyle, composerImpl, 48, 0,
                                130044);
                        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 24.0F));
                        // One shape per option position, from small to extra large. Option i takes
                        // shapeList.get(i), so ColorChoices.OPTIONS can hold at most four entries
                        // before the lookup fails.
                        CornerShape[] shapes = new CornerShape[4];
                        ShapeFactory shapeFactory = ShapeDefaults.INSTANCE;
                        shapes[0] = shapeFactory.smallShape();
                        shapes[1] = ShapeFactory.mediumShape();
                        shapes[2] = ShapeFactory.largeShape();
                        shapes[3] = shapeFactory.extraLargeShape();
                        List shapeList = ObjectsCompose.listOfVarargs(shapes);
                        // Options are spread evenly across the row and centered vertically.
                        RowLayoutPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SPACED_EVENLY, UiConstants.CENTER_VERTICALLY, composerImpl, 6);
                        int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        DefaultStyle rowLocals = composerImpl.currentLocals();
                        FlowSource rowModifier = LayoutUtils.materialize(composerImpl, headingModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        CoroutineUtils.update(composerImpl, setMeasurePolicy, rowPolicy);
                        CoroutineUtils.update(composerImpl, setLocals, rowLocals);
                        ComposeKeys.setCompositeKey(rowKeyHash, composerImpl, setCompositeKey, composerImpl);
                        CoroutineUtils.update(composerImpl, setModifier, rowModifier);
                        // A replaceable group wraps the whole option loop and is closed by the
                        // end(false) after it.
                        composerImpl.startReplaceGroup(2109991999);
                        Iterator iterator = ColorChoices.OPTIONS.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object option = iterator.next();
                            int nextIndex = index + 1;
                            // index becomes negative only after int overflow. That case is
                            // reported through throwIndexOverflow and never reaches the shape
                            // lookup.
                            if (index < 0) {
                                ObjectsCompose.throwIndexOverflow();
                                throw null;
                            }
                            // Each option must be a Number. Its int value identifies the tile and
                            // is captured by the tile's click callback.
                            int optionValue = ((Number) option).intValue();
                            CornerShape shape = (CornerShape) shapeList.get(index);
                            long containerColor;
                            long contentColor;
                            // Options alternate between the two color pairs of the theme.
                            if (index % 2 == 0) {
                                // Each color is read inside its own group, with separate keys for
                                // the even and odd branches. Example: indexes 0 and 2 take primary
                                // and onPrimary, while indexes 1 and 3 take secondary and
                                // onSecondary.
                                composerImpl.startReplaceGroup(-1875034244);
                                LocalKey themeKey = ThemeLocals.THEME;
                                containerColor = ((AppTheme) composerImpl.consume(themeKey)).colors.primary;
                                composerImpl.end(false);
                                composerImpl.startReplaceGroup(-1874835782);
                                contentColor = ((AppTheme) composerImpl.consume(themeKey)).colors.onPrimary;
                                composerImpl.end(false);
                            } else {
                                composerImpl.startReplaceGroup(-1874956837);
                                LocalKey themeKey = ThemeLocals.THEME;
                                containerColor = ((AppTheme) composerImpl.consume(themeKey)).colors.secondary;
                                composerImpl.end(false);
                                composerImpl.startReplaceGroup(-1874756391);
                                contentColor = ((AppTheme) composerImpl.consume(themeKey)).colors.onSecondary;
                                composerImpl.end(false);
                            }
                            // The per-option callback, a ValueCallback of variant 2, is rebuilt
                            // when onSelect or the option value changed, or when none is
                            // remembered. Otherwise the stored one is reused.
                            boolean optionChanged = composerImpl.changed(onSelect) | composerImpl.changedInt(optionValue);
                            Object onOptionClick = composerImpl.rememberedValue();
                            if (optionChanged || onOptionClick == empty) {
                                onOptionClick = new ValueCallback(onSelect, optionValue, (byte) 2);
                                composerImpl.updateRememberedValue(onOptionClick);
                            }
                            // Each tile receives a WeightModifier of 1 along with its shape, its
                            // colors and its remembered callback.
                            ColorChoices.optionTile(optionValue, shape, containerColor, contentColor, (BackCallback) onOptionClick, new WeightModifier(1.0F, false), composerImpl, 0);
                            index = nextIndex;
                        }
                        // end(false) closes the loop's replaceable group, and end(true) closes the
                        // row node.
                        composerImpl.end(false);
                        composerImpl.end(true);
                        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 24.0F));
                        FillModifier cardWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // A card with corner radius 28 in the theme's surfaceVariant color. Its
                        // content is a CardContentLambda capturing the secondary and extra
                        // callbacks, the picker state and onSelect, remembered under a fixed key.
                        RoundedShape cardShape = RoundedShapes.withRadius(28.0F);
                        LocalKey themeKey = ThemeLocals.THEME;
                        Cards.card(cardWidth, cardShape, ((AppTheme) composerImpl.consume(themeKey)).colors.surfaceVariant, 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.remember(-1832440001, new CardContentLambda(secondary, state, extra, onSelect), composerImpl), composerImpl, 12582918, 120);
                        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 12.0F));
                        // A full-width text button, 56 high, runs the primary callback.
                        FlowSource buttonModifier = SizeModifiers.height(cardWidth, 56.0F);
                        PaddingSpec contentPadding = ButtonStyles.CONTENT_PADDING;
                        ObjectsCompose.textButton(primary, ButtonStyles.defaultLook(composerImpl), buttonModifier, false, null, null, null, ScreenParts.TEXT_BUTTON_CONTENT, composerImpl, 805306752, 504);
                        Spacers.spacer(composerImpl, SizeModifiers.height(baseModifier, 16.0F));
                        // The footer text uses the onSurfaceVariant color and the body style. The
                        // end(true) after it closes the column.
                        String footer = StringResources.string(2131755495, composerImpl);
                        TextLook bodyStyle = ((AppTheme) composerImpl.consume(themeKey)).typography.body;
                        TextViews.text(footer, cardWidth, ((AppTheme) composerImpl.consume(themeKey)).colors.onSurfaceVariant, null, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle,
                                composerImpl, 48, 0, 130040);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    BookId bookId = (BookId) content;
                    BookState bookState = (BookState) title;
                    BackCallback backCallback2 = (BackCallback) onPrimaryClick;
                    BackCallback backCallback3 = (BackCallback) onSecondaryClick;
                    BackCallback backCallback = (BackCallback) navigator;
                    // In this case scopeArg is the modifier for the box itself, and it is
                    // null-checked next.
                    FlowSource modifier = (FlowSource) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    modifier.getClass();
                    // When bits 1 and 2 are both clear, the flag is filled in from the composer: 4
                    // if the modifier changed, 2 if not. Example: changed 16 with an unchanged
                    // modifier becomes 18.
                    if ((changed & 6) == 0) {
                        changed |= ((UiComposerImpl) composer).changed(modifier) ? 4 : 2;
                    }
                    // shouldRun is false only when bits 1 and 4 are set and bit 0 is clear. For
                    // example, 18 & 19 = 18 gives false, while 20 & 19 = 16 gives true.
                    boolean shouldRun = (changed & 0x13) != 18;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                        // A box aligned top start holds the single book pane.
                        LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.TOP_START, false);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        DefaultStyle locals = composerImpl.currentLocals();
                        FlowSource materialized = LayoutUtils.materialize(composerImpl, modifier);
                        NodeCallbacks.INSTANCE.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        CoroutineUtils.update(composerImpl, UiConstants.SET_MEASURE_POLICY, boxPolicy);
                        CoroutineUtils.update(composerImpl, UiConstants.SET_LOCALS, locals);
                        Integer boxedHash = keyHash;
                        CoroutineUtils.update(composerImpl, UiConstants.SET_COMPOSITE_KEY, boxedHash);
                        CoroutineUtils.afterKeyUpdate(composerImpl);
                        CoroutineUtils.update(composerImpl, UiConstants.SET_MODIFIER, materialized);
                        // bookPane receives the id, the state's content, selection and status, and
                        // the three callbacks, with a weight of 1.
                        BookViews.bookPane(bookId, bookState.content, bookState.selection, bookState.status, backCallback2, backCallback3, backCallback, LayoutUtils.weight(baseModifier, 1.0F, false), composerImpl, 12582912);
                        // Closes the box node.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    TopBarState topBar = (TopBarState) content;
                    ScreenNavigator screenNavigator = (ScreenNavigator) title;
                    DetailController controller = (DetailController) navigator;
                    DetailInsets insets = (DetailInsets) onPrimaryClick;
                    DetailItems items = (DetailItems) onSecondaryClick;
                    // Here scopeArg is padding, and only its horizontal value is tracked in the
                    // change flags.
                    PaddingInfo padding = (PaddingInfo) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    // Same flag scheme as case 2, except that the change check is made on
                    // padding.horizontal as a float.
                    if ((changed & 6) == 0) {
                        float horizontal = padding.horizontal;
                        changed |= ((UiComposerImpl) composer).changedFloat(horizontal) ? 4 : 2;
                    }
                    boolean shouldRun = (changed & 0x13) != 18;
                    int executeFlag = changed & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
                        FlowSource fullWidth = SizeModifiers.fillMaxWidth(baseModifier, 1.0F);
                        LocalKey themeKey = ThemeLocals.THEME;
                        // The column fills the width, paints the theme background in a rectangle
                        // and then applies status insets.
                        FlowSource columnModifier = ModifierExtras.statusInsets(ModifierExtras.background(fullWidth, ((AppTheme) composerImpl.consume(themeKey)).colors.background, ShapeConstants.RECTANGLE));
                        // Children start at the top and align to the start edge.
                        ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, UiConstants.START, composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        DefaultStyle locals = composerImpl.currentLocals();
                        FlowSource materialized = LayoutUtils.materialize(composerImpl, columnModifier);
                        NodeCallbacks.INSTANCE.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        CoroutineUtils.update(composerImpl, UiConstants.SET_MEASURE_POLICY, columnPolicy);
                        CoroutineUtils.update(composerImpl, UiConstants.SET_LOCALS, locals);
                        Integer boxedHash = keyHash;
                        CoroutineUtils.update(composerImpl, UiConstants.SET_COMPOSITE_KEY, boxedHash);
                        CoroutineUtils.afterKeyUpdate(composerImpl);
                        CoroutineUtils.update(composerImpl, UiConstants.SET_MODIFIER, materialized);
                        // The navigate callback, a NavigateLambda of variant 19, is rebuilt when
                        // screenNavigator or the controller instance changed, or when none is
                        // remembered. Both checks always run because of the non-short-circuit or.
                        boolean navigateChanged = composerImpl.changed(screenNavigator) | composerImpl.changedInstance(controller);
                        Object navigateAction = composerImpl.rememberedValue();
                        if (navigateChanged || navigateAction == empty) {
                            navigateAction = new NavigateLambda(screenNavigator, controller, (byte) 19);
                            composerImpl.updateRememberedValue(navigateAction);
                        }
                        BackCallback onNavigate = (BackCallback) navigateAction;
                        boolean controllerChanged = composerImpl.changedInstance(controller);
                        // The back callback is a MethodRef to onBackClick of DetailScreenModel,
                        // bound to the controller. It is rebuilt only when the controller instance
                        // changes or when none is stored.
                        Object backAction = composerImpl.rememberedValue();
                        if (controllerChanged || backAction == empty) {
                            backAction = new MethodRef(0, controller, DetailScreenModel.class, "onBackClick", "onBackClick()V", 0, (byte) 16);
                            composerImpl.updateRememberedValue(backAction);
                        }
                        BackCallback onBack = (BackCallback) (ReferencedFunction) backAction;
                        // The top bar is padded with horizontal, 8, horizontal and 16, so the
                        // horizontal value appears twice.
                        float horizontal = padding.horizontal;
                        ScreenParts.topBar(topBar, onNavigate, onBack, LayoutHelpers.padding(baseModifier, horizontal, 8.0F, horizontal, 16.0F), composerImpl, 0);
                        // The card fills the width and applies the detail insets. Its body, a
                        // DetailBodyLambda of variant 7 capturing padding, items and controller,
                        // is remembered under a fixed key.
                        FlowSource cardModifier = Arrangements.withInsets(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), insets);
                        long surfaceColor = ((AppTheme) composerImpl.consume(themeKey)).colors.surface;
                        Cards.card(cardModifier, RoundedShapes.defaultShape(), surfaceColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.remember(-478197582, new DetailBodyLambda(padding, items, controller, (byte) 7), composerImpl),
                                composerImpl, 12582912, 120);
                        // Closes the detail column.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
