/*
 * Returns the single shared PayloadSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider2 {

   public final Payload serializer() {
      return PayloadSerializer.INSTANCE;
   }

}
