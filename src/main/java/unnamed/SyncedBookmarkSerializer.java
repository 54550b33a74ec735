/*
 * kotlinx.serialization serializer for SyncedBookmark with six elements in fixed index order:
 * file, time, title, kind, addedAt, changedAt. The static descriptor is shared by every call, and
 * its indices must match childSerializers, the switch in deserialize and the writes in serialize.
 * deserialize accepts elements in any order and records which ones arrived in a bitmask passed to
 * the SyncedBookmark constructor; serialize always writes the four required elements and may skip
 * title and kind.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.LongCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SyncedBookmarkSerializer implements ObjectSerializer {
    public static final SyncedBookmarkSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final SyncedBookmarkSerializer syncedBookmarkSerializer = new SyncedBookmarkSerializer();
        INSTANCE = syncedBookmarkSerializer;
        // The element count 6 must equal the number of addElement calls that follow.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("voice.core.foldersync.SyncedBookmark", syncedBookmarkSerializer, 6);
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = pluginGeneratedSerialDescriptor;
        pluginGeneratedSerialDescriptor2.addElement("file", false);
        pluginGeneratedSerialDescriptor2.addElement("time", false);
        // true registers title, and kind below, as optional, so input may omit them; the other
        // four elements are required.
        pluginGeneratedSerialDescriptor2.addElement("title", true);
        pluginGeneratedSerialDescriptor2.addElement("kind", true);
        pluginGeneratedSerialDescriptor2.addElement("addedAt", false);
        pluginGeneratedSerialDescriptor2.addElement("changedAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final Lazy[] array = SyncedBookmark.childSerializers;
        // Order matches the descriptor: int file, long time, nullable string title, the lazily
        // created kind serializer from SyncedBookmark, then two longs.
        return new KSerializer[] {
                (KSerializer)BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE),
                (KSerializer)BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE),
                (KSerializer)BuiltinSerializersKt.getNullable(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)),
                (KSerializer)array[3].getValue(),
                (KSerializer)BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE),
                (KSerializer)BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = SyncedBookmarkSerializer.descriptor;
        // Every beginStructure here is closed by endStructure on the same descriptor once the loop
        // ends.
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        final Lazy[] array = SyncedBookmark.childSerializers;
        boolean reading = true;
        int file = 0;
        long time = 0L;
        long addedAt = 0L;
        long changedAt = 0L;
        String title = null;
        BookmarkKind kind = null;
        // one bit per element that was read
        int mask = 0;
        // Bits per index: file 1, time 2, title 4, kind 8, addedAt 16, changedAt 32. Example:
        // input with every element except title and kind yields 1 + 2 + 16 + 32 = 51.
        while (reading) {
            // decodeElementIndex returns the next index present in the input, or -1 at the end;
            // formats may deliver elements in any order.
            final int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                default: {
                    // Any index other than -1 to 5 goes to UnknownFieldHandler.throwUnknownField,
                    // and deserialize then returns null without reaching endStructure.
                    UnknownFieldHandler.throwUnknownField(index);
                    return null;
                }
                case -1: {
                    reading = false;
                    continue;
                }
                case 5: {
                    changedAt = composite.decodeLongElement(descriptor, 5);
                    mask |= 32;
                    continue;
                }
                case 4: {
                    addedAt = composite.decodeLongElement(descriptor, 4);
                    mask |= 16;
                    continue;
                }
                case 3: {
                    // The kind decoded so far is passed as the previous value argument of
                    // decodeSerializableElement.
                    kind = (BookmarkKind)composite.decodeSerializableElement(descriptor, 3, (KSerializer)array[3].getValue(), kind);
                    mask |= 0x8;
                    continue;
                }
                case 2: {
                    // An explicit null in the input still sets bit 4 while leaving title null.
                    title = (String)composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer)BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), title);
                    mask |= 4;
                    continue;
                }
                case 1: {
                    time = composite.decodeLongElement(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                case 0: {
                    file = composite.decodeIntElement(descriptor, 0);
                    mask |= 1;
                    continue;
                }
            }
        }
        composite.endStructure(descriptor);
        // The mask goes first; absent numeric elements stay 0 and an absent title stays null.
        return new SyncedBookmark(mask, file, time, title, kind, addedAt, changedAt);
    }

    @Override
    public final void serialize(Encoder encoder, final Object o) {
        final SyncedBookmark bookmark = (SyncedBookmark)o;
        // getClass() throws NullPointerException on a null bookmark before any output is written.
        bookmark.getClass();
        final SerialDescriptor descriptor = SyncedBookmarkSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        final Lazy[] array = SyncedBookmark.childSerializers;
        int file = bookmark.file;
        BookmarkKind kind = bookmark.kind;
        final String title = bookmark.title;
        // Required elements are written unconditionally in index order, with the optional title
        // and kind placed between time and addedAt.
        composite.encodeIntElement(descriptor, 0, file);
        composite.encodeLongElement(descriptor, 1, bookmark.time);
        // A null title is left out unless the encoder asks for defaults (shouldEncodeElementDefault).
        if(composite.shouldEncodeElementDefault(descriptor, 2) || title != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, (KSerializer)BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), title);
        }
        // A kind equal to BookmarkKind.Note is left out under the same condition. On reading,
        // deserialize then passes null for kind with bit 8 clear.
        if(composite.shouldEncodeElementDefault(descriptor, 3) || kind != BookmarkKind.Note) {
            composite.encodeSerializableElement(descriptor, 3, (KSerializer)array[3].getValue(), kind);
        }
        composite.encodeLongElement(descriptor, 4, bookmark.addedAt);
        composite.encodeLongElement(descriptor, 5, bookmark.changedAt);
        // Closes the structure opened by beginStructure; it must follow every element write.
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The one static descriptor serves both encoding and decoding.
        return descriptor;
    }
}
