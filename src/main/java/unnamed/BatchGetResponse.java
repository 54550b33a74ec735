/*
 * Holds a single list, libraryItems, with a static serializers array and a constructor that takes
 * a bitmask of which fields were supplied. Equality, hashing and toString all look only at that
 * list.
 */
package unnamed;

import java.util.List;

@wn5
public final class BatchGetResponse {

    public static final BatchGetResponseCompanion Companion = new BatchGetResponseCompanion();
    /**
     * One entry, built once in the static block from rd3.PUBLICATION and a StaticProvider tagged
     * 28.
     */
    public static final k93[] serializers;

    public final List libraryItems;

    static {
        StaticProvider provider = new StaticProvider((byte) 28);
        serializers = new k93[]{
                sz1.B(rd3.PUBLICATION, provider)
        };
    }

    public BatchGetResponse(int seen0, List libraryItems) {
        // Bit 0 of seen0 marks libraryItems as given; when it is clear, vy1.O gets seen0, the
        // required mask 1 and the value of e(), and the throw runs only if that call returns.
        if (1 != (seen0 & 1)) {
            vy1.O(seen0, 1, BatchGetResponseSerializer.INSTANCE.e());
            throw null;
        }
        this.libraryItems = libraryItems;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchGetResponse)) {
            return false;
        }
        BatchGetResponse o = (BatchGetResponse) other;
        if (!a13.x(this.libraryItems, o.libraryItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.libraryItems.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchGetResponse(libraryItems=" + this.libraryItems + ")";
    }
}
