/*
 * Modifier element carrying a shape and an elevation. b creates a new FractionalSizeModifier node
 * holding both values, and c copies them onto an existing node of that type, which it casts to.
 * equals compares shape by reference and elevation by value, and hashCode combines the same two
 * fields.
 */
package unnamed;

final class ShapeElement extends i54
{
    public final ShapeType shape;
    public final float elevation;
    
    public ShapeElement(final ShapeType shape, final float elevation) {
        super();
        this.shape = shape;
        this.elevation = elevation;
    }
    
    @Override
    public final ModifierNode b() {
        final FractionalSizeModifier fractionalSizeModifier = new FractionalSizeModifier();
        fractionalSizeModifier.shape = this.shape;
        fractionalSizeModifier.elevation = this.elevation;
        return fractionalSizeModifier;
    }
    
    @Override
    public final void c(final ModifierNode modifierNode) {
        final FractionalSizeModifier fractionalSizeModifier = (FractionalSizeModifier)modifierNode;
        fractionalSizeModifier.shape = this.shape;
        fractionalSizeModifier.elevation = this.elevation;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ShapeElement)) {
                return false;
            }
            final ShapeElement shapeElement = (ShapeElement)o;
            if (this.shape != shapeElement.shape) {
                return false;
            }
            // Float != means an elevation of NaN never equals another element's, so only the same
            // instance compares equal in that case.
            if (this.elevation != shapeElement.elevation) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.elevation) + this.shape.hashCode() * 31;
    }
}
