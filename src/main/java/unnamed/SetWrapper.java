/*
 * A SetBase whose equals and hashCode come from the CollectionHelpers set routines, so it compares
 * as a Set.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends SetBase implements Set {
   @Override
   public final boolean equals(Object other) {
      return CollectionHelpers.setEquals(this, other);
   }

   @Override
   public final int hashCode() {
      return CollectionHelpers.setHashCode(this);
   }

   public SetWrapper(Object obj, byte b) {
      super(obj, b);
   }
}
