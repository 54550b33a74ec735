/*
 * Holds text plus an escaped flag; a() always returns the raw text, while toString passes it
 * through t56.a when the flag is set. Equality needs the exact same class, equal flags and text
 * accepted by a13.x.
 */
package unnamed;

public final class EscapedString extends y33 {
   public final boolean escaped;
   public final String text;

   public EscapedString(String text, boolean escaped) {
      super();
      if (text == null) {
         // A null text raises NullPointerException before any field is set.
         throw null;
      }
      this.escaped = escaped;
      this.text = text.toString();
   }

   @Override
   public final String a() {
      return this.text;
   }

   @Override
   public final boolean equals(Object object) {
      if (this != object) {
         if (object != null) {
            Class<?> cls = object.getClass();
            if (EscapedString.class == cls) {
               EscapedString escapedString = (EscapedString) object;
               if (this.escaped == escapedString.escaped && a13.x(this.text, escapedString.text)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false; that is scaled by 31 and added to
      // the text's hash.
      int t = Boolean.hashCode(this.escaped) * 31;
      return this.text.hashCode() + t;
   }

   @Override
   public final String toString() {
      boolean escaped = this.escaped;
      String text = this.text;
      if (escaped) {
         StringBuilder sb = new StringBuilder();
         t56.a(sb, text);
         text = sb.toString();
      }
      return text;
   }
}
