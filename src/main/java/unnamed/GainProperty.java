package unnamed;

/**
 * A LoudnessController property: each new value makes the controller apply the gain again.
 */
public final class GainProperty {
    public Object value;
    private final LoudnessController controller;

    public GainProperty(Object initial, LoudnessController controller) {
        this.value = initial;
        this.controller = controller;
    }

    public GainProperty(LoudnessController controller) {
        this(null, controller);
    }

    public void setValue(Object value) {
        this.value = value;
        controller.applyGain();
    }
}
