/*
 * Supplier whose create method returns a new object chosen by the kind byte. Kinds 0 to 9 build a
 * NumberedEntry, 10 and 11 a NumberedOption, 12 an EmptyEntry, 13 and 14 a TaggedEntry, 15 a
 * PlayerStateHolder, and 16 to 18 a TaggedOption. Kind 19 builds a LoudnessController, and any
 * other kind builds a bare ColorFilterSource.
 */
package unnamed;

public final class TypedFactory implements InstanceSupplier {
    public final byte kind;

    /**
     * Ignores its argument and always sets kind 19, so create on such an instance returns a
     * LoudnessController.
     */
    public TypedFactory(TypedFactory typedFactory) {
        this.kind = (byte) 19;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                // Across kinds 0 to 9, the second argument rises by one from 19 to 28, while the
                // first runs 44 to 50 and then 53, 61 and 63.
                return new NumberedEntry(44, (byte) 19);
            case 1:
                return new NumberedEntry(45, (byte) 20);
            case 2:
                return new NumberedEntry(46, (byte) 21);
            case 3:
                return new NumberedEntry(47, (byte) 22);
            case 4:
                return new NumberedEntry(48, (byte) 23);
            case 5:
                return new NumberedEntry(49, (byte) 24);
            case 6:
                return new NumberedEntry(50, (byte) 25);
            case 7:
                return new NumberedEntry(53, (byte) 26);
            case 8:
                return new NumberedEntry(61, (byte) 27);
            case 9:
                return new NumberedEntry(63, (byte) 28);
            case 10:
                return new NumberedOption(65, (byte) 1);
            case 11:
                return new NumberedOption(67, (byte) 0);
            case 12:
                return new EmptyEntry();
            case 13:
                return new TaggedEntry((byte) 7);
            case 14:
                return new TaggedEntry((byte) 11);
            case 15:
                return new PlayerStateHolder();
            case 16:
                return new TaggedOption((byte) 3);
            case 17:
                return new TaggedOption((byte) 4);
            case 18:
                return new TaggedOption((byte) 5);
            case 19:
                // Wraps a new ColorFilterSource built with the same arguments as the default
                // branch.
                return new LoudnessController(new ColorFilterSource((byte) 15, false));
            default:
                return new ColorFilterSource((byte) 15, false);
        }
    }

    /**
     * A kind outside 0 to 19, including a negative byte, falls through to the default branch.
     */
    public TypedFactory(byte b) {
        this.kind = b;
    }
}
