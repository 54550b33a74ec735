/*
 * Exposes one boolean feature flag, registered with a fixed key, a description and a default of
 * false, and delegates each FlagSpec method to the FlagEntry.
 */
package unnamed;

public final class PlaybackPersistenceFlag implements FlagSpec {
    public final FlagEntry flag;

    public PlaybackPersistenceFlag(FlagRegistry registry) {
        this.flag = registry.createFlag(
                "experimental_playback_persistence",
                "Uses the experimental playback persistence implementation.",
                false
        );
    }

    @Override
    public String getKey() {
        return flag.key;
    }

    public Boolean getValue() {
        return (Boolean) flag.getValue();
    }

    @Override
    public void setValue(Object value) {
        // Any non-Boolean value throws ClassCastException here before it reaches the flag.
        flag.setValue((Boolean) value);
    }

    @Override
    public SuspendFlow observe() {
        return flag.observe();
    }

    @Override
    public void reset() {
        flag.reset();
    }

    @Override
    public String getDescription() {
        return flag.description;
    }

    @Override
    public ActionNode getType() {
        return flag.type;
    }
}
