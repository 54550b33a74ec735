/*
 * Operations on message objects: create one, merge from another message, a reader or a byte range,
 * make it immutable, check initialization, measure, write, hash and compare.
 */
package unnamed;

public interface MessageCodec {
    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    LiteMessage newInstance();

    int getSerializedSize(LiteMessage message);

    void writeTo(Object message, MediaControllerHolder output);

    int hashCode(LiteMessage message);

    void mergeFrom(Object message, MessageReader reader, ExtensionLookup extensions);

    void mergeFrom(Object message, byte[] data, int position, int limit, DecodeRegisters registers);

    boolean equals(LiteMessage message, LiteMessage other);
}
