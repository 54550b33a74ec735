/*
 * Reads a JSON object as a flat sequence of alternating keys and values, with each entry taking
 * two indexes. An even position yields the key text as a string node, and an odd position yields
 * the value stored under that key.
 */
package unnamed;

import java.util.List;

public final class KeyedSequence extends JsonTreeReader {
    public final List keys;
    public final int keyCount;
    public int position;

    public KeyedSequence(TaskState taskState, JsonObjectNode jsonObject, Clock3 descriptor) {
        descriptor.getClass();
        super(taskState, jsonObject, descriptor, null, 24);
        this.keys = CollectionHelpers.toList((Iterable) jsonObject.entries.keySet());
        // Twice the key count, for example 3 keys give indexes 0 through 5.
        this.keyCount = this.keys.size() << 1;
        // Starts at -1 so that the first nextElementIndex call returns 0.
        this.position = -1;
    }

    @Override
    public final JsonNode elementFor(String str) {
        str.getClass();
        // Relies on position having been set by nextElementIndex, so this must be called after it.
        if (this.position % 2 == 0) {
            // Reads the shared descriptor so its holder is initialized.
            PrimitiveDescriptor primitiveDescriptor = JsonPrimitives.descriptor;
            return new EscapedString(str, true);
        }
        return (JsonNode) MapLookup.getValue(str, this.content);
    }

    @Override
    public final String elementName(Clock3 descriptor, int i) {
        descriptor.getClass();
        // Halving maps both indexes of a pair to the same key, for example indexes 4 and 5 both
        // map to key 2.
        return (String) this.keys.get(i / 2);
    }

    @Override
    public final int nextElementIndex(Clock3 descriptor) {
        descriptor.getClass();
        int i = this.position;
        // Returns -1 once the last index has been handed out. With no keys, keyCount is 0, so the
        // first call already returns -1.
        if (i >= this.keyCount - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.position = i2;
        return i2;
    }

    @Override
    public final void endStructure(Clock3 descriptor) {
        descriptor.getClass();
    }
}
