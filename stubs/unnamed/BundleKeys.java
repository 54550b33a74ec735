// Stands in for Media3's androidx.media3.common.util.Util (its static fields, read to run its class init).
package unnamed;

import androidx.media3.common.util.Util;

public final class BundleKeys {
    private BundleKeys() {}

    public static final String DESCRIPTION = Util.DEVICE_DEBUG_INFO;
}
