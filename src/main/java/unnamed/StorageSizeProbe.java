/*
 * Measures a size, as a long, for the given Android Context.
 */
package unnamed;

import android.content.Context;

public interface StorageSizeProbe
{
    long measure(final Context context);
}
