/*
 * Measures every child with the same incoming constraints and sizes the layout to the largest
 * child width and the largest child height. Each intrinsic query likewise returns the largest
 * value among the children, or 0 when there are none. measure also publishes the packed size to
 * layoutState's state. A lookahead pass always publishes it and sets hasMeasured, and a regular
 * pass publishes it only while no lookahead pass has run yet, so once one has, lookahead sizes
 * win.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxIntrinsicMeasurePolicy implements MeasurePolicy {

    public final StateHolder layoutState;
    /**
     * Set by the first lookahead pass and never cleared in this class.
     */
    public boolean hasMeasured;

    public MaxIntrinsicMeasurePolicy(StateHolder stateHolder) {
        this.layoutState = stateHolder;
    }

    /**
     * The first child's width at height i seeds the running maximum, and the loop ends after the
     * last index. For example, widths 40, 90 and 60 give 90.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int iMaxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        int iSize = list.size() - 1;
        if (1 <= iSize) {
            int iMaxIntrinsicWidth2 = iMaxIntrinsicWidth;
            int i2 = 1;
            while (true) {
                Measurable measurable2 = (Measurable) list.get(i2);
                int iMaxIntrinsicWidth3 = measurable2.maxIntrinsicWidth(i);
                int i3 = iMaxIntrinsicWidth3 > iMaxIntrinsicWidth2 ? iMaxIntrinsicWidth3 : iMaxIntrinsicWidth2;
                if (i2 == iSize) {
                    return i3;
                }
                i2++;
                iMaxIntrinsicWidth2 = i3;
            }
        }
        return iMaxIntrinsicWidth;
    }


    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {

        StateFactory stateFactory = this.layoutState.state;

        List list2 = list;
        List measures = new ArrayList(list2.size());
        int size = list2.size();
        int maxWidth = 0;
        int maxHeight = 0;

        for(int i = 0; i < size; ++i) {
            Object value1 = list2.get(i);
            Measurable measurable = (Measurable)value1;
            // Every child receives the incoming constraints j unchanged.
            Placeable placeable = measurable.measure(j);
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);
            measures.add(placeable);
        }
        boolean lookingAhead = measureScope.isLookingAhead();
        // Width is packed into the upper 32 bits, height into the lower 32 bits.
        if (lookingAhead) {
            this.hasMeasured = true;

            // The height is masked so that its sign bits cannot spill into the width half. For
            // example, width 100 and height 50 pack to 429496729650.
            stateFactory.setValue(new Constraints((long) maxWidth << 32 | maxHeight & 0xFFFFFFFFL));
        }
        else if (!this.hasMeasured) {
            stateFactory.setValue(new Constraints((long) maxWidth << 32 | maxHeight & 0xFFFFFFFFL));
        }

        PlaceableArray array = new PlaceableArray(measures, (byte) 1);

        return measureScope.layout(maxWidth, maxHeight, EmptyMaps.EMPTY, array);
    }

    /**
     * Uses the same running maximum as maxIntrinsicWidth, applied to the children's max intrinsic
     * heights at width i.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int iMaxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        int iSize = list.size() - 1;
        if (1 <= iSize) {
            int i2 = 1;
            int iMaxIntrinsicHeight2 = iMaxIntrinsicHeight;
            while (true) {
                Measurable measurable2 = (Measurable) list.get(i2);
                int iMaxIntrinsicHeight3 = measurable2.maxIntrinsicHeight(i);
                int i3 = iMaxIntrinsicHeight3 > iMaxIntrinsicHeight2 ? iMaxIntrinsicHeight3 : iMaxIntrinsicHeight2;
                if (i2 == iSize) {
                    return i3;
                }
                i2++;
                iMaxIntrinsicHeight2 = i3;
            }
        }
        return iMaxIntrinsicHeight;
    }

    /**
     * Returns the largest of the children's maxIntrinsicBaseline values, using the same running
     * maximum.
     */
    @Override
    public final int maxIntrinsicBaseline(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int iMaxIntrinsicBaseline = measurable.maxIntrinsicBaseline(i);
        int iSize = list.size() - 1;
        if (1 <= iSize) {
            int i2 = 1;
            int iMaxIntrinsicBaseline2 = iMaxIntrinsicBaseline;
            while (true) {
                Measurable measurable2 = (Measurable) list.get(i2);
                int iMaxIntrinsicBaseline3 = measurable2.maxIntrinsicBaseline(i);
                int i3 = iMaxIntrinsicBaseline3 > iMaxIntrinsicBaseline2 ? iMaxIntrinsicBaseline3 : iMaxIntrinsicBaseline2;
                if (i2 == iSize) {
                    return i3;
                }
                i2++;
                iMaxIntrinsicBaseline2 = i3;
            }
        }
        return iMaxIntrinsicBaseline;
    }

    /**
     * Returns the largest of the children's maxIntrinsicLineHeight values, with 0 when there are
     * no children.
     */
    @Override
    public final int maxIntrinsicLineHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int iMaxIntrinsicLineHeight = measurable.maxIntrinsicLineHeight(i);
        int iSize = list.size() - 1;
        if (1 <= iSize) {
            int i2 = 1;
            int iMaxIntrinsicLineHeight2 = iMaxIntrinsicLineHeight;
            while (true) {
                Measurable measurable2 = (Measurable) list.get(i2);
                int iMaxIntrinsicLineHeight3 = measurable2.maxIntrinsicLineHeight(i);
                int i3 = iMaxIntrinsicLineHeight3 > iMaxIntrinsicLineHeight2 ? iMaxIntrinsicLineHeight3 : iMaxIntrinsicLineHeight2;
                if (i2 == iSize) {
                    return i3;
                }
                i2++;
                iMaxIntrinsicLineHeight2 = i3;
            }
        }
        return iMaxIntrinsicLineHeight;
    }
}
