/*
 * One callback object that stands in for many small functions of three arguments. The byte `kind`
 * picks the branch of `invoke`, and `captured` holds that branch's single piece of state, cast to
 * a different type in each case. Most branches are composable bodies: they read a changed-flags
 * integer from the third argument, ask the composer whether to run, and either emit UI or call
 * `skipToGroupEnd`. The other branches do other jobs. Some measure and lay out a child, some react
 * to a throwable by releasing a mutex or resource or calling a handler, and one updates a text
 * selection and returns a Boolean.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Instances are immutable after construction, so one instance always runs the same branch against
 * the same captured object.
 */
public final class ComposeLambda implements SuspendFunction3 {
    /**
     * Typed only as Object. Each branch casts it, so pairing a kind with a value of the wrong type
     * fails with ClassCastException at invoke time, not at construction.
     */
    public final Object captured;
    /**
     * Selects the switch case in invoke. Values 0 to 28 have their own case, and any other value
     * falls to the default branch.
     */
    public final byte kind;

    /**
     * The waiter argument is not stored. This constructor only fixes kind to 19, the branch that
     * clears the mutex owner and releases the mutex.
     */
    public ComposeLambda(Mutex captured, MutexWaiter waiter) {
        this.kind = 19;
        this.captured = captured;
    }

    public ComposeLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The locals below are shared constants for the branches. `flag` and `altFlag` are also
        // overwritten as result bits in cases 10 and 23.
        byte kind = this.kind;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        CompositionEmpty empty = ComposerHelper.empty;
        EmptyMaps emptyMap = EmptyMaps.INSTANCE;
        // The bit OR'd into changedFlags when an argument is found changed. Bit 2 is OR'd when it
        // is found unchanged.
        int changedBit = 4;
        int flag = 1;
        Unit unit = Unit.INSTANCE;
        int altFlag = 0;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                AddContentAction addContentAction = (AddContentAction) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                // getClass() here serves only to throw NullPointerException if the scope argument
                // is null.
                step.getClass();
                // Bits 0 and 4 are tested. The body is skipped only when bit 4 is set and bit 0 is
                // clear (masked value 16). For example, flags 0x10 give false, while 0x11 or 0x00
                // give true.
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    FreeTierContent.FreeTierPage(addContentAction.page, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColorScheme colorScheme = (ColorScheme) captured;
                SlotScope slotScope = (SlotScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                slotScope.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    // Builds a 28-unit circular box filled with the scheme's container color, and
                    // later centres an 18-unit icon inside it.
                    Modifier boxModifier = BackgroundModifiers.background(SizeModifiers.size(modifier, 28.0F), colorScheme.containerColor, RoundedShapes.circle);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.center, false);
                    int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap localMap = composerImpl.currentLocalMap();
                    Modifier composedModifier = ComposedModifiers.materialize(composerImpl, boxModifier);
                    NodeFactories.INSTANCE.getClass();
                    // The node has to be started and then created or reused before any of its
                    // properties are set. While inserting, a new node comes from the layout
                    // factory; otherwise the existing node is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(LayoutNodes.factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, local map, key hash and the materialized modifier are
                    // written to the current node in this order. The icon emitted after them
                    // becomes its child before endReplaceGroup closes the node.
                    ComposeNodes.set(composerImpl, Alignment.setMeasurePolicy, measurePolicy);
                    ComposeNodes.set(composerImpl, Alignment.setLocalMap, localMap);
                    Integer boxedKeyHash = keyHash;
                    ComposeNodes.set(composerImpl, Alignment.setCompositeKeyHash, boxedKeyHash);
                    ComposeNodes.updateKeyHash(composerImpl);
                    ComposeNodes.set(composerImpl, Alignment.setModifier, composedModifier);
                    IconImage icon = AppIcons.indicator;
                    long tint = colorScheme.contentColor;
                    IconViews.icon(icon, null, SizeModifiers.size(modifier, 18.0F), tint, composerImpl, 432, 0);
                    composerImpl.endReplaceGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                TitleHolder titleHolder = (TitleHolder) captured;
                SuspendFunction3Arg action = (SuspendFunction3Arg) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                action.getClass();
                // Only when bits 1 and 2 are both clear does the branch compare the action itself.
                // It then adds 2 if the action is the same instance and 4 if it differs.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((ComposerImpl) composer).changedInstance(action) ? 2 : changedBit;
                }
                // Masking with 0x13 checks bits 0, 1 and 4. For example, incoming flags 0x10 with
                // an unchanged action become 0x12, which masks to 18, so the body is skipped. A
                // changed action gives 0x14, which masks to 0x10, so the body runs.
                int shouldRunFlag = (changedFlags & 0x13) == 18 ? 0 : flag;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRunFlag != 0)) {
                    ListHolder listHolder = (ListHolder) titleHolder;
                    // The two branches use different replace-group keys, so switching between the
                    // empty placeholder and the list replaces one subtree with the other.
                    if (listHolder.items.isEmpty()) {
                        composerImpl.startReplaceGroup(279219481);
                        // Passes the action's own change bits (mask 0xe) onward together with
                        // 0x30.
                        ComposeNodes.EmptyContent(action, SizeModifiers.fillMaxWidth(modifier, 1.0F), composerImpl, changedFlags & 0xe | 0x30);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(279307025);
                        ComposeNodes.ListContent(listHolder.items, SizeModifiers.fillMaxWidth(modifier, 1.0F), composerImpl, 48);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                FeatureItemArgs featureItemArgs = (FeatureItemArgs) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                step.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    OnboardingContent.FeatureItem(featureItemArgs.first, featureItemArgs.second, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                SizeState sizeState = (SizeState) captured;
                MeasureScope measureScope = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                // The stored width is converted to whole pixels in the current measure scope.
                float currentWidth = ((DpBounds) sizeState.width.getValue()).value;
                int widthPx = measureScope.roundToPx(currentWidth);
                // The requested constraints use widthPx for the third and fourth values. When the
                // width is exactly 0, the fourth is widened to Integer.MAX_VALUE instead. The
                // result is intersected with the incoming constraints before the child is
                // measured.
                Placeable placeable = measurable.measure(ConstraintsHelper.constrain(constraints.value,
                        ConstraintsHelper.create(0, Integer.MAX_VALUE, widthPx, DpBounds.areEqual(currentWidth, 0.0F) ? Integer.MAX_VALUE : widthPx)));
                // The layout is exactly the measured child's size, and the placement lambda
                // positions that child.
                return measureScope.layout(placeable.width, placeable.height, emptyMap, new PlacementLambda(placeable, (byte) 2));
            }
            case 5: {
                PricingToggleArgs pricingToggleArgs = (PricingToggleArgs) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                step.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    PricingContent.AnnualPricingToggle(pricingToggleArgs.state, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                EmailSignupArgs emailSignupArgs = (EmailSignupArgs) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                step.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    OnboardingContent.EmailSignup(emailSignupArgs.state, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ProgressHolder progressHolder = (ProgressHolder) captured;
                ScopeHolder scopeHolder = (ScopeHolder) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scopeHolder.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    // Reads the animated progress value on every run of this body, so the bar
                    // draws with the current value.
                    float progress = ((Number) ((AnimatedValue) progressHolder.animation.progress).getValue()).floatValue();
                    Utils.ProgressBar(progress, progressHolder.modifier(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                HeroArgs heroArgs = (HeroArgs) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                step.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    HeroContent.HeroSection(heroArgs.first, heroArgs.second, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ActionHandler actionHandler = (ActionHandler) captured;
                Throwable throwable = (Throwable) arg1;
                CoroutineContext context = (CoroutineContext) arg3;
                // Only the throwable is forwarded to the handler.
                actionHandler.invoke(throwable);
                return unit;
            }
            case 10: {
                SelectionState selectionState = (SelectionState) captured;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                boolean alreadyTransformed = (Boolean) arg3;
                // Offsets that have not been transformed yet are mapped through the offset mapping
                // before they are compared or used.
                if (!alreadyTransformed) {
                    start = selectionState.offsetMapping.transform(start);
                    end = selectionState.offsetMapping.transform(end);
                }
                // The result is true only when selection is enabled, the new range differs from
                // the current one, and both ends lie within 0 and the text length. Every other
                // path clears `flag` and returns false.
                if (selectionState.enabled) {
                    long currentSel = selectionState.value.selection;
                    int rangeConstant = TextRange.defaultValue;
                    // The current selection is packed into one long, with the start in the high 32
                    // bits and the end in the low 32. For example, start 3 and end 7 is stored as
                    // (3L << 32) | 7, and a request for (3, 7) counts as no change.
                    if (start != (int) (currentSel >> 32) || end != (int) (currentSel & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        HandleSide none = HandleSide.None;
                        // Out-of-range requests, such as start −1 or an end past the text length,
                        // hide the handles and emit no edit.
                        if (min >= 0 && Math.max(start, end) <= selectionState.value.text.content.length()) {
                            // A non-collapsed range that was not pre-transformed enters selection
                            // mode. A collapsed range, or one supplied already transformed, hides
                            // the handles and stops any handle drag.
                            if (!alreadyTransformed && start != end) {
                                selectionState.controller.enterSelectionMode(true);
                            } else {
                                SelectionController controller = selectionState.controller;
                                controller.setHandlesVisible(false);
                                controller.setDraggingHandle(none);
                            }
                            // The edit keeps the current text and carries only the new range.
                            // Listeners of the editor's events receive it.
                            selectionState.editor.events.emit(new Edit(selectionState.value.text, UnsignedUtils.getTextRange(start, end), null));
                        } else {
                            SelectionController controller = selectionState.controller;
                            controller.setHandlesVisible(false);
                            controller.setDraggingHandle(none);
                            flag = 0;
                        }
                    } else {
                        flag = 0;
                    }
                } else {
                    flag = 0;
                }
                return flag != 0;
            }
            case 11: {
                SuspendFunction1 callback = (SuspendFunction1) captured;
                PositionHolder previous = (PositionHolder) arg1;
                PositionHolder current = (PositionHolder) arg2;
                Offset offset = (Offset) arg3;
                long position = current.position;
                // Only the current holder's position is passed on; it is wrapped in a new Offset
                // for the callback.
                callback.invoke(new Offset(position));
                return unit;
            }
            case 12: {
                ScrollState scrollState = (ScrollState) captured;
                MeasureScope measureScope = (MeasureScope) arg1;
                // The child is measured with the incoming constraints unchanged.
                Placeable placeable = ((Measurable) arg2).measure(((Constraints) arg3).value);
                // The scroll offset is rounded to whole pixels and added to the child's height.
                int scrollOffset = MathKt.roundToInt(scrollState.state.offset.floatValue());
                int height = placeable.height + scrollOffset;
                // A negative sum is clamped to 0 (altFlag is still 0 here). For example, height
                // 100 with offset −130 gives −30, so the layout is 0 tall.
                int layoutHeight = height >= 0 ? height : altFlag;
                return measureScope.layout(placeable.width, layoutHeight, emptyMap, new ScrollAction(placeable, scrollOffset, (byte) 2));
            }
            case 13: {
                TextHolder textHolder = (TextHolder) captured;
                SpringScaleModifier scope = (SpringScaleModifier) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scope.getClass();
                if ((changedFlags & 6) == 0) {
                    // `changed` is used here, not `changedInstance`, so the scope is compared by
                    // value rather than by identity.
                    changedFlags |= !((ComposerImpl) composer).changed(scope) ? 2 : changedBit;
                }
                boolean shouldRun = (changedFlags & 0x13) != 18;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    String text = TextResources.resolve(textHolder.text, composerImpl);
                    CompositionLocal styleLocal = TextStyleKey.local;
                    TextColor textStyle = ((TextStyleBundle) composerImpl.consume(styleLocal)).typography.body;
                    long textColor = ((TextStyleBundle) composerImpl.consume(styleLocal)).colors.primary;
                    // The scope's spring-scale modifier is applied first, then padding on all four
                    // sides.
                    Modifier paddedModifier = StringUtils.padding(SpringScaleModifier.applyTo(scope, modifier), 8.0F, 16.0F, 8.0F, 6.0F);
                    // The click lambda is created once, on the first composition when the slot
                    // still holds the empty marker, and reused afterwards.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new SimpleLambda((byte) 25);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    TextViews.Text(text, Clickable.clickable(paddedModifier, false, (SuspendFunction1) remembered), textColor, null, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, textStyle, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ResourceHolder resourceHolder = (ResourceHolder) captured;
                SpringScaleModifier scope = (SpringScaleModifier) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scope.getClass();
                int shouldRunFlag = (changedFlags & 0x11) != 16 ? 1 : altFlag;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRunFlag != 0)) {
                    String text = StringResources.stringResource(2131755294, composerImpl);
                    // The header's content is a composable lambda built over kind 4 of
                    // ComposeLambdaDispatcher with the same resource holder.
                    AlertDialogs.header(text, null, Utils.composableLambda(-1389619241, new ComposeLambdaDispatcher(resourceHolder, (byte) 4), composerImpl), composerImpl, 384, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                LabelHolder labelHolder = (LabelHolder) captured;
                ScopeHolder scopeHolder = (ScopeHolder) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scopeHolder.getClass();
                int shouldRunFlag = (changedFlags & 0x11) != 16 ? 1 : altFlag;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRunFlag != 0)) {
                    // The label text is resolved from the holder's kind on every run of this body.
                    TextViews.Text(PricingContent.labelFor(labelHolder.kind, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 2,
                            false, 1, 0, null, null, composerImpl, 0, 24960, 241662);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                List list = (List) captured;
                FlowRowScope rowScope = (FlowRowScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                rowScope.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    // At most the first three entries are rendered, and a fourth chip shows how
                    // many remain. For example, five tags render three chips followed by "+2".
                    composerImpl.startReplaceGroup(1221812985);
                    Iterator tags = ListExtensions.take(list, 3).iterator();
                    while (tags.hasNext()) {
                        TemplateResolver.render(0, composerImpl, (String) tags.next());
                    }
                    composerImpl.endReplaceGroup(false);
                    // Each branch opens and closes a replace group under its own key, so the "+N"
                    // chip appearing or disappearing swaps one group for the other.
                    if (list.size() > 3) {
                        composerImpl.startReplaceGroup(-778411212);
                        TemplateResolver.render(0, composerImpl, "+" + (list.size() - 3));
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-778346825);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                FloatProvider fp = (FloatProvider) captured;
                MeasureScope measureScope = (MeasureScope) arg1;
                // The child is measured with the incoming constraints, and the layout takes
                // exactly its size.
                Placeable placeable = ((Measurable) arg2).measure(((Constraints) arg3).value);
                // The placement lambda captures both the placeable and the float provider, which
                // is read during placement.
                return measureScope.layout(placeable.width, placeable.height, emptyMap, new DispatchLambda3(placeable, fp, (byte) 19));
            }
            case 18: {
                MovableContent movableContent = (MovableContent) captured;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                if ((changedFlags & 6) == 0) {
                    // Bit 3 (value 8) chooses the comparison. When it is clear, the argument is
                    // compared with `changed`; when it is set, with `changedInstance`. The outcome
                    // adds 2 for unchanged or 4 for changed.
                    changedFlags |= ((changedFlags & 8) == 0 ? !((ComposerImpl) composer).changed(arg1) : !((ComposerImpl) composer).changedInstance(arg1)) ? 2 : changedBit;
                }
                boolean shouldRun = (changedFlags & 0x13) != 18;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    // The movable content is inserted with arg1 as its parameter and the
                    // composer's current local map.
                    composerImpl.insertMovableContent(movableContent, composerImpl.currentLocalMap(), arg1, false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Mutex mutex = (Mutex) captured;
                Throwable th = (Throwable) arg1;
                Unit value = (Unit) arg2;
                CoroutineContext ctx = (CoroutineContext) arg3;
                // The owner field is cleared before the permit is released, so the mutex never
                // appears owned after it becomes free.
                Mutex.ownerUpdater.set(mutex, null);
                mutex.release(null);
                return unit;
            }
            case 20: {
                ModelHolder modelHolder = (ModelHolder) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                step.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    // The holder renders its own content with zero changed flags.
                    modelHolder.Content(0, composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                ColorHolder colorHolder = (ColorHolder) captured;
                ContentScope scope = (ContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                scope.getClass();
                int shouldRunFlag = (changedFlags & 0x11) != 16 ? 1 : altFlag;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRunFlag != 0)) {
                    // The header is emitted before the body, so it comes first in composition
                    // order.
                    ReaderScreens.header(colorHolder, 3, composerImpl, 56);
                    ReaderScreens.body(colorHolder, false, 2, composerImpl, 440, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) captured;
                ContentBoxScope scope = (ContentBoxScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    // The content function is called with the composer and zero changed flags. The
                    // box scope argument is not passed on.
                    suspendFunction2.invoke(composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                FractionState fractionState = (FractionState) captured;
                MeasureScope measureScope = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                measureScope.getClass();
                measurable.getClass();
                // The side length is the rounded product of the fraction and the smaller of the
                // maximum width and height. For example, maxima 300 by 200 with fraction 0.5 give
                // round(0.5 × 200) = 100.
                int maxDimension = Constraints.maxWidth(constraints.value);
                long maxSizeLimit = constraints.value;
                float minLimitedSize = Math.min(maxDimension, Constraints.maxHeight(maxSizeLimit));
                int size = MathKt.roundToInt(((Number) fractionState.getValue()).floatValue() * minLimitedSize);
                // altFlag and flag act as two validity bits. Their AND is non-zero only when size
                // is at least 0, so a negative fraction reaches throwIllegalArgument.
                if (size >= 0) {
                    altFlag = 1;
                } else {
                    flag = 0;
                }
                if ((altFlag & flag) == 0) {
                    Preconditions.throwIllegalArgument("width and height must be >= 0");
                }
                // The child is measured with fixed constraints, so it is exactly size by size.
                Placeable placeable = measurable.measure(ConstraintsHelper.of(size, size, size, size));
                // The layout fills the full maximum width and height of the incoming constraints,
                // not only the square, and the placement lambda receives the constraints and the
                // size.
                return measureScope.layout(Constraints.maxWidth(maxSizeLimit), Constraints.maxHeight(maxSizeLimit), emptyMap, new DispatchLambda(placeable, constraints, size, (byte) 2));
            }
            case 24: {
                Wrapper wrapper = (Wrapper) captured;
                ModelHolder modelHolder = (ModelHolder) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((ComposerImpl) composer).changed(modelHolder) ? 2 : changedBit;
                }
                int shouldRunFlag = (changedFlags & 0x13) != 18 ? 1 : altFlag;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRunFlag != 0)) {
                    // The holder's key is passed to the wrapper, and the inner lambda (kind 1 of
                    // LambdaHolder) renders the holder.
                    wrapper.wrap(modelHolder.key, Utils.composableLambda(121262920, new LambdaHolder(modelHolder, (byte) 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                ComposableCache cache = (ComposableCache) captured;
                ModelHolder modelHolder = (ModelHolder) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((ComposerImpl) composer).changed(modelHolder) ? 2 : changedBit;
                }
                boolean shouldRun = (changedFlags & 0x13) != 18;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    String tag = modelHolder.key;
                    // Entries whose key is in the consumed hidden-key set emit only an empty
                    // replace group under a separate key.
                    if (!((Set) composerImpl.consume(LocalsHolder.hiddenKeys)).contains(tag)) {
                        composerImpl.startReplaceGroup(1574916499);
                        // A movable group keyed by the tag keeps each entry's slots attached to
                        // that entry when entries are reordered.
                        composerImpl.startMovableGroup(1159182959, tag);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            // One composable per tag, shared through the cache
                            Object cached = cache.get(tag);
                            // The first lookup for a tag builds a composable over fresh movable
                            // content (a kind-18 ComposeLambda) and stores it in the cache. Later
                            // positions with the same tag reuse that same instance, so their
                            // content moves instead of being rebuilt.
                            if (cached == null) {
                                MovableContent movableContent = new MovableContent();
                                ComposeLambda lambda = new ComposeLambda(movableContent, (byte) 18);
                                cached = new ComposableLambdaImpl(1032736913, true, lambda);
                                cache.put(tag, cached);
                            }
                            remembered = (SuspendFunction3) cached;
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ((SuspendFunction3) remembered).invoke(Utils.composableLambda(-804085656, new LambdaHolder(modelHolder, (byte) 2), composerImpl), composerImpl, 54);
                        composerImpl.endReplaceGroup(false);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(1576267665);
                        composerImpl.endReplaceGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                FooterHolder footerHolder = (FooterHolder) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                step.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    Footer.Render(footerHolder.state, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Card card = (Card) captured;
                OnboardingStep step = (OnboardingStep) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                step.getClass();
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRun)) {
                    CardStyles.CardContent(card.first, card.second, card.third, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                ResourceReleaser resourceReleaser = (ResourceReleaser) captured;
                Throwable th = (Throwable) arg1;
                Unit value = (Unit) arg2;
                CoroutineContext ctx = (CoroutineContext) arg3;
                // Only the resource release is performed; the throwable, value and context are not
                // used.
                resourceReleaser.release();
                return unit;
            }
            default: {
                // Reached for every kind not matched above, including 29.
                DeveloperMenuHolder developerMenuHolder = (DeveloperMenuHolder) captured;
                Modifier styledModifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                styledModifier.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= !((ComposerImpl) composer).changed(styledModifier) ? 2 : changedBit;
                }
                int shouldRunFlag = (changedFlags & 0x13) == 18 ? 0 : flag;
                int force = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldUpdate(force, shouldRunFlag != 0)) {
                    // The method reference is rebuilt whenever the holder instance changes or
                    // nothing is remembered yet, so the click always targets the current holder.
                    boolean holderChanged = composerImpl.changedInstance(developerMenuHolder);
                    Object reference = composerImpl.rememberedValue();
                    if (holderChanged || reference == empty) {
                        reference = new OpenMenuReference(0, developerMenuHolder, DeveloperMenuHolder.class, "openDeveloperMenu", "openDeveloperMenu()V", 0, (byte) 1);
                        composerImpl.updateRememberedValue(reference);
                    }
                    // `changedFlags << 3 & 0x70` moves the modifier's change bits into bits 4 to 6
                    // for the callee. For example, flags 0x4 become 0x20.
                    Utils.onClick((SuspendFunction3Arg) (FunctionReference) reference, styledModifier, composerImpl, changedFlags << 3 & 0x70);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
