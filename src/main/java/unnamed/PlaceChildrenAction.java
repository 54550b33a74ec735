/*
 * Places the placeables from startIndex up to endIndex in a dt4 scope. Each child's cross position
 * comes from its own lc5 alignment when its parent data carries one, else from arrangement.d, plus
 * a shared base offset. Its other coordinate is read from spacing.
 */
package unnamed;

public final class PlaceChildrenAction implements yg2 {
    public final int[] offsets;
    public final int index;
    public final int startIndex;
    public final int endIndex;
    public final Placeable[] placeables;
    public final va2 arrangement;
    public final int crossAxisSize;
    public final u63 layoutDirection;
    public final int[] spacing;

    public PlaceChildrenAction(int[] offsets, int index, int startIndex, int endIndex, Placeable[] placeables, va2 arrangement, int crossAxisSize, u63 layoutDirection, int[] spacing) {
        this.offsets = offsets;
        this.index = index;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.placeables = placeables;
        this.arrangement = arrangement;
        this.crossAxisSize = crossAxisSize;
        this.layoutDirection = layoutDirection;
        this.spacing = spacing;
    }

    @Override
    public final Object b(Object obj) {
        dt4 scope = (dt4) obj;
        int[] offsets = this.offsets;
        // The base offset is offsets[index] when offsets is given, and 0 otherwise.
        int baseOffset = offsets != null ? offsets[this.index] : 0;
        int i;
        int first = i = this.startIndex;
        // An endIndex that is not above startIndex places nothing.
        for (; i < this.endIndex; i++) {
            Placeable placeable = this.placeables[i];
            placeable.getClass();
            Object parentData = placeable.G();
            lc5 data;
            if (parentData instanceof lc5) {
                data = (lc5) parentData;
            } else {
                data = null;
            }
            z03 alignment;
            if (data == null || (alignment = data.c) == null) {
                alignment = this.arrangement.d;
            }
            int measuredSize = placeable.X();
            int position = alignment.y(this.crossAxisSize, measuredSize, this.layoutDirection) + baseOffset;
            // spacing is indexed from 0 at startIndex, so it needs at least endIndex − startIndex
            // entries. For example, startIndex 3 and endIndex 5 read spacing[0] and spacing[1].
            dt4.i(this.spacing[i - first], position, scope, placeable);
        }
        return Unit.a;
    }
}
