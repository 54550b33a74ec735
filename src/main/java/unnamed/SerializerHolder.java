/*
 * serializer() returns the y43 held in ta6.a.
 */
package unnamed;

public final class SerializerHolder {
    public final y43 serializer() {
        return ta6.a;
    }
}
