/*
 * Adds to androidx NestedScrollingParent2 an onNestedScroll overload that also takes a
 * NestedScrollView and a consumed array.
 */
package unnamed;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends NestedScrollingParent2 {
    void onNestedScroll(NestedScrollView scrollView, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
