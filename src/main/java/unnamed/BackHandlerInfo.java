/*
 * Value object pairing an owner with a long key; equality and hashing use both fields, so two
 * instances with equal owners and the same key are interchangeable as map or set keys.
 */
package unnamed;

public final class BackHandlerInfo extends rb4 {
   public final Object owner;
   public final long compositeKey;

   public BackHandlerInfo(long compositeKey, Object owner) {
      this.owner = owner;
      this.compositeKey = compositeKey;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BackHandlerInfo) {
            BackHandlerInfo info = (BackHandlerInfo)other;
            // owner must be non-null, or equals and hashCode throw NullPointerException.
            if (this.owner.equals(info.owner) && this.compositeKey == info.compositeKey) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // 31 times the owner hash plus the key hash; for example, owner hash 2 and key 5 give 62 + 5
      // = 67.
      int hash = this.owner.hashCode() * 31;
      return Long.hashCode(this.compositeKey) + hash;
   }

   @Override
   public final String toString() {
      return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
   }
}
