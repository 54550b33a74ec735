/*
 * Holds three mutable boolean flags and a byte mode.
 */
package unnamed;

public final class BooleanFlags {
    public boolean isEnabled;
    public boolean isVisible;
    public boolean isSelected;
    public byte mode;
}
