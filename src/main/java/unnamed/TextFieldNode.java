/*
 * Modifier node holding three spring specs; it supplies itself as parent data and ignores both
 * apply arguments.
 */
package unnamed;

public final class TextFieldNode extends ModifierNode implements ParentDataProvider {
    public SpringSpec enterSpec;
    public SpringSpec placementSpec;
    public SpringSpec exitSpec;

    @Override // unnamed.ParentDataProvider
    public final Object apply(TransformContext transformContext, Object obj) {
        return this;
    }
}
