/*
 * Base modifier element whose equality and hash come from seven ValueNodeData fields: start time,
 * end time, label, tag, bounds, color and weight. Both methods cast this object and the other one
 * to ValueNodeData, so subclasses must also be ValueNodeData or a ClassCastException follows.
 */
package unnamed;

abstract class ValueHolderBase<N extends NodeData> extends ModifierNodeElement {
    public ValueHolderBase() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ValueHolderBase)) return false;

        ValueHolderBase other = (ValueHolderBase) obj;
        return LongUtils.equalLongs(((ValueNodeData)this).startTime, ((ValueNodeData)other).startTime) &&
                LongUtils.equalLongs(((ValueNodeData)this).endTime, ((ValueNodeData)other).endTime) &&
                StringUtils.equalsNullable(((ValueNodeData)this).label, ((ValueNodeData)other).label) &&
                StringUtils.equalsNullable(((ValueNodeData)this).tag, ((ValueNodeData)other).tag) &&
                DpBounds.equalBounds(((ValueNodeData)this).bounds, ((ValueNodeData)other).bounds) &&
                DpBounds.equalBounds(((ValueNodeData)this).color, ((ValueNodeData)other).color) &&
                DpBounds.equalBounds(((ValueNodeData)this).weight, ((ValueNodeData)other).weight);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, with 31 as the multiplier. A
        // field added to one of the two methods needs adding to the other so that equal objects
        // hash alike.
        int result = HashUtils.mix(Long.hashCode(((ValueNodeData)this).startTime) * 31, 31, ((ValueNodeData)this).endTime);
        result = (((ValueNodeData)this).label.hashCode() + result) * 31;
        result = (((ValueNodeData)this).tag.hashCode() + result) * 31;
        result = HashUtils.mixWith(((ValueNodeData)this).bounds, result, 31);
        result = HashUtils.mixWith(((ValueNodeData)this).color, result, 31);
        return Float.hashCode(((ValueNodeData)this).weight) + result;
    }
}
