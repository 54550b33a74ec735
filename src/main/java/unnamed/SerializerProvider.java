/*
 * Returns PayloadSerializer.INSTANCE as this type's serializer.
 */
package unnamed;

public final class SerializerProvider {
    public final Payload serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
