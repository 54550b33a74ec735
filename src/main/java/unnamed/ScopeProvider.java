/*
 * Supplies a Scope on request through its single method.
 */
package unnamed;

public interface ScopeProvider {
    Scope provide();
}
