/*
 * Holds the captured arguments of one of two composable bodies and runs them in invoke, choosing
 * the body by kind. kind 1 renders one item per value of a Clock2, attaches extra slots to the
 * first and last items, and optionally draws a circular progress element afterwards. kind 0
 * forwards every captured value to DelayUtils.showChapterList. The fields are typed Object because
 * each kind stores different types in them, and each branch casts them back, so a field only makes
 * sense together with the kind that wrote it.
 */
package unnamed;

public final class ChapterListLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object contentState;
    public final boolean showDetails;
    public final Object label;
    public final boolean isEnabled;
    public final Object primaryText;
    public final Object secondaryText;
    public final boolean isExpanded;
    public final Object leading;
    public final boolean isSelected;
    public final Object trailing;
    public final Object modifier;
    
    /**
     * Sets up kind 1, the item-rendering body that the default branch of invoke runs.
     */
    public ChapterListLambda(final Clock2 contentState, final boolean showDetails, final AnimationOwner label, final boolean isEnabled, final ContentSlot primaryText, final ContentSlot secondaryText, final boolean isExpanded, final LeadingSlot leading, final boolean isSelected, final ContentSlot trailing, final ContentSlot modifier) {
        this.kind = 1;
        this.contentState = contentState;
        this.showDetails = showDetails;
        this.label = label;
        this.isEnabled = isEnabled;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.isExpanded = isExpanded;
        this.leading = leading;
        this.isSelected = isSelected;
        this.trailing = trailing;
        this.modifier = modifier;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Clock2 clock2 = (Clock2)this.contentState;
                final AnimationOwner animationOwner = (AnimationOwner)this.label;
                final ContentSlot contentSlot = (ContentSlot)this.primaryText;
                final ContentSlot contentSlot2 = (ContentSlot)this.secondaryText;
                final LeadingSlot leadingSlot = (LeadingSlot)this.leading;
                final ContentSlot contentSlot3 = (ContentSlot)this.trailing;
                final ContentSlot contentSlot4 = (ContentSlot)this.modifier;
                final q01 composer = (q01)o;
                final int intValue = (Integer)o2;
                final ji2 composerImpl = (ji2)composer;
                // When this call returns false, the else branch calls V and none of the items are
                // produced.
                if (composerImpl.S(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    composerImpl.c0(1866274136);
                    final int count = clock2.size;
                    for (int i = 0; i < count; i++) {
                        final int n3;
                        // In twelve-hour format, and only when isEnabled is false, the value is
                        // reduced modulo 12; for example, 15 becomes 3 and 12 becomes 0.
                        if (animationOwner.format.twelveHour && !this.isEnabled) {
                            n3 = clock2.valueAt(i) % 12;
                        }
                        else {
                            n3 = clock2.valueAt(i);
                        }
                        final boolean indexChanged = composerImpl.e(i);
                        Object indexBlock = composerImpl.N();
                        // A fresh IndexedLambda is built and stored with m0 only when e(i) reports
                        // true or N returns the empty sentinel; otherwise the stored block is
                        // reused.
                        if (indexChanged || indexBlock == ComposerHelper.empty) {
                            indexBlock = new IndexedLambda(i, (byte)1);
                            composerImpl.m0(indexBlock);
                        }
                        // Only the first item (i == 0) gets contentSlot appended, and only the
                        // last item gets contentSlot2, so a single-item clock gets both.
                        final FlowSource b = FlowUtils.withBlock(FlowSources.empty, false, (SuspendFunction1)indexBlock).then(i == 0 ? DelayUtils.withSlot(FlowSources.empty, contentSlot) : FlowSources.empty);
                        FlowSource lastModifier = FlowSources.empty;
                        if (i == clock2.size - 1) {
                            lastModifier = DelayUtils.withSlot(lastModifier, contentSlot2);
                        }
                        final FlowSource b3 = b.then(lastModifier);
                        // Uses non-short-circuit | so all four calls run on every pass, whichever
                        // of them returns true.
                        final boolean itemChanged = composerImpl.e(i) | composerImpl.i(animationOwner) | composerImpl.h(this.isEnabled) | composerImpl.i(clock2);
                        Object itemBlock = composerImpl.N();
                        if (itemChanged || itemBlock == ComposerHelper.empty) {
                            itemBlock = new ItemLambda(i, animationOwner, this.isEnabled, contentSlot3, contentSlot2, clock2, contentSlot4, contentSlot);
                            composerImpl.m0(itemBlock);
                        }
                        Clocks.renderItem(ComposeUtils.pointerInputModifier(b3, (SuspendFunction1)itemBlock), animationOwner, n3, this.isExpanded, leadingSlot, this.isSelected, composerImpl, 0);
                    }
                    // Each branch after the loop pairs its c0 call with r(false), so the call
                    // sequence has the same shape whichever branch runs.
                    composerImpl.r(false);
                    if (this.showDetails) {
                        composerImpl.c0(2022552449);
                        final FlowSource progressModifier = SizeModifiers.size(ErrorReporter.tagged(FlowSources.empty, Shapes.InnerCircle), 256.0f);
                        // The detail view draws a 256-sized circle filled with fillColor and
                        // passes ChapterItemLambda, which receives the same slots as the items.
                        Clocks.drawProgress(BackgroundModifiers.background(progressModifier, ColorConstants.fillColor, ShapeDefaults.circle), 0.26953125f, ComposableLambdas.lambda(-1385767514, new ChapterItemLambda(contentSlot4, contentSlot3, animationOwner, this.isExpanded, leadingSlot, this.isSelected, contentSlot2, contentSlot), composerImpl), composerImpl, 384);
                        composerImpl.r(false);
                    }
                    else {
                        composerImpl.c0(2024928041);
                        composerImpl.r(false);
                    }
                }
                else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 0: {
                final boolean showDetails = this.showDetails;
                final ChapterListState contentState = (ChapterListState)this.contentState;
                final String label = (String)this.label;
                final String primaryText2 = (String)this.primaryText;
                final Disposable leading = (Disposable)this.leading;
                final Disposable trailing = (Disposable)this.trailing;
                final String secondaryText2 = (String)this.secondaryText;
                final FlowSource modifier = (FlowSource)this.modifier;
                final q01 composer2 = (q01)o;
                ((Integer)o2).intValue();
                DelayUtils.showChapterList(showDetails, contentState, label, primaryText2, this.isEnabled, this.isExpanded, this.isSelected, leading, trailing, secondaryText2, modifier, composer2, CoroutineSingletons2.updateFlags(1));
                return iu6.a;
            }
        }
    }
    
    /**
     * Sets up kind 0, which the case 0 branch of invoke forwards unchanged.
     */
    public ChapterListLambda(final boolean showDetails, final ChapterListState contentState, final String label, final String primaryText, final boolean isEnabled, final boolean isExpanded, final boolean isSelected, final Disposable leading, final Disposable trailing, final String secondaryText, final FlowSource modifier, final int flags) {
        this.kind = 0;
        this.showDetails = showDetails;
        this.contentState = contentState;
        this.label = label;
        this.primaryText = primaryText;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.leading = leading;
        this.trailing = trailing;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
    }
}
