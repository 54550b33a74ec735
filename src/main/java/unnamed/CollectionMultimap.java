/*
 * Base for a multimap whose data lives in a map from each key to a collection of values. The map,
 * key-set and values views are built on first request through createAsMap, createKeySet and
 * createValues, then cached in transient fields. createAsMap and createKeySet throw in this class,
 * so a subclass must override whichever views it uses. Lookups, removal, equality, hashing and
 * toString all go through asMap, so two multimaps are equal exactly when their maps are equal.
 * clear always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class CollectionMultimap {
   public transient Collection values;
   public transient Set keySet;
   public transient Collection entries;
   public transient Map map;

   public CollectionMultimap() {}

   public Map asMap() {
      Map result = this.map;
      // The first call stores the view, so later calls return the same instance.
      return result == null ? (this.map = this.createAsMap()) : result;
   }

   public void clear() {
      throw new UnsupportedOperationException();
   }

   public final boolean containsEntry(Object key, Object value) {
      Collection collection = (Collection) asMap().get(key);
      // A key with no collection yields false instead of a lookup on null.
      return collection != null && collection.contains(value);
   }

   public boolean containsValue(Object value) {
      for (Collection collection : (Collection<Collection>) asMap().values()) {
         if (collection.contains(value)) {
            return true;
         }
      }
      return false;
   }

   public abstract Iterator entryIterator();

   public Map createAsMap() {
      throw new AssertionError("should never be called");
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      if (object instanceof CollectionMultimap) {
         CollectionMultimap multimap = (CollectionMultimap) object;
         return asMap().equals(multimap.asMap());
      }
      return false;
   }

   public abstract Collection get2(Object key);

   public Collection createValues() {
      // Instances that are also en2 get an m3 view; all others get an l3 view.
      if (this instanceof en2) {
         return new m3(this, (byte) 0);
      }
      return new l3(this, (byte) 0);
   }

   public Set createKeySet() {
      throw new AssertionError("unreachable");
   }

   public Collection values2() {
      Collection result = this.values;
      return result == null ? (this.values = this.createValues()) : result;
   }

   @Override
   public final int hashCode() {
      return asMap().hashCode();
   }

   public Set keySet() {
      Set result = this.keySet;
      return result == null ? (this.keySet = this.createKeySet()) : result;
   }

   public boolean remove(Object key, Object value) {
      Collection collection = (Collection) asMap().get(key);
      // Returns false when the key is absent; otherwise the result is whatever the key's
      // collection reports for the removal.
      return collection != null && collection.remove(value);
   }

   @Override
   public final String toString() {
      return asMap().toString();
   }

   public abstract int size();

   public CollectionMultimap(int ignored) {}
}
