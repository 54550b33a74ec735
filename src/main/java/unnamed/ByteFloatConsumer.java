/*
 * Applies a stored float to a target object, with the kind byte choosing which setter accept uses.
 */
package unnamed;

public final class ByteFloatConsumer implements ObjectConsumer, ObjectApplier {
   public final byte kind;
   public final float value;

   public ByteFloatConsumer(float value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void accept(Object obj) {
      byte kind = this.kind;
      float value = this.value;
      FloatPropertyTarget target = (FloatPropertyTarget)obj;
      // Kind 3 sets the float value; every other kind sets the default.
      switch (kind) {
         case 3:
            target.setFloatValue(value);
            return;
         default:
            target.setFloatDefault(value);
      }
   }

   @Override
   public final void apply(Object obj) {
      byte kind = this.kind;
      float value = this.value;
      FloatValueTarget target = (FloatValueTarget)obj;
      // Every kind calls the same setter, so kind does not change what apply does.
      switch (kind) {
         case 0:
            target.setFloat(value);
            return;
         case 1:
            target.setFloat(value);
            return;
         default:
            target.setFloat(value);
      }
   }
}
