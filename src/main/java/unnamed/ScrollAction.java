/*
 * Runs one of four placements of target on the dt4 scope passed to b, chosen by the mode byte
 * fixed at construction, and always returns iu6.a.
 */
package unnamed;

public final class ScrollAction implements yg2 {

    public final byte mode;
    public final int offset;
    public final et4 target;

    public ScrollAction(et4 placeable, int scrollOffset, byte actionMode) {
        this.mode = actionMode;
        this.target = placeable;
        this.offset = scrollOffset;
    }

    @Override
    public Object b(Object param) {
        byte currentMode = this.mode;
        int currentOffset = this.offset;
        et4 targetPlaceable = this.target;
        iu6 unit = iu6.a;

        // Modes 0 and 1 negate offset and use it as the x or y argument of dt4.i; mode 2 passes
        // offset unnegated to dt4.t; any other value takes the default branch through g.
        switch (currentMode) {
            case 0:
                dt4 horizontalScope = (dt4) param;
                dt4.i(-currentOffset, 0, horizontalScope, targetPlaceable);
                return unit;
            case 1:
                dt4 verticalScope = (dt4) param;
                dt4.i(0, -currentOffset, verticalScope, targetPlaceable);
                return unit;
            case 2:
                dt4 stickyScope = (dt4) param;
                dt4.t(stickyScope, this.target, 0, this.offset, null, 12);
                return unit;
            default:
                dt4 layerScope = (dt4) param;
                layerScope.getClass();
                layerScope.g(targetPlaceable, -currentOffset, 0, 0.0f);
                return unit;
        }
    }
}
