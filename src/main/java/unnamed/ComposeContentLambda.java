/*
 * Packs many small composable bodies, plus one non-composable numeric step, behind a single
 * two-argument function object whose byte id picks which body runs. A constructor stores the id
 * and up to three captured values. invoke casts those captures to the types its case expects,
 * takes the composer and changed-flags integer from its two arguments, and then either forwards to
 * another composable or emits layout nodes itself. Cases that emit directly first ask the composer
 * whether work is needed, then remember lambdas or state holders in slot order. They then open a
 * reusable node, set its measure policy, composition locals, key hash and modifier, render the
 * children and close the node. Each case that completes returns Unit.INSTANCE, and a capture of
 * the wrong type fails at its cast.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.WeakHashMap;

import voice.app.MainActivity;

/**
 * Holds one id and three untyped captures. What each capture means depends entirely on the id, so
 * the constructor used and the id passed must match the casts made in the matching case of invoke.
 */
public final class ComposeContentLambda implements SuspendFunction2 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case; any other byte value,
     * including negatives, falls to the default case, which expects a header model, a mutable
     * state and a callback.
     */
    public final byte id;
    /**
     * First capture, cast in invoke to whatever the selected case needs, for example a nav
     * controller in case 0 or a Uri in case 24.
     */
    public final Object arg0;
    /**
     * Second capture, also cast per case. Some constructors fill it from a parameter that is not
     * their second argument, so check the constructor before changing a case.
     */
    public final Object arg1;
    /**
     * Third capture. Several constructors route their BackCallback parameter here, and the cases
     * read it back as arg2 rather than by parameter position.
     */
    public final Object arg2;

    /**
     * Always sets id 1 and ignores flags. The first callback lands in arg2, the second in arg0 and
     * the modifier in arg1, which is exactly how case 1 reads them back before calling
     * showDelayed.
     */
    public ComposeContentLambda(BackCallback callback, BackCallback callback2, FlowSource modifier, int flags) {
        this.id = 1;
        this.arg2 = callback;
        this.arg0 = callback2;
        this.arg1 = modifier;
    }

    /**
     * Stores the callback in arg2 and the second object in arg1. For example, cases 3 and 27 read
     * a string from arg0 and the callback from arg2.
     */
    public ComposeContentLambda(Object first, BackCallback callback, Object second, byte which) {
        this.id = which;
        this.arg0 = first;
        this.arg2 = callback;
        this.arg1 = second;
    }

    /**
     * Straight positional mapping: first to arg0, second to arg1, third to arg2. The flags
     * argument is not stored.
     */
    public ComposeContentLambda(byte which, int flags, Object first, Object second, Object third) {
        this.id = which;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
    }

    /**
     * The callback goes to arg2 even though it is the third parameter, and first and second fill
     * arg0 and arg1. The flags argument is not stored.
     */
    public ComposeContentLambda(byte which, int flags, BackCallback callback, Object first, Object second) {
        this.id = which;
        this.arg0 = first;
        this.arg2 = callback;
        this.arg1 = second;
    }

    /**
     * Runs the body chosen by id. For composable cases p1 must be a Composer and p2 a boxed
     * Integer of changed flags; case 22 instead expects two Floats. A null p2 or a mismatched type
     * throws before any work is done.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte which = this.id;
        // These shared constants are fetched once up front so any case can use them: the empty
        // modifier factory, the node constructor passed to createNode, and the marker compared
        // against rememberedValue results to detect a slot that was never filled.
        ModifierFactory modifierFactory = ModifierFactory.INSTANCE;
        DefaultStyle defaultStyle = LayoutNode.Constructor;
        EmptyMarker emptyMarker = ComposerHelper.Empty;
        Unit unit = Unit.INSTANCE;
        // Captures are read into locals once. Each case casts only the ones it needs, and the
        // casts run before any composer call, so a mismatch fails before anything is emitted.
        Object capture1 = this.arg1;
        Object capture2 = this.arg2;
        Object capture0 = this.arg0;
        // Each id selects one composable body; the captured values are cast per case.
        switch (which) {
            // Delegating case. p2 is only type-checked, and the flags forwarded come from the
            // constant 1, so the caller's flag bits never reach setup. Cases 1, 3, 4, 6, 9, 13,
            // 14, 21, 24, 27 and 28 follow this same shape with other targets.
            case 0:
                NavHostController navHostController = (NavHostController) capture0;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) capture1;
                BackCallback backCallback = (BackCallback) capture2;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                NavigationHost.setup(navHostController, suspendFunction1, backCallback, composer, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Reads arg2, arg0 and arg1 in the order the id-1 constructor wrote them: its first
            // callback, its second callback, then the modifier.
            case 1:
                BackCallback backCallback2 = (BackCallback) capture2;
                BackCallback backCallback3 = (BackCallback) capture0;
                FlowSource flowSource = (FlowSource) capture1;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                DelayUtils.showDelayed(backCallback2, backCallback3, flowSource, composer2, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Emits a centered box whose modifier is the captured one extended by a remembered
            // block, then runs the captured content inside that box.
            case 2:
                FlowSource flowSource2 = (FlowSource) capture0;
                MutableState mutableState = (MutableState) capture1;
                ComposableLambda composableLambda = (ComposableLambda) capture2;
                Composer composer3 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The body can be skipped only when the low two bits of the flags equal 2, and
                // shouldExecute also receives bit 0. For p2 = 2, needsRun is false and the force
                // bit is 0; for p2 = 3, needsRun is true and the force bit is 1. Every case that
                // builds nodes directly repeats this test.
                boolean needsRun = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                // When shouldExecute returns false, the branch calls skipToGroupEnd instead of
                // emitting anything, so none of the node or remember calls below run on that pass.
                if (composerImpl.shouldExecute(intValue & 1, needsRun)) {
                    // Created on the first composition and reused afterwards, because no keys are
                    // compared. The StateLambda therefore keeps the MutableState it was built
                    // with.
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = new StateLambda(mutableState, (byte) 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    SuspendFunction1 suspendFunction12 = (SuspendFunction1) rememberedValue;
                    // The captured modifier is extended with the remembered block before it is
                    // materialized below, so the block applies to the box node itself.
                    FlowSource wrapWithBlock = NavigationHost.wrapWithBlock(flowSource2, suspendFunction12);
                    MeasurePolicy maybeCachedBoxMeasurePolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(ComposeNodeKeys.CenterAlignment, true);
                    // Long.hashCode folds the 64-bit compound key into an int by XORing its high
                    // and low halves. A key of 0x1_00000002 gives 1 ^ 2 = 3, and that value is
                    // stored on the node below.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    FlowSource materializeModifier = ComposedModifiers.materializeModifier(composerImpl, wrapWithBlock);
                    // Node setup order: start a reusable node, create it when inserting or reuse
                    // the existing one otherwise, set the measure policy, composition locals and
                    // key hash, call endNode, and finally set the materialized modifier. The same
                    // sequence appears in cases 15, 18, 20 and default.
                    composerImpl.startReusableNode();
                    boolean inserting = composerImpl.inserting;
                    // createNode runs only while inserting; on recomposition the node already in
                    // place is taken with useNode instead of being created again.
                    if (inserting) {
                        composerImpl.createNode(defaultStyle);
                    } else {
                        composerImpl.useNode();
                    }
                    // The other node-building cases set these properties in the same order. The
                    // setters receive values that were computed before the node was started.
                    MathUtils.setValue(composerImpl, ComposeNodeKeys.SetMeasurePolicy, maybeCachedBoxMeasurePolicy);
                    MathUtils.setValue(composerImpl, ComposeNodeKeys.SetResolvedCompositionLocals, currentCompositionLocalMap);
                    Integer valueOf = hashCode;
                    NodeSetter keyHashSetter = ComposeNodeKeys.SetCompositeKeyHash;
                    MathUtils.setValue(composerImpl, keyHashSetter, valueOf);
                    MathUtils.endNode(composerImpl);
                    NodeSetter modifierSetter = ComposeNodeKeys.SetModifier;
                    MathUtils.setValue(composerImpl, modifierSetter, materializeModifier);
                    ContentInvoker.invokeContent(0, composableLambda, composerImpl, true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 3:
                String str = (String) capture0;
                BackCallback backCallback4 = (BackCallback) capture2;
                BackCallback backCallback5 = (BackCallback) capture1;
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                ColorUtils.labeledActions(str, backCallback4, backCallback5, composer4, ChangedFlags.updateChangedFlags(1));
                return unit;
            case 4:
                ListState listState = (ListState) capture0;
                BackCallback backCallback6 = (BackCallback) capture2;
                BackCallback backCallback7 = (BackCallback) capture1;
                Composer composer5 = (Composer) p1;
                ((Integer) p2).getClass();
                ColorUtils.listActions(listState, backCallback6, backCallback7, composer5, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Shows the play button through animated visibility. Visibility stays false whenever
            // the view state has no play button state.
            case 5:
                BookOverviewViewState bookOverviewViewState = (BookOverviewViewState) capture0;
                PlayAction playAction = (PlayAction) capture1;
                BackCallback backCallback8 = (BackCallback) capture2;
                Composer composer6 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                boolean needsRun2 = (intValue2 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer6;
                if (composerImpl2.shouldExecute(intValue2 & 1, needsRun2)) {
                    PlayButtonState playButtonState = bookOverviewViewState.playButtonState;
                    boolean visible = false;
                    if (playButtonState != null) {
                        // Each branch opens its own replaceable group with a distinct key, so
                        // switching between a null and a non-null play button state replaces the
                        // group rather than reusing slots laid out by the other branch.
                        composerImpl2.startReplaceableGroup(95456755);
                        // Converts 56 dp to whole pixels at the current density, for example 112
                        // px at density 2.0. This pixel value and the play action are the keys for
                        // the derived state below.
                        int sizePx = ((UnitDensity) composerImpl2.consume(CompositionLocals.LocalDensity)).roundToPx(56.0F);
                        boolean changed = composerImpl2.changed(playAction) | composerImpl2.changed(sizePx);
                        Object rememberedValue2 = composerImpl2.rememberedValue();
                        // Rebuilds the derived state when either key changed or the slot is empty;
                        // otherwise the same derived state object is kept.
                        if (changed || rememberedValue2 == emptyMarker) {
                            // DeferredAction variant 0 is built from the current play action and
                            // pixel size. Because the size is a key, a density change produces a
                            // new derived state.
                            rememberedValue2 = Snapshots.derivedStateOf(new DeferredAction(playAction, sizePx, (byte) 0));
                            composerImpl2.updateRememberedValue(rememberedValue2);
                        }
                        // The button is shown when the derived boolean is false, so visible is the
                        // negation of the derived value.
                        visible = !(Boolean) ((ObservableValue) rememberedValue2).getValue();
                        composerImpl2.endReplaceableGroup(false);
                    } else {
                        composerImpl2.startReplaceableGroup(-1335806654);
                        composerImpl2.endReplaceableGroup(false);
                    }
                    // The content lambda captures playButtonState, which is null when the else
                    // branch ran, together with the callback. Both modifier chains passed here are
                    // built fresh on each run of this body.
                    StringUtils.animatedVisibility(visible, null, SizeModifiers.wrapContentWidth(null, 7).then(SizeModifiers.paddingStart(null, 3)), SizeModifiers.offsetBy(7, 0.0f).then(SizeModifiers.paddingEnd(null, 3)), null, Utils.composableLambda(490203401, new ComposeLambdaDispatcher(playButtonState, backCallback8, (byte) 7), composerImpl2), composerImpl2, 200064, 18);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 6:
                ((Integer) p2).getClass();
                ToolbarText.render((String) capture0, (String) capture1, (FlowSource) capture2, (Composer) p1, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Computes content padding from the bounds and the start and end insets, then hosts
            // the results inside stateful content labelled with the string searchContent.
            case 7:
                DpBounds dpBounds = (DpBounds) capture0;
                SearchConfig searchConfig = (SearchConfig) capture1;
                ResultsProvider resultsProvider = (ResultsProvider) capture2;
                Composer composer7 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                boolean needsRun3 = (intValue3 & 3) != 2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer7;
                if (composerImpl3.shouldExecute(intValue3 & 1, needsRun3)) {
                    float maxWidth = dpBounds.maxWidth;
                    float inset = 4;
                    // Horizontal padding is the bounds' maxWidth minus 4, applied to both sides; a
                    // maxWidth of 360 gives 356.
                    float horizontal = maxWidth - inset;
                    float top = 16;
                    WeakHashMap weakHashMap = ThemeCache.instances;
                    // Start and end come from two separate densityOf lookups. Both are measured
                    // with the local density before the larger one is taken.
                    DimensionSource dimensionSource = BundleUtils.densityOf(composerImpl3).start;
                    DimensionSource dimensionSource2 = BundleUtils.densityOf(composerImpl3).end;
                    UnitDensity unitDensity = (UnitDensity) composerImpl3.consume(CompositionLocals.LocalDensity);
                    // Bottom padding is the larger of the start and end measurements, converted
                    // with toDp, plus the top value of 16. A measurement of 48 at density 2 gives
                    // 24 + 16 = 40.
                    float bottom = unitDensity.toDp(Math.max(dimensionSource.measure(unitDensity), dimensionSource2.measure(unitDensity))) + top;
                    EdgeInsets edgeInsets = new EdgeInsets(horizontal, top, horizontal, bottom);
                    // Two remembered callbacks are read back in fixed slot order, variant 22 first
                    // and then 23. Neither has keys, so both are built once and kept across
                    // recompositions; swapping the two blocks would swap their slots.
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new SearchCallback((byte) 22);
                        composerImpl3.updateRememberedValue(rememberedValue3);
                    }
                    SuspendFunction1 suspendFunction13 = (SuspendFunction1) rememberedValue3;
                    Object rememberedValue4 = composerImpl3.rememberedValue();
                    if (rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new SearchCallback((byte) 23);
                        composerImpl3.updateRememberedValue(rememberedValue4);
                    }
                    // The first remembered callback goes in the third argument and the second in
                    // the sixth. The content lambda captures the padding and the results provider.
                    WidgetSupport.StatefulContent(searchConfig, null, suspendFunction13, null, "searchContent", (SuspendFunction1) rememberedValue4, Utils.composableLambda(-2132353636, new SearchContentLambda(edgeInsets, resultsProvider, (byte) 1), composerImpl3), composerImpl3, 1794432, 10);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            // Emits an action button only on the Bookmarks tab; any other tab emits an empty group
            // under its own key.
            case 8:
                TabType tabType = (TabType) capture0;
                BackCallback backCallback9 = (BackCallback) capture2;
                BookmarkState bookmarkState = (BookmarkState) capture1;
                Composer composer8 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                boolean needsRun4 = (intValue4 & 3) != 2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer8;
                if (composerImpl4.shouldExecute(intValue4 & 1, needsRun4)) {
                    // Compared by identity against the enum constant.
                    if (tabType == TabType.Bookmarks) {
                        composerImpl4.startReplaceableGroup(-939009179);
                        String label = ClockSource.stringResource(2131755132, composerImpl4);
                        // The label resolved above feeds both composable slots, through
                        // LabelContent variants 2 and 3. The boolean argument is true when there
                        // are no items or the filter is inactive; with items and an active filter
                        // it is false.
                        ActionButtons.ActionButton(Utils.composableLambda(1110605432, new LabelContent(label, (byte) 2), composerImpl4), Utils.composableLambda(971820025, new LabelContent(label, (byte) 3), composerImpl4), backCallback9, null, !bookmarkState.hasItems() || !bookmarkState.filter.isActive(), null, 0L, 0L, null, composerImpl4, 54, 1000);
                        composerImpl4.endReplaceableGroup(false);
                    } else {
                        composerImpl4.startReplaceableGroup(-938590183);
                        composerImpl4.endReplaceableGroup(false);
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 9:
                TextArgs textArgs = (TextArgs) capture0;
                ActionHandler actionHandler = (ActionHandler) capture1;
                ComposableLambda composableLambda2 = (ComposableLambda) capture2;
                Composer composer9 = (Composer) p1;
                ((Integer) p2).getClass();
                CompositionLocals.show(textArgs, actionHandler, composableLambda2, composer9, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Like the delegating cases, but it forwards flags derived from 385 instead of 1.
            // Cases 11, 23 and 26 likewise use their own constants of 49, 385 and 585.
            case 10:
                ((Integer) p2).getClass();
                CoroutineBuilders.launchNamed((FlowSource) capture0, (NodeState) capture1, (ComposableLambda) capture2, (Composer) p1, ChangedFlags.updateChangedFlags(385));
                return unit;
            case 11:
                ((Integer) p2).getClass();
                StringUtils.uriPreview((Uri) capture0, (SuspendFunction1) capture1, (FlowSource) capture2, (Composer) p1, ChangedFlags.updateChangedFlags(49));
                return unit;
            // Remembers an ActionLambda keyed on the scope and callback-state instances and on the
            // string, so a new scope, a new state object or a different string builds a fresh
            // lambda.
            case 12:
                CoroutineScope coroutineScope = (CoroutineScope) capture0;
                CallbackState callbackState = (CallbackState) capture1;
                String str2 = (String) capture2;
                Composer composer10 = (Composer) p1;
                int intValue5 = ((Integer) p2).intValue();
                boolean needsRun5 = (intValue5 & 3) != 2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer10;
                if (composerImpl5.shouldExecute(intValue5 & 1, needsRun5)) {
                    // changedInstance compares the scope and state by reference, while changed
                    // compares the string by value, so an equal string built anew does not rebuild
                    // the lambda.
                    boolean changed2 = composerImpl5.changedInstance(coroutineScope) | composerImpl5.changedInstance(callbackState) | composerImpl5.changed(str2);
                    Object rememberedValue5 = composerImpl5.rememberedValue();
                    if (changed2 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new ActionLambda(coroutineScope, callbackState, str2, (byte) 9);
                        composerImpl5.updateRememberedValue(rememberedValue5);
                    }
                    // The remembered lambda is passed as the first argument of the column section,
                    // and the shared default content fills its content slot.
                    ObjectsCompose.ColumnSection((BackCallback) rememberedValue5, null, false, null, null, null, ErrorReporter.defaultContent, composerImpl5, 805306368, 510);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 13:
                SettingsState settingsState = (SettingsState) capture0;
                SuspendFunction1 suspendFunction14 = (SuspendFunction1) capture1;
                BackCallback backCallback10 = (BackCallback) capture2;
                Composer composer11 = (Composer) p1;
                ((Integer) p2).getClass();
                Utils.settingsRow(settingsState, suspendFunction14, backCallback10, composer11, ChangedFlags.updateChangedFlags(1));
                return unit;
            case 14:
                ProgressState progressState = (ProgressState) capture0;
                SuspendFunction1 suspendFunction15 = (SuspendFunction1) capture1;
                FlowSource flowSource3 = (FlowSource) capture2;
                Composer composer12 = (Composer) p1;
                ((Integer) p2).getClass();
                ColorUtils.progressRow(progressState, suspendFunction15, flowSource3, composer12, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Builds a row holding a 22 dp box with an animated ring and a 14 dp icon, then a 6 dp
            // spacer and a caption text built from the chapter number and title.
            case 15:
                JumpBackViewState jumpBackViewState = (JumpBackViewState) capture0;
                // Read before the composer check, so the text branch below can choose its format.
                Integer num = jumpBackViewState.chapterNumber;
                ColorScheme colorScheme = (ColorScheme) capture1;
                Animatable animatable = (Animatable) capture2;
                Composer composer13 = (Composer) p1;
                int intValue6 = ((Integer) p2).intValue();
                boolean needsRun6 = (intValue6 & 3) != 2;
                int forceBit = intValue6 & 1;
                ComposerImpl composerImpl6 = (ComposerImpl) composer13;
                if (composerImpl6.shouldExecute(forceBit, needsRun6)) {
                    ModifierFactory modifier = ModifierFactory.INSTANCE;
                    // The row modifier receives padding values 6, 0, 12 and 0, and the row centers
                    // its children vertically.
                    FlowSource rowModifier = StringUtils.padding(modifier, 6.0F, 0.0F, 12.0F, 0.0F, 10);
                    VerticalAlignment verticalAlignment = ComposeNodeKeys.verticalCenter;
                    RowMeasurePolicy rowMeasurePolicy = DefaultModifiers.rowMeasurePolicy(Arrangements.Spacing, verticalAlignment, composerImpl6, 48);
                    int hashCode5 = Long.hashCode(composerImpl6.compoundKeyHash);
                    LocalValues rowLocalValues = composerImpl6.currentCompositionLocalMap();
                    FlowSource materializedRow = ComposedModifiers.materializeModifier(composerImpl6, rowModifier);
                    composerImpl6.startReusableNode();
                    if (composerImpl6.inserting) {
                        composerImpl6.createNode(defaultStyle);
                    } else {
                        composerImpl6.useNode();
                    }
                    NodeSetter measurePolicySetter = ComposeNodeKeys.SetMeasurePolicy;
                    MathUtils.setValue(composerImpl6, measurePolicySetter, rowMeasurePolicy);
                    NodeSetter localsSetter = ComposeNodeKeys.SetResolvedCompositionLocals;
                    MathUtils.setValue(composerImpl6, localsSetter, rowLocalValues);
                    Integer rowHash = hashCode5;
                    NodeSetter keyHashSetter2 = ComposeNodeKeys.SetCompositeKeyHash;
                    MathUtils.setValue(composerImpl6, keyHashSetter2, rowHash);
                    MathUtils.endNode(composerImpl6);
                    NodeSetter modifierSetter2 = ComposeNodeKeys.SetModifier;
                    MathUtils.setValue(composerImpl6, modifierSetter2, materializedRow);
                    BoxAlignment boxAlignment = ComposeNodeKeys.centerVertical;
                    // Box size is 22 dp, the same size used for the ring canvas.
                    FlowSource boxModifier = Sizes.size(modifier, 22.0F);
                    MeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    int hashCode6 = Long.hashCode(composerImpl6.compoundKeyHash);
                    LocalValues boxLocalValues = composerImpl6.currentCompositionLocalMap();
                    FlowSource materializedBox = ComposedModifiers.materializeModifier(composerImpl6, boxModifier);
                    composerImpl6.startReusableNode();
                    if (composerImpl6.inserting) {
                        composerImpl6.createNode(defaultStyle);
                    } else {
                        composerImpl6.useNode();
                    }
                    MathUtils.setValue(composerImpl6, measurePolicySetter, boxMeasurePolicy);
                    MathUtils.setValue(composerImpl6, localsSetter, boxLocalValues);
                    NodeUpdates.setCompositeKeyHash(hashCode6, composerImpl6, keyHashSetter2, composerImpl6);
                    MathUtils.setValue(composerImpl6, modifierSetter2, materializedBox);
                    long primary = colorScheme.primary;
                    // The track colour is the primary colour at 20 percent alpha. Both colours and
                    // the animatable instance key the remembered RingDrawer, so a change to any of
                    // them rebuilds it.
                    long faded = ColorConstants.withAlpha(primary, 0.2F);
                    FlowSource ringModifier = Sizes.size(modifier, 22.0F);
                    boolean changed5 = composerImpl6.changed(faded) | composerImpl6.changed(primary) | composerImpl6.changedInstance(animatable);
                    Object rememberedValue12 = composerImpl6.rememberedValue();
                    if (changed5 || rememberedValue12 == emptyMarker) {
                        rememberedValue12 = new RingDrawer(faded, primary, animatable);
                        composerImpl6.updateRememberedValue(rememberedValue12);
                    }
                    // Draws the ring with the remembered drawer over a 22 dp canvas matching the
                    // box.
                    CoroutineBuilders.drawCanvas(6, composerImpl6, (SuspendFunction1) rememberedValue12, ringModifier);
                    // The icon is 14 dp, smaller than the 22 dp box that holds it.
                    IconViews.render(IconSet.indicator, null, Sizes.size(modifier, 14.0F), 0L, composerImpl6, 432, 8);
                    // Closes the box node opened above, so the spacer and text that follow are
                    // siblings of the box inside the row.
                    composerImpl6.endReplaceableGroup(true);
                    Spacers.spacer(composerImpl6, Sizes.width(modifier, 6.0F));
                    String title = jumpBackViewState.title;
                    String text;
                    // With a chapter number, the format receives the number and the title; without
                    // one it receives only the title. Each branch runs in its own keyed group.
                    if (num != null) {
                        composerImpl6.startReplaceableGroup(-1178358852);
                        text = ClockSource.formattedStringResource(2131755414, new Object[]{num, title}, composerImpl6);
                        composerImpl6.endReplaceableGroup(false);
                    } else {
                        composerImpl6.startReplaceableGroup(-1178248647);
                        text = ClockSource.formattedStringResource(2131755413, new Object[]{title}, composerImpl6);
                        composerImpl6.endReplaceableGroup(false);
                    }
                    // Uses the theme's caption style copied with one mask value, and shows the
                    // string chosen above.
                    TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                            TextStyles.copy(((ThemeValues) composerImpl6.consume(ThemeLocals.LocalTheme)).typography.caption, 0L, 0L, null, null, 0L, 0L, null, 16777151), composerImpl6, 0,
                            24960, 110590);
                    // Closes the row node opened at the start of this case.
                    composerImpl6.endReplaceableGroup(true);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            // Reads colorState inside this body, so the chip colour is its value at the time this
            // body composes.
            case 16:
                EdgeInsets edgeInsets2 = (EdgeInsets) capture0;
                ColorPalette colorPalette = (ColorPalette) capture1;
                ColorHolder colorHolder = (ColorHolder) capture2;
                Composer composer14 = (Composer) p1;
                int intValue7 = ((Integer) p2).intValue();
                boolean needsRun7 = (intValue7 & 3) != 2;
                int forceBit2 = intValue7 & 1;
                ComposerImpl composerImpl7 = (ComposerImpl) composer14;
                if (composerImpl7.shouldExecute(forceBit2, needsRun7)) {
                    ColorChips.render(StringUtils.withPalette(edgeInsets2, colorPalette), ((ColorConstants) colorHolder.colorState.getValue()).colorValue, composerImpl7, 0);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            // Top-level activity content. Three state holders are remembered once without keys, a
            // scaffold's content captures them along with the activity, flag and density, and a
            // navigation effect is then tied to the activity's navigator.
            case 17:
                MainActivity mainActivity = (MainActivity) capture0;
                List list = (List) capture1;
                Boolean bool = (Boolean) capture2;
                Composer composer15 = (Composer) p1;
                int intValue8 = ((Integer) p2).intValue();
                int flags = MainActivity.defaultFlags;
                boolean needsRun8 = (intValue8 & 3) != 2;
                ComposerImpl composerImpl8 = (ComposerImpl) composer15;
                if (composerImpl8.shouldExecute(intValue8 & 1, needsRun8)) {
                    Object rememberedValue6 = composerImpl8.rememberedValue();
                    if (rememberedValue6 == emptyMarker) {
                        // The three holders are read back from consecutive slots. Because none has
                        // keys they persist across recompositions of this content, and the three
                        // blocks must keep this order.
                        rememberedValue6 = new ScreenState();
                        composerImpl8.updateRememberedValue(rememberedValue6);
                    }
                    ScreenState screenState = (ScreenState) rememberedValue6;
                    Object rememberedValue7 = composerImpl8.rememberedValue();
                    if (rememberedValue7 == emptyMarker) {
                        rememberedValue7 = new DrawerState();
                        composerImpl8.updateRememberedValue(rememberedValue7);
                    }
                    DrawerState drawerState = (DrawerState) rememberedValue7;
                    Object rememberedValue8 = composerImpl8.rememberedValue();
                    if (rememberedValue8 == emptyMarker) {
                        rememberedValue8 = new ScrollStateHolder();
                        composerImpl8.updateRememberedValue(rememberedValue8);
                    }
                    ScrollStateHolder scrollStateHolder = (ScrollStateHolder) rememberedValue8;
                    UnitDensity unitDensity2 = (UnitDensity) composerImpl8.consume(CompositionLocals.LocalDensity);
                    // The scaffold content captures the activity, the flag, the three holders, the
                    // list and the density current at this composition.
                    AppScaffoldUtils.AppScaffold(null, Utils.composableLambda(-1815837906, new ScaffoldContent(mainActivity, bool, screenState, drawerState, scrollStateHolder, list, unitDensity2), composerImpl8), composerImpl8, 48);
                    NavigatorHolder navigatorHolder = mainActivity.navigator;
                    // The navigator must be assigned before this content composes. If it is still
                    // null, the uninitialized-property helper is called and the branch ends by
                    // throwing.
                    if (navigatorHolder == null) {
                        StringUtils.throwUninitializedPropertyAccess("navigator");
                        throw null;
                    }
                    // The LoaderLambda is rebuilt when the activity instance changes or when the
                    // list no longer equals the remembered one.
                    boolean changed3 = composerImpl8.changedInstance(mainActivity) | composerImpl8.changed(list);
                    Object rememberedValue9 = composerImpl8.rememberedValue();
                    if (changed3 || rememberedValue9 == emptyMarker) {
                        rememberedValue9 = new LoaderLambda(mainActivity, list, null, (byte) 17);
                        composerImpl8.updateRememberedValue(rememberedValue9);
                    }
                    NavigationEffects.NavigationEffect(composerImpl8, (SuspendFunction2) rememberedValue9, navigatorHolder);
                    ListExtensions.consume(list);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            // The modifier chain applies symmetric padding values 0 and 8 to the captured
            // modifier, then fill width, then scrolling with the lazy state, so the scrolling
            // wraps the padded, full-width modifier.
            case 18:
                FlowSource flowSource4 = (FlowSource) capture0;
                LazyState lazyState = (LazyState) capture1;
                ComposableLambda composableLambda3 = (ComposableLambda) capture2;
                Composer composer16 = (Composer) p1;
                int intValue9 = ((Integer) p2).intValue();
                boolean needsRun9 = (intValue9 & 3) != 2;
                int forceBit3 = intValue9 & 1;
                ComposerImpl composerImpl9 = (ComposerImpl) composer16;
                if (composerImpl9.shouldExecute(forceBit3, needsRun9)) {
                    FlowSource lazyListState = CoroutineBuilders.scroll(DelayUtils.fillWidth(StringUtils.symmetricPadding(flowSource4, 0.0f, 8, 1)), lazyState, false, 14);
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.Start, ComposeNodeKeys.columnAlignment, composerImpl9, 0);
                    int hashCode2 = Long.hashCode(composerImpl9.compoundKeyHash);
                    LocalValues currentCompositionLocalMap2 = composerImpl9.currentCompositionLocalMap();
                    FlowSource materializeModifier2 = ComposedModifiers.materializeModifier(composerImpl9, lazyListState);
                    composerImpl9.startReusableNode();
                    boolean inserting2 = composerImpl9.inserting;
                    if (inserting2) {
                        composerImpl9.createNode(defaultStyle);
                    } else {
                        composerImpl9.useNode();
                    }
                    MathUtils.setValue(composerImpl9, ComposeNodeKeys.SetMeasurePolicy, rowPolicy);
                    MathUtils.setValue(composerImpl9, ComposeNodeKeys.SetResolvedCompositionLocals, currentCompositionLocalMap2);
                    MathUtils.setValue(composerImpl9, ComposeNodeKeys.SetCompositeKeyHash, Integer.valueOf(hashCode2));
                    MathUtils.endNode(composerImpl9);
                    MathUtils.setValue(composerImpl9, ComposeNodeKeys.SetModifier, materializeModifier2);
                    // Content is rendered with the default item scope and flags 6, and the node is
                    // then closed.
                    composableLambda3.render(ItemScope.Default, composerImpl9, 6);
                    composerImpl9.endReplaceableGroup(true);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            // Remembers entry state for the menu and progress entries and wraps ClickLambda
            // variant 0 over it. Case 25 does the same with an OtherEntry, flags 64 and variant 1.
            case 19:
                MenuEntry menuEntry = (MenuEntry) capture0;
                ProgressEntry progressEntry = (ProgressEntry) capture1;
                AppComponent appComponent = (AppComponent) capture2;
                Composer composer17 = (Composer) p1;
                int intValue10 = ((Integer) p2).intValue();
                boolean needsRun10 = (intValue10 & 3) != 2;
                int forceBit4 = intValue10 & 1;
                ComposerImpl composerImpl10 = (ComposerImpl) composer17;
                if (composerImpl10.shouldExecute(forceBit4, needsRun10)) {
                    MutableState stateHolder = Remember.rememberEntryState(menuEntry, progressEntry, null, composerImpl10, 0, 2);
                    MathUtils.wrapContent(Utils.composableLambda(-526831016, new ClickLambda(appComponent, stateHolder, (byte) 0), composerImpl10), composerImpl10, 6);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            // A box built from the chapter item's modifier hosts the captured content, which
            // receives the callback as its first argument with flags 0.
            case 20:
                ChapterItem chapterItem = (ChapterItem) capture0;
                ComposableLambda composableLambda4 = (ComposableLambda) capture1;
                BackCallback backCallback11 = (BackCallback) capture2;
                Composer composer18 = (Composer) p1;
                int intValue11 = ((Integer) p2).intValue();
                boolean needsRun11 = (intValue11 & 3) != 2;
                int forceBit5 = intValue11 & 1;
                ComposerImpl composerImpl11 = (ComposerImpl) composer18;
                if (composerImpl11.shouldExecute(forceBit5, needsRun11)) {
                    // The item modifier is derived from the empty modifier factory and the chapter
                    // item.
                    FlowSource itemModifier = ActionButtons.itemModifier(modifierFactory, chapterItem, 0);
                    MeasurePolicy maybeCachedBoxMeasurePolicy2 = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(ComposeNodeKeys.centerVertical, false);
                    int hashCode3 = Long.hashCode(composerImpl11.compoundKeyHash);
                    LocalValues currentCompositionLocalMap3 = composerImpl11.currentCompositionLocalMap();
                    FlowSource materializeModifier3 = ComposedModifiers.materializeModifier(composerImpl11, itemModifier);
                    composerImpl11.startReusableNode();
                    boolean inserting3 = composerImpl11.inserting;
                    if (inserting3) {
                        composerImpl11.createNode(defaultStyle);
                    } else {
                        composerImpl11.useNode();
                    }
                    MathUtils.setValue(composerImpl11, ComposeNodeKeys.SetMeasurePolicy, maybeCachedBoxMeasurePolicy2);
                    MathUtils.setValue(composerImpl11, ComposeNodeKeys.SetResolvedCompositionLocals, currentCompositionLocalMap3);
                    MathUtils.setValue(composerImpl11, ComposeNodeKeys.SetCompositeKeyHash, Integer.valueOf(hashCode3));
                    MathUtils.endNode(composerImpl11);
                    MathUtils.setValue(composerImpl11, ComposeNodeKeys.SetModifier, materializeModifier3);
                    composableLambda4.render(backCallback11, composerImpl11, 0);
                    composerImpl11.endReplaceableGroup(true);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 21:
                ((Integer) p2).getClass();
                TemplateResolver.resolve((ScreenConfig) capture0, (BackCallback) capture2, (FlowSource) capture1, (Composer) p1, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Not composable: p1 is a target float and p2 is only type- and null-checked. The gap
            // between the target and valueHolder.value is direction-adjusted, converted to a raw
            // long, stepped through the channel source with its velocity, converted back, adjusted
            // again and added to valueHolder.value. With a value of 10 and a target of 25, the gap
            // is 15 before adjustment.
            case 22:
                ValueHolder valueHolder = (ValueHolder) capture0;
                ValueSource valueSource = (ValueSource) capture1;
                ChannelHolder channelHolder = (ChannelHolder) capture2;
                float floatValue = ((Float) p1).floatValue();
                ((Float) p2).getClass();
                long raw = valueSource.toRaw(valueSource.adjustDirection(floatValue - valueHolder.value));
                ValueSource valueSource2 = channelHolder.source;
                // valueHolder is changed in place and the return is still Unit, so callers read
                // the new value from the holder.
                valueHolder.value += valueSource.adjustDirection(valueSource.fromRaw(valueSource2.step(valueSource2.velocity, raw, 1)));
                return unit;
            case 23:
                List list2 = (List) capture0;
                SuspendFunction1 suspendFunction16 = (SuspendFunction1) capture1;
                FlowSource flowSource5 = (FlowSource) capture2;
                Composer composer19 = (Composer) p1;
                ((Integer) p2).getClass();
                ListViews.itemList(list2, suspendFunction16, flowSource5, composer19, ChangedFlags.updateChangedFlags(385));
                return unit;
            case 24:
                Uri uri = (Uri) capture0;
                LoginOrigin loginOrigin = (LoginOrigin) capture1;
                DocumentKind documentKind = (DocumentKind) capture2;
                Composer composer20 = (Composer) p1;
                ((Integer) p2).getClass();
                DocumentLoader.openDocument(uri, loginOrigin, documentKind, composer20, ChangedFlags.updateChangedFlags(1));
                return unit;
            case 25:
                MenuEntry menuEntry2 = (MenuEntry) capture0;
                OtherEntry otherEntry = (OtherEntry) capture1;
                AppComponent appComponent2 = (AppComponent) capture2;
                Composer composer21 = (Composer) p1;
                int intValue12 = ((Integer) p2).intValue();
                boolean needsRun12 = (intValue12 & 3) != 2;
                int forceBit6 = intValue12 & 1;
                ComposerImpl composerImpl12 = (ComposerImpl) composer21;
                if (composerImpl12.shouldExecute(forceBit6, needsRun12)) {
                    MutableState stateHolder2 = Remember.rememberEntryState(menuEntry2, otherEntry, null, composerImpl12, 64, 2);
                    MathUtils.wrapContent(Utils.composableLambda(1929744518, new ClickLambda(appComponent2, stateHolder2, (byte) 1), composerImpl12), composerImpl12, 6);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit;
            case 26:
                ((Integer) p2).getClass();
                // Delegating case that forwards flags from 585 instead of 1; its captures are a
                // list, a cover loader and a codec wrapper.
                PlayerComposables.ShapeGrid((List) capture0, (CoverBitmapLoader) capture1, (CodecWrapper) capture2, (Composer) p1, ChangedFlags.updateChangedFlags(585));
                return unit;
            case 27:
                String str3 = (String) capture0;
                BackCallback backCallback12 = (BackCallback) capture2;
                Composer composer22 = (Composer) p1;
                ((Integer) p2).getClass();
                ErrorScreens.show(str3, backCallback12, (FlowSource) capture1, composer22, ChangedFlags.updateChangedFlags(1));
                return unit;
            case 28:
                CardState cardState = (CardState) capture0;
                SuspendFunction1 suspendFunction17 = (SuspendFunction1) capture1;
                BackCallback backCallback13 = (BackCallback) capture2;
                Composer composer23 = (Composer) p1;
                ((Integer) p2).getClass();
                SettingsScreens.SettingsRow(cardState, suspendFunction17, backCallback13, composer23, ChangedFlags.updateChangedFlags(1));
                return unit;
            // Reached for id 29 and any other unmatched byte. Emits a row that holds a close
            // section when the header is expanded, followed by an item section that is always
            // shown.
            default:
                HeaderModel headerModel = (HeaderModel) capture0;
                BackCallback backCallback14 = (BackCallback) capture2;
                MutableState mutableState2 = (MutableState) capture1;
                Composer composer24 = (Composer) p1;
                int intValue13 = ((Integer) p2).intValue();
                boolean needsRun13 = (intValue13 & 3) != 2;
                int forceBit7 = intValue13 & 1;
                ComposerImpl composerImpl13 = (ComposerImpl) composer24;
                if (composerImpl13.shouldExecute(forceBit7, needsRun13)) {
                    // The row uses the shared spacing arrangement, the spaced vertical-center
                    // alignment and the empty modifier, so its layout comes only from these
                    // arguments.
                    RowMeasurePolicy rowMeasurePolicy2 = DefaultModifiers.rowMeasurePolicy(Arrangements.Spacing, ComposeNodeKeys.verticalCenterSpaced, composerImpl13, 0);
                    int hashCode4 = Long.hashCode(composerImpl13.compoundKeyHash);
                    LocalValues currentCompositionLocalMap4 = composerImpl13.currentCompositionLocalMap();
                    FlowSource materializeModifier4 = ComposedModifiers.materializeModifier(composerImpl13, modifierFactory);
                    composerImpl13.startReusableNode();
                    boolean inserting4 = composerImpl13.inserting;
                    if (inserting4) {
                        composerImpl13.createNode(defaultStyle);
                    } else {
                        composerImpl13.useNode();
                    }
                    MathUtils.setValue(composerImpl13, ComposeNodeKeys.SetMeasurePolicy, rowMeasurePolicy2);
                    MathUtils.setValue(composerImpl13, ComposeNodeKeys.SetResolvedCompositionLocals, currentCompositionLocalMap4);
                    MathUtils.setValue(composerImpl13, ComposeNodeKeys.SetCompositeKeyHash, Integer.valueOf(hashCode4));
                    MathUtils.endNode(composerImpl13);
                    MathUtils.setValue(composerImpl13, ComposeNodeKeys.SetModifier, materializeModifier4);
                    // The expanded and collapsed branches use distinct group keys, and only the
                    // expanded branch remembers a CloseHandler, keyed on the callback.
                    if (headerModel.expanded) {
                        composerImpl13.startReplaceableGroup(-1240765343);
                        boolean changed4 = composerImpl13.changed(backCallback14);
                        Object rememberedValue10 = composerImpl13.rememberedValue();
                        if (changed4 || rememberedValue10 == emptyMarker) {
                            // CloseHandler variant 11 wraps the callback; a callback that compares
                            // unequal to the remembered one rebuilds it.
                            rememberedValue10 = new CloseHandler(backCallback14, (byte) 11);
                            composerImpl13.updateRememberedValue(rememberedValue10);
                        }
                        ObjectsCompose.ColumnSection((BackCallback) rememberedValue10, null, false, null, null, null, CoroutineBuilders.expandedActionContent, composerImpl13, 805306368, 510);
                        composerImpl13.endReplaceableGroup(false);
                    } else {
                        composerImpl13.startReplaceableGroup(-1240617349);
                        composerImpl13.endReplaceableGroup(false);
                    }
                    // Remembered without keys, so the ItemHandler keeps the MutableState captured
                    // on the first composition. Its slot comes after the conditional group, which
                    // keeps its position stable whichever branch ran.
                    Object rememberedValue11 = composerImpl13.rememberedValue();
                    if (rememberedValue11 == emptyMarker) {
                        rememberedValue11 = new ItemHandler(mutableState2, (byte) 24);
                        composerImpl13.updateRememberedValue(rememberedValue11);
                    }
                    ObjectsCompose.ColumnSection((BackCallback) rememberedValue11, null, false, null, null, null, CoroutineBuilders.actionContent, composerImpl13, 805306374, 510);
                    // Closes the row node opened for this case.
                    composerImpl13.endReplaceableGroup(true);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Positional mapping like the byte-first constructor but with the id last; choosing between
     * the two only changes argument order, not how values are stored.
     */
    public ComposeContentLambda(Object first, Object second, Object third, byte which) {
        this.id = which;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
    }
}
