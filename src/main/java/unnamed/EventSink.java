/*
 * Callback interface that takes a qb2 event through onEvent and extends zi1.
 */
package unnamed;

public interface EventSink extends zi1 {
    void onEvent(qb2 qb2);
}
