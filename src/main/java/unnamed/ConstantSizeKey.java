/*
 * Stateless key: equality checks only the other object's type and two identical constants, and
 * hashCode is constant.
 */
package unnamed;

public final class ConstantSizeKey {
    @Override
    public final boolean equals(Object other) {
        return (other instanceof ConstantSizeKey) && DpBounds.areEqual(150.0f, 150.0f);
    }

    @Override
    public final int hashCode() {
        return 1125515264;
    }
}
