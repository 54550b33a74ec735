/*
 * Per-class adapter lookup, able both to test for an adapter and to fetch one.
 */
package unnamed;

public interface TypeRegistry {
    RawMessageInfo getAdapter(Class cls);

    boolean hasAdapter(Class cls);
}
