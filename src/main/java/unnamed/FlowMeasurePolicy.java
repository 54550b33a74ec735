/*
 * Measures two kinds of layout, chosen by orientation. Kind 0 stacks control groups: it measures
 * each non-transport group at full width, switches to compact sizes, then drops the accessory or
 * low-priority groups until the stack fits maxHeight, and hands every placeable to
 * ControlBarPlacement. Any other kind lays out required start and end slots plus an optional title
 * and extra slot in one row for SlotRowPlacement. measureSpacedWidth is the shared height sum.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FlowMeasurePolicy implements c74 {
    public static final FlowMeasurePolicy ROW = new FlowMeasurePolicy((byte) 0);
    public static final FlowMeasurePolicy COLUMN = new FlowMeasurePolicy((byte) 1);
    /**
     * 0 selects the control-group branch of b, and any other value selects the four-slot row
     * branch.
     */
    public final byte orientation;

    public FlowMeasurePolicy(byte orientation) {
        this.orientation = orientation;
    }

    // Outer padding plus each group's height and the spacing after every group but the first.
    public static final int measureSpacedWidth(MeasureScope scope, LinkedHashMap placeables, List groups, boolean compact) {
        // Padding is A0 of 8 (compact) or 16, doubled by the shift. For example, A0 returning 16
        // gives 32, and an empty group list returns just that.
        int padding = scope.A0(compact ? 8.0F : 16.0F) << 1;
        Iterator iterator = groups.iterator();
        int total = 0;
        while (iterator.hasNext()) {
            ControlGroup group = (ControlGroup) iterator.next();
            Placeable placeable = (Placeable) placeables.get(group);
            // A group with no placeable in the map counts as one row height, and b never puts
            // Transport in the map, so Transport is counted that way. Spacing is added for every
            // group except the one identical to zu0.u0(groups).
            total += (placeable != null ? placeable.n : scope.A0(compact ? ControlGroupDefaults.compactRowHeight : ControlGroupDefaults.rowHeight)) + (group == zu0.u0(groups) ? 0 : scope.A0(compact ? group.compactSpacing : group.spacing));
        }
        return padding + total;
    }

    public static final void placeCentered(int height, int x, dt4 scope, Placeable placeable) {
        // Example: a height of 100 and a placeable height of 40 give an offset of 30, and an odd
        // gap of 101 − 40 = 61 also rounds down to 30.
        scope.g(placeable, x, (height - placeable.n) / 2, 0.0F);
    }

    @Override
    public final MeasureResult b(MeasureScope scope, List measurables, long constraints) {
        byte orientation = this.orientation;
        fy1 alignmentLines = fy1.m;
        boolean compact = false;
        switch (orientation) {
            case (byte) 0:
                {
                    int maxWidth = j31.h(constraints);
                    int maxHeight = j31.g(constraints);
                    // The accessory is the first measurable of the slot list that zu0.u0 picks, or
                    // null when that slot is empty.
                    Measurable accessory = (Measurable) zu0.v0((List) zu0.u0(measurables));
                    // Each ControlGroup entry is paired with a slot list, and the loop keeps only
                    // groups whose slot has a first measurable. measurablesByGroup therefore maps
                    // only the present groups.
                    ArrayList groupSlots = zu0.T0(ControlGroup.entries, zu0.r0(measurables));
                    ArrayList presentSlots = new ArrayList<>();
                    int size = groupSlots.size();
                    int i = 0;
                    while (i < size) {
                        Object item = groupSlots.get(i);
                        i++;
                        jo4 slot = (jo4) item;
                        ControlGroup group = (ControlGroup) slot.m;
                        Measurable measurable = (Measurable) zu0.v0((List) slot.n);
                        jo4 present;
                        if (measurable != null) {
                            present = new jo4(group, measurable);
                        } else {
                            present = null;
                        }
                        if (present != null) {
                            presentSlots.add(present);
                        }
                    }
                    Map measurablesByGroup = cq3.P(presentSlots);
                    LinkedHashMap rowMeasurables = new LinkedHashMap<>();
                    Iterator iterator = measurablesByGroup.entrySet().iterator();
                    ControlGroup transport;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        transport = ControlGroup.Transport;
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // Transport stays out of the placeables used by the fit checks and is
                        // measured last at a fixed row height.
                        if ((ControlGroup) entry.getKey() != transport) {
                            rowMeasurables.put(entry.getKey(), entry.getValue());
                        }
                    }
                    LinkedHashMap itemTitleWidths = new LinkedHashMap<>(cq3.I(rowMeasurables.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) rowMeasurables.entrySet()) {
                        Object key = entry.getKey();
                        Measurable measurable = (Measurable) entry.getValue();
                        if (maxWidth < 0) {
                            hx2.a("width must be >= 0");
                        }
                        // Each remaining group is measured exactly maxWidth wide with unbounded
                        // height, and these placeables supply the heights for every
                        // measureSpacedWidth call below.
                        itemTitleWidths.put(key, measurable.B(k31.h(maxWidth, maxWidth, 0, Integer.MAX_VALUE)));
                    }
                    List keys = zu0.I0((Iterable) measurablesByGroup.keySet());
                    int accessoryHeight = scope.A0(ControlGroupDefaults.accessoryHeight);
                    // Switch to compact sizes when the regular layout does not fit.
                    if (measureSpacedWidth(scope, itemTitleWidths, keys, false) + (accessory != null ? accessoryHeight : 0) > maxHeight) {
                        compact = true;
                    }
                    // The accessory is kept only if it still fits at the sizes just chosen.
                    // Otherwise it is dropped and the priority pass below runs.
                    boolean showAccessory = accessory != null && measureSpacedWidth(scope, itemTitleWidths, keys, compact) + accessoryHeight <= maxHeight;
                    p65 visibleGroups = new p65();
                    visibleGroups.m = keys;
                    if (!showAccessory) {
                        // Add groups in priority order while they still fit.
                        visibleGroups.m = ey1.m;
                        Iterable priority = ControlGroupDefaults.groupPriority;
                        ArrayList candidates = new ArrayList<>();
                        for (Object group : priority) {
                            if (measurablesByGroup.containsKey((ControlGroup) group)) {
                                candidates.add(group);
                            }
                        }
                        int candidateCount = candidates.size();
                        int j = 0;
                        while (j < candidateCount) {
                            Object group = candidates.get(j);
                            j++;
                            List extended = zu0.I0(zu0.D0((ControlGroup) group, (Collection) visibleGroups.m));
                            if (!((Collection) visibleGroups.m).isEmpty() && measureSpacedWidth(scope, itemTitleWidths, extended, compact) > maxHeight) {
                                break;
                            }
                            visibleGroups.m = extended;
                        }
                    }
                    int usedHeight = measureSpacedWidth(scope, itemTitleWidths, (List) visibleGroups.m, compact);
                    Placeable accessoryPlaceable;
                    if (showAccessory) {
                        // visibleGroups still holds every key here, so usedHeight equals the value
                        // showAccessory tested and remaining is at least accessoryHeight. The
                        // accessory takes all of that remaining height.
                        int remaining = maxHeight - usedHeight;
                        if (!(maxWidth >= 0 && remaining >= 0)) {
                            hx2.a("width and height must be >= 0");
                        }
                        accessoryPlaceable = accessory.B(k31.h(maxWidth, maxWidth, remaining, remaining));
                    } else {
                        accessoryPlaceable = null;
                    }
                    int transportHeight = scope.A0(compact ? ControlGroupDefaults.compactRowHeight : ControlGroupDefaults.rowHeight);
                    Measurable transportMeasurable = (Measurable) cq3.H(transport, measurablesByGroup);
                    if (!(maxWidth >= 0 && transportHeight >= 0)) {
                        hx2.a("width and height must be >= 0");
                    }
                    Placeable transportPlaceable = transportMeasurable.B(k31.h(maxWidth, maxWidth, transportHeight, transportHeight));
                    return scope.O(maxWidth, maxHeight, alignmentLines, new ControlBarPlacement(accessoryPlaceable, compact, maxHeight, usedHeight, visibleGroups, scope, itemTitleWidths, transportPlaceable));
                }
            default:
                {
                    // Precondition: measurables must be an ArrayList of at least four slot lists,
                    // ordered start, title, end, extra. Anything else fails on the cast or the
                    // get.
                    ArrayList slots = (ArrayList) measurables;
                    List startSlot = (List) slots.get(0);
                    List titleSlot = (List) slots.get(1);
                    List endSlot = (List) slots.get(2);
                    List extraSlot = (List) slots.get(3);
                    int maxWidth = j31.h(constraints);
                    long looseConstraints = j31.a(0, 0, 0, 0, 10, constraints);
                    // Start and end are measured with constraints that j31.a derives from the
                    // incoming ones, and title and extra are optional.
                    Placeable start = ((Measurable) zu0.G0(startSlot)).B(looseConstraints);
                    Placeable end = ((Measurable) zu0.G0(endSlot)).B(looseConstraints);
                    Measurable titleMeasurable = (Measurable) zu0.v0(titleSlot);
                    Placeable title;
                    if (titleMeasurable != null) {
                        // Example: a maxWidth of 360 with a start 48 wide and an end 96 wide
                        // leaves 216 for the title. A negative remainder is clamped to 0.
                        int available = maxWidth - start.m - end.m;
                        title = titleMeasurable.B(k31.b(0, available < 0 ? 0 : available, 0, 0, 13));
                    } else {
                        title = null;
                    }
                    Measurable extraMeasurable = (Measurable) zu0.v0(extraSlot);
                    Placeable extra = extraMeasurable != null ? extraMeasurable.B(looseConstraints) : null;
                    // Row height comes from start and end only, so a taller title or extra is not
                    // counted.
                    int height = Math.max(start.n, end.n);
                    int spacing = scope.A0(8.0F);
                    return scope.O(maxWidth, height, alignmentLines, new SlotRowPlacement(start, end, maxWidth, title, extra, spacing, height));
                }
        }
    }
}
