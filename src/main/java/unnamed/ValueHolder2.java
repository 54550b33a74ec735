/*
 * Holds one value and returns it from getValue; the getClass call throws on null.
 */
package unnamed;

public final class ValueHolder2 extends ValueBase {
    public final Object value;

    public ValueHolder2(Object value) {
        super();
        value.getClass();
        this.value = value;
    }

    @Override // unnamed.ValueBase
    public final Object getValue() {
        return value;
    }
}
