/*
 * Draw step run through the shared INSTANCE. It reads an insertion, a change target and an anchor
 * from render slots 0, 1 and 2, resolves the insertion against the anchor and canvas, and lets the
 * change target apply the result.
 */
package unnamed;

public final class RenderPassTask extends DrawOperation
{
    public static final RenderPassTask INSTANCE = new RenderPassTask(0, 3, 1);

    @Override
    public final void execute(RenderScope renderScope, DrawContext drawContext, Canvas2 canvas, PaintStyle paintStyle, DrawArgs drawArgs)
    {
        Insertion insertion;
        ChangeTarget changeTarget;
        NodeAnchor anchor;

        insertion = (Insertion) renderScope.slot(0);
        anchor = (NodeAnchor) renderScope.slot(2);
        changeTarget = (ChangeTarget) renderScope.slot(1);

        changeTarget.apply(anchor, ChangeUtils.resolve(insertion, anchor, canvas, null), drawContext);
    }

    public RenderPassTask(int primary, int secondary, int tertiary)
    {
        super(primary, secondary, tertiary);
    }
}
