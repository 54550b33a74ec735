/*
 * Stores the arguments of one ObjectsCompose.ThemedSurface call so it can be run again later. The
 * constructor copies them into fields, and l re-invokes ThemedSurface with those fields, casting
 * its first argument to q01 and ignoring its second.
 */
package unnamed;

public final class ComposableInvoker implements mh2 {
    public final boolean reversed;
    public final yg2 callback;
    public final FlowSource modifier;
    public final kz0 content;
    public final boolean enabled;
    public final ItemState state;
    public final short flags;
    private final int fullFlags;
    public final byte mode;

    public ComposableInvoker(boolean reversed, yg2 callback, FlowSource modifier, kz0 content, boolean enabled, ItemState itemState, int flags, int mode) {
        this.reversed = reversed;
        this.callback = callback;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.state = itemState;
        // The public flags field is narrowed to a short and mode to a byte; fullFlags keeps every bit of flags.
        this.flags = (short) flags;
        this.fullFlags = flags;
        this.mode = (byte) mode;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // Bit 0 of the flag word is forced on (fullFlags | 1) and the result goes through
        // CoroutineSingletons2.W before the call. Because the wide fullFlags is used here rather
        // than the narrowed flags field, bits above 16 still reach ThemedSurface.
        ObjectsCompose.ThemedSurface(this.reversed, this.callback, this.modifier, this.content, this.enabled, this.state, (q01) obj, CoroutineSingletons2.W(this.fullFlags | 1), this.mode);
        return iu6.a;
    }
}
