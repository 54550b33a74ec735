/*
 * kotlinx.serialization serializer for SyncFile, whose single element "books" is a map handled by
 * the first lazily created serializer in SyncFile.CHILD_SERIALIZERS. deserialize reads elements
 * until the decoder signals the end, and records which elements it saw. serialize always writes
 * books.
 */
package unnamed;

import java.util.Map;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SyncFileSerializer implements ObjectSerializer {
    public static final SyncFileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SyncFileSerializer syncFileSerializer = new SyncFileSerializer();
        INSTANCE = syncFileSerializer;
        // Sets the serial name and one element; the false passed to addElement marks books as not
        // optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("voice.core.foldersync.SyncFile", syncFileSerializer, 1);
        generatedDescriptor.addElement("books", false);
        descriptor = generatedDescriptor;
    }

    @Override // unnamed.ObjectSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) SyncFile.CHILD_SERIALIZERS[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Object books = null;
        SerialDescriptor descriptor = SyncFileSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = SyncFile.CHILD_SERIALIZERS;
        int running = 1;
        int seenFields = 0;
        // Index -1 ends the loop. Index 0 decodes books, passing the previous value to the
        // decoder, and sets bit 1 of seenFields. Any other index is reported, and null is returned
        // without calling endStructure.
        while (running != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index == -1) {
                running = 0;
            } else if (index == 0) {
                books = compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), books);
                seenFields |= 1;
            } else {
                UnknownFieldHandler.reportUnknownIndex(index);
                return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // With no books element, seenFields stays 0 and SyncFile receives that mask with a null
        // map.
        return new SyncFile(seenFields, (Map) books);
    }

    @Override // unnamed.ObjectSerializer
    public final void serialize(Encoder encoder, Object value) {
        SyncFile syncFile = (SyncFile) value;
        syncFile.getClass();
        SerialDescriptor descriptor = SyncFileSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeSerializableElement(descriptor, 0, (KSerializer) SyncFile.CHILD_SERIALIZERS[0].getValue(), syncFile.books);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
