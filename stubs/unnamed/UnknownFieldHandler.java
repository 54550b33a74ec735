// Stands in for kotlinx.serialization's UnknownFieldException, thrown for an element index that a generated serializer does not know, under the invented name UnknownFieldHandler.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class UnknownFieldHandler {
    private UnknownFieldHandler() {
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void reportUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
