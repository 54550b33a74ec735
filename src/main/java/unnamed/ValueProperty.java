/*
 * Property reference on the b25 base whose value comes from the stored target n. a() and get()
 * return the same thing.
 */
package unnamed;

public final class ValueProperty extends b25 implements w43 {
    public final byte kind;

    public ValueProperty(Object target, Class klazz, String name, String signature, int flags, byte kind) {
        super(target, klazz, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return get();
    }

    @Override
    public final q43 e() {
        // Calls getClass on u65.a, which throws if it is null, and then returns this object.
        u65.a.getClass();
        return this;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object target = this.n;
        switch (kind) {
            case (byte) 0:
                return ((b46) target).getValue();
            case (byte) 1:
                return ((b46) target).getValue();
            case (byte) 2:
                return ((b46) target).getValue();
            case (byte) 3:
                // Kind 3 returns the target's simple class name. Every other kind returns
                // b46.getValue(), so the target must be a b46.
                return target.getClass().getSimpleName();
            case (byte) 4:
                return ((b46) target).getValue();
            default:
                return ((b46) target).getValue();
        }
    }
}
