/*
 * Single-method callback taking a Scope, a float and a k51 and returning an Object.
 */
package unnamed;

public interface SuspendAction
{
    Object invoke(final Scope p0, final float p1, final k51 p2);
}
