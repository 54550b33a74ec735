/*
 * Modifier element that hands out the node its holder already has instead of building one. update
 * does nothing and equality is identity. The hash comes from the held node, so equal records
 * always share a hash.
 */
package unnamed;

public final class StateDelegateRecord extends ModifierNodeElement {
    public final NodeHolder holder;

    public StateDelegateRecord(NodeHolder holder) {
        this.holder = holder;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        return this.holder.node;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        ElementNode elementNode = (ElementNode) modifierNode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.holder.node.hashCode();
    }
}
