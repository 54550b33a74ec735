/*
 * Implements b for yg2 by placing the stored placeables through the dt4 scope with 0 and 0.0f as
 * fixed arguments. It walks leadingItems before trailingItems and returns iu6.a.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemsLayoutBlock implements yg2 {
    public final ArrayList leadingItems;
    public final int startOffset;
    public final int spacing;
    public final ArrayList trailingItems;

    public ItemsLayoutBlock(int startOffset, int spacing, ArrayList leadingItems, ArrayList trailingItems) {
        this.leadingItems = leadingItems;
        this.startOffset = startOffset;
        this.spacing = spacing;
        this.trailingItems = trailingItems;
    }

    @Override
    public final Object b(Object obj) {
        dt4 scope = (dt4) obj;
        // Leading items all share one offset; trailing items are stacked one after another below them.
        ArrayList leadingItems = this.leadingItems;
        int size = leadingItems.size();
        int position = this.startOffset;
        for (int index = 0; index < size; index++) {
            et4 placeable = (et4) leadingItems.get(index);
            scope.g(placeable, 0, position, 0.0f);
        }
        // Example: startOffset 10, spacing 4 and trailing n values 20 and 30 give positions 14 and
        // 34; an empty trailing list places nothing after the leading items.
        int nextItemPosition = position + this.spacing;
        ArrayList trailingItems = this.trailingItems;
        int size2 = trailingItems.size();
        for (int index = 0; index < size2; index++) {
            et4 placeable = (et4) trailingItems.get(index);
            scope.g(placeable, 0, nextItemPosition, 0.0f);
            nextItemPosition = placeable.n + nextItemPosition;
        }
        return iu6.a;
    }
}
