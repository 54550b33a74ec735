/*
 * Picks a scroll delegate for a NestedScrollView by API level: a ModernScrollDelegate on SDK 35
 * and above, otherwise a LockObject built with 6.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    public final ScrollDelegate delegate;

    public NestedScrollHelper(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.delegate = new ModernScrollDelegate(nestedScrollView);
        } else {
            this.delegate = new LockObject((byte) 6);
        }
    }
}
