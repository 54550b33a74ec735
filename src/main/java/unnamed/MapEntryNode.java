/*
 * Read-only Map.Entry holding a key and a MapValue, plus red, left and right fields for linking
 * nodes, which this class never sets itself.
 */
package unnamed;

import java.util.Map;

public final class MapEntryNode implements Map.Entry, MapNode {
   public final Object key;
   public final MapValue value;
   public boolean red;
   public MapEntryNode left;
   public MapEntryNode right;

   public MapEntryNode(Object key, MapValue value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) other;
         // Key and value must be non-null, because equals and hashCode call methods on both.
         if (this.key.equals(entry.getKey())) {
            // Keys and values both match by equals, as Map.Entry requires, so hashCode stays
            // consistent with any other entry implementation.
            return this.value.equals(entry.getValue());
         }
      }
      return false;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // Uses the Map.Entry formula: key hash XOR value hash.
      return this.key.hashCode() ^ this.value.hashCode();
   }

   @Override
   public final Object setValue(Object newValue) {
      // Entries cannot be changed in place; both key and value are final.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final String toString() {
      return "Entry(key=" + this.key + ", value=" + this.value + ')';
   }
}
