/*
 * Factory that returns a new SizeSpec on every create call, built from the stored width, height
 * and enabled flag with 0 as the third argument.
 */
package unnamed;

public final class SizeProvider implements BackCallback {
    public final int width;
    public final int height;
    public final boolean enabled;

    public SizeProvider(int width, int height, boolean enabled) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
    }

    @Override
    public final Object create() {
        return new SizeSpec(this.width, this.height, 0, this.enabled);
    }
}
