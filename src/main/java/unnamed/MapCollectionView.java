/*
 * Collection view over the values of a backing store: kind 0 wraps a MapStorage and any other kind
 * a SetStorage. Each method switches on kind to reach that store. Reads and removals go to the
 * store and additions are refused. Bulk removals fall back to AbstractCollection, which works
 * through iterator().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapCollectionView extends AbstractCollection implements Collection, ValueCollectionSource {
   /**
    * Chooses the backing type that source is cast to, so a kind and source that do not match fail
    * with ClassCastException on first use.
    */
   public final byte kind;
   public final Object source;

   public MapCollectionView(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final boolean add(Object element) {
      // Both branches throw, so no kind accepts single additions.
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      switch(this.kind) {
      case 0:
         // getClass() throws NullPointerException for a null argument before the
         // unsupported-operation error is raised.
         elements.getClass();
         throw new UnsupportedOperationException();
      default:
         // AbstractCollection.addAll calls add for each element, so a non-empty argument still
         // throws; an empty one returns false.
         return super.addAll(elements);
      }
   }

   @Override
   public final void clear() {
      switch(this.kind) {
      case 0:
         ((MapStorage)this.source).clear();
         break;
      default:
         ((SetStorage)this.source).clear();
      }

   }

   @Override
   public final boolean contains(Object element) {
      switch(this.kind) {
      case 0:
         // Both kinds look elements up by value through containsValue.
         return ((MapStorage)this.source).containsValue(element);
      default:
         return ((SetStorage)this.source).containsValue(element);
      }
   }

   @Override
   public final boolean isEmpty() {
      switch(this.kind) {
      case 0:
         return ((MapStorage)this.source).isEmpty();
      default:
         return super.isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      byte kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 0:
         MapStorage map = (MapStorage)source;
         map.getClass();
         return new MapIterator(map, (byte)2);
      default:
         SetStorage set = (SetStorage)source;
         // A new array of eight NodeFactory slots is built on every call, so no two iterators
         // share one.
         NodeSlot[] slots = new NodeSlot[8];

         for(int index = 0; index < 8; ++index) {
            slots[index] = new NodeFactory((byte)2);
         }

         return new ParallelIterator(set, slots);
      }
   }

   @Override
   public final boolean remove(Object element) {
      boolean removed = false;
      switch(this.kind) {
      case 0:
         MapStorage map = (MapStorage)this.source;
         // map.c() runs before the lookup, as it also does in removeAll and retainAll.
         map.c();
         int index = map.h(element);
         // h returns a negative index when the value is absent. Only the single index it returns
         // is removed, and true is reported only in that case.
         if (index >= 0) {
            map.k(index);
            removed = true;
         }

         return removed;
      default:
         return super.remove(element);
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((MapStorage)this.source).c();
         return super.removeAll(elements);
      default:
         return super.removeAll(elements);
      }
   }

   @Override
   public final boolean retainAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((MapStorage)this.source).c();
         return super.retainAll(elements);
      default:
         return super.retainAll(elements);
      }
   }

   @Override
   public final int size() {
      int size;
      switch(this.kind) {
      case 0:
         // Size is read directly from the store's counter field: u for a map, r for a set.
         size = ((MapStorage)this.source).u;
         break;
      default:
         size = ((SetStorage)this.source).r;
      }

      return size;
   }
}
