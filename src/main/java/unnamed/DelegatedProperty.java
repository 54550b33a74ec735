/*
 * Holds a receiver and owner metadata through x84; invoke and get both return getValue() of the
 * receiver cast to f94, and computeReflected returns this object.
 */
package unnamed;

public final class DelegatedProperty extends x84 implements w43 {
    @Override
    public final Object invoke() {
        return this.get();
    }

    @Override
    public final q43 computeReflected() {
        u65.a.getClass();
        return this;
    }

    @Override
    public final Object get() {
        return ((f94)this.receiver).getValue();
    }

    public DelegatedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
