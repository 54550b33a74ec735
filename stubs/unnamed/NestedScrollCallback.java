// Stands in for androidx.core.view.NestedScrollingParent2 (the super-interface of NestedScrollingParent3).
package unnamed;

import androidx.core.view.NestedScrollingParent2;

public interface NestedScrollCallback extends NestedScrollingParent2 {
}
