/*
 * Captured call to TextRenderer.render. The constructor stores every argument, and invoke replays
 * them with the Composer it is given and returns Unit. The change flags passed on come from the
 * stored flags, not from the int given to invoke.
 */
package unnamed;

import java.util.Map;

public final class StateWriter implements SuspendFunction2
{
    public final TextSource text;
    public final Map extras;
    public final SuspendFunction1 callback;
    public final TextOptions options;
    public final long primaryValue;
    public final long secondaryValue;
    public final long tertiaryValue;
    public final long quaternaryValue;
    public final byte mode;
    public final boolean active;
    public final int limit;
    public final boolean toggled;
    public final FlowSource scope;
    public final int flags;
    public final int extraFlags;

    public StateWriter(TextSource text, FlowSource flowSource, long primaryValue, long secondaryValue, long tertiaryValue, long quaternaryValue, int mode, boolean active, int limit, int toggled, Map map, SuspendFunction1 function, TextOptions options, int flags, int extraFlags)
    {
        this.text = text;
        this.scope = flowSource;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.quaternaryValue = quaternaryValue;
        // Narrowed to a byte, so only values from -128 to 127 survive; 300 would be stored as 44.
        this.mode = (byte) mode;
        this.active = active;
        this.limit = limit;
        // Any nonzero int counts as true and is passed on as 1, so 2 becomes 1.
        this.toggled = toggled != 0;
        this.extras = map;
        this.callback = function;
        this.options = options;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on before ChangedFlags.update, whatever flags held.
        TextRenderer.render(text, scope, primaryValue, secondaryValue, tertiaryValue, quaternaryValue, mode, active, limit, toggled ? 1 : 0, extras, callback, options, composer, ChangedFlags.update(flags | 0x00000001), extraFlags);
        return Unit.INSTANCE;
    }
}
