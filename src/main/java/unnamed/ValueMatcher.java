/*
 * Tests a query against a value, and registers itself with a MatcherRegistry.
 */
package unnamed;

public interface ValueMatcher {
    boolean matches(Object query, Object value);
    void register(MatcherRegistry registry);
}
