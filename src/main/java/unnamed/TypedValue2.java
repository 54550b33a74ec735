/*
 * Immutable pair of a value descriptor and a count, plus one shared DefaultsHolder created at
 * class load.
 */
package unnamed;

public final class TypedValue2 {
    public static final DefaultsHolder defaultValue = new DefaultsHolder((byte) 20);
    public final ValueDescriptor descriptor;
    public final int count;

    public TypedValue2(ValueDescriptor descriptor, int count) {
        this.descriptor = descriptor;
        this.count = count;
    }
}
