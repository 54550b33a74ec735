/*
 * Holds one constant list of three integers: 2, 26 and 0, in that order.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class SupportedVersions {

   public static final List SUPPORTED_VERSIONS = CollectionsKt.listOf(new Integer[]{2, 26, 0});


}
