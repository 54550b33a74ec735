/*
 * Encodes and decodes AudiobookshelfLoginDestination values as a three-element structure of
 * origin, renew and trackingName. The static descriptor names the elements in index order, and
 * serialize and deserialize address them by the same indices 0, 1 and 2, so all three must stay
 * aligned. The origin serializer comes lazily from AudiobookshelfLoginDestination.serializers[0]
 * and is shared by childSerializers, serialize and deserialize. deserialize accepts elements in
 * any order until the decoder reports the end, then passes a bitmask of the elements it saw to the
 * destination's constructor.
 */
package unnamed;

public final class AudiobookshelfLoginDestinationSerializer implements GeneratedSerializer {
    public static final AudiobookshelfLoginDestinationSerializer INSTANCE = new AudiobookshelfLoginDestinationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 3 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor descriptor_
            = new PluginGeneratedSerialDescriptor("voice.navigation.Destination.AudiobookshelfLogin",
                INSTANCE, 3);
        // The flag marks whether an element may be absent: origin is required, while renew and
        // trackingName may be left out, which matches serialize skipping them when they hold false
        // or "AudiobookshelfLogin".
        descriptor_.addElement("origin", false);
        descriptor_.addElement("renew", true);
        descriptor_.addElement("trackingName", true);
        descriptor = descriptor_;
    }

    @Override
    public final Payload[] childSerializers() {
        return new Payload[]{
                (Payload) AudiobookshelfLoginDestination.serializers[0].getValue(),
                BooleanSerializer.INSTANCE,
                StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AudiobookshelfLoginDestinationSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = AudiobookshelfLoginDestination.serializers;
        boolean loop = true;
        // Each decoded element sets one bit: origin 1, renew 2, trackingName 4. For example, input
        // holding origin and trackingName yields 5, and that mask goes to the constructor along
        // with the values.
        int seenElements = 0;
        boolean renew = false;
        LoginOrigin origin = null;
        String trackingName = null;

        while (loop) {
            int idx = compositeDecoder.decodeElementIndex(descriptor);
            switch (idx) {
                // An index of -1 means the decoder has no more elements.
                case -1:
                    loop = false;
                    break;
                case 0:
                    origin = (LoginOrigin) compositeDecoder.decodeSerializableElement(descriptor, 0,
                            (Payload) serializers[0].getValue(), origin);
                    seenElements |= 1;
                    break;
                case 1:
                    renew = compositeDecoder.decodeBooleanElement(descriptor, 1);
                    seenElements |= 2;
                    break;
                case 2:
                    trackingName = compositeDecoder.decodeStringElement(descriptor, 2);
                    seenElements |= 4;
                    break;
                default:
                    // An index outside 0 to 2 goes to UnknownFieldHandler, and if that returns,
                    // deserialize yields null.
                    UnknownFieldHandler.handleUnknown(idx);
                    return null;
            }
        }

        compositeDecoder.endStructure(descriptor);
        return new AudiobookshelfLoginDestination(seenElements, origin, renew, trackingName);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AudiobookshelfLoginDestination destination = (AudiobookshelfLoginDestination) value;
        SerialDescriptor descriptor = AudiobookshelfLoginDestinationSerializer.descriptor;
        Encoder compositeEncoder = encoder.beginStructure(descriptor);
        Payload nested = (Payload) AudiobookshelfLoginDestination.serializers[0].getValue();
        LoginOrigin origin = destination.origin;
        String trackingName = destination.trackingName;
        boolean renew = destination.renew;
        compositeEncoder.encodeSerializableElement(descriptor, 0, nested, origin);
        // A false renew is written only when the encoder asks for default values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || renew) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, renew);
        }
        // trackingName is omitted when it equals "AudiobookshelfLogin", unless the encoder asks
        // for default values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor)
                || !Intrinsics.areEqual(trackingName, "AudiobookshelfLogin")) {
            compositeEncoder.encodeStringElement(descriptor, 2, trackingName);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
