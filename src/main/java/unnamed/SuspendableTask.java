/*
 * Composable content with three forms chosen by variant, each set by its own constructor. Form 0
 * draws a surface whose action is remembered per ContentState, form 1 draws panel content through
 * PanelContent.draw, and form 2 shows text through CoroutineBuilders.showText. The constructors
 * place their arguments in the shared subject, detail and content slots. invoke casts them back by
 * variant, so the slot types must match the variant.
 */
package unnamed;

public final class SuspendableTask implements SuspendFunction2
{
    public final Object subject;
    public final Object detail;
    public final Object content;
    public final long primaryValue;
    public final long secondaryValue;
    public final FlowSource flowSource;
    public final byte variant;

    public SuspendableTask(FlowSource flowSource, ContentState state, ShapeSpec shape, long primaryValue, long secondaryValue, ComposableLambda composableLambda)
    {
        variant = 0;
        this.flowSource = flowSource;
        subject = state;
        detail = shape;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        content = composableLambda;
    }

    public SuspendableTask(ContentState state, ComposableLambda composableLambda, FlowSource flowSource, ShapeSpec shape, long primaryValue, long secondaryValue, int i)
    {
        variant = 1;
        this.flowSource = flowSource;
        subject = state;
        content = composableLambda;
        detail = shape;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    public SuspendableTask(UiNode layoutNode, String str, StyleSpec styleSpec, long primaryValue, long secondaryValue, FlowSource flowSource, int i)
    {
        variant = 2;
        this.flowSource = flowSource;
        subject = layoutNode;
        detail = str;
        content = styleSpec;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer;
        Object remembered;
        boolean result = false;
        switch (variant)
        {
            case 0:
                composer = (Composer) obj;
                int i = (Integer) obj2;
                // Bits 0 and 1 of the change mask decide whether to run: a mask of 2 gives false
                // here, a mask of 3 gives true, and shouldRun also gets bit 0.
                boolean flag = (i & 0x00000003) != 0x00000002;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun((i & 0x00000001), flag))
                {
                    result = composerImpl.isChanged(subject);
                    remembered = composerImpl.storedValue();
                    // The action is rebuilt when the subject changed or nothing is stored yet, and
                    // reused otherwise, so recomposition keeps the same action object.
                    if (result || remembered == ComposerHelper.EMPTY)
                    {
                        remembered = new PayloadWrapper((ContentState) subject, (byte) 13);
                        composerImpl.storeValue(remembered);
                    }
                    SuspendFunction1 function = (SuspendFunction1) remembered;
                    SurfaceRenderer.render(ModifierUtils.withAction(flowSource, function), (ShapeSpec) detail, primaryValue, secondaryValue, 0x0000000000000000, 0x0000000000000000, null, (ComposableLambda) content, composerImpl, 0x0000000000000000, 0x00000040);
                } else {
                    // When nothing needs to run, the group is skipped and the previous output
                    // stays.
                    composerImpl.skipGroup();
                }

                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                // Variants 1 and 2 pass a fixed update of 1 rather than the incoming mask.
                PanelContent.draw((ContentState) subject, (ComposableLambda) content, flowSource, (ShapeSpec) detail, primaryValue, secondaryValue, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                CoroutineBuilders.showText((UiNode) subject, (String) detail, (StyleSpec) content, primaryValue, secondaryValue, flowSource, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }
}
