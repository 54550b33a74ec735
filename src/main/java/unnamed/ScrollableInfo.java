/*
 * Adapts an lc3 state to ScrollbarSource. Positions are read from the state's h, i and j values,
 * scrolling is delegated to lc3.l, and the range comes from lazyAxis, a value derived from the
 * state in the constructor.
 */
package unnamed;

public final class ScrollableInfo implements ScrollbarSource {
    public final lc3 state;
    public final boolean isReversed;
    public final ik1 lazyAxis;

    public ScrollableInfo(lc3 lazyListState, boolean isReversed) {
        this.state = lazyListState;
        this.isReversed = isReversed;
        this.lazyAxis = u06.b(new LazyListStateLambda(lazyListState, (byte) 0));
    }

    @Override
    public final int getScrollPosition() {
        lc3 lazyListState = this.state;
        // j().i() packs two ints into one long. The low 32 bits are used when j().p is Vertical,
        // and the high 32 bits otherwise.
        return (int) (lazyListState.j().p == qk4.Vertical ? lazyListState.j().i() & 4294967295L : lazyListState.j().i() >> 32);
    }

    @Override
    public final float getScrollFraction() {
        lc3 lazyListState = this.state;
        // Returns index × 500 + offset. For example, index 3 with offset 120 gives 1620.
        return (float) ((lazyListState.h() * 500) + lazyListState.i());
    }

    @Override
    public final Object scrollTo(int totalScrollPosition, PlaybackActionTask playbackActionTask) {
        Object result = lc3.l(this.state, totalScrollPosition, playbackActionTask);
        // The suspension marker is passed through so the caller suspends, and any finished result
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }

    @Override
    public final int getMaxPosition() {
        lc3 lazyListState = this.state;
        return (-lazyListState.j().m) + lazyListState.j().q;
    }

    @Override
    public final float getCurrentPosition() {
        lc3 lazyListState = this.state;
        int firstVisibleItemIndex = lazyListState.h();
        int itemOffsetInPage = lazyListState.i();
        boolean isScrollForward = lazyListState.c();
        float currentPosition = (float) ((firstVisibleItemIndex * 500) + itemOffsetInPage);
        if (isScrollForward) {
            // Uses the same sum as getScrollFraction, plus 100 when c() is true, so 1620 becomes
            // 1720.
            currentPosition += 100.0f;
        }
        return currentPosition;
    }

    @Override
    public final xu0 getScrollRange() {
        boolean wrapContentMode = this.isReversed;
        ik1 lazyAxis = this.lazyAxis;
        if (wrapContentMode) {
            // The two bounds swap places when isReversed is set.
            return new xu0(((Number) lazyAxis.getValue()).intValue(), 1);
        }
        return new xu0(1, ((Number) lazyAxis.getValue()).intValue());
    }
}
