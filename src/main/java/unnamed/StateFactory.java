/*
 * Builds an o52 from a value and an lk4 scope.
 */
package unnamed;

public interface StateFactory {
    o52 create(final Object value, final lk4 scope);
}
