/*
 * Margin layout parameters that carry an extra flags byte and an order value. Only the copy
 * constructor from this same type brings order over. No constructor copies flags, and every other
 * constructor leaves order at zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public byte flags;
    public int order;

    public ExtendedMarginLayoutParams(ExtendedMarginLayoutParams source) {
        super(source);
        order = 0;
        order = source.order;
    }

    public ExtendedMarginLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
        order = 0;
    }

    public ExtendedMarginLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedMarginLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
