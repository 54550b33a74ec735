/*
 * Composable content that draws a fixed icon resource at full size in the scheme's light icon
 * color, then the resId icon at 45% of that size in the dark icon color. Both colors are read from
 * the current COLORS value.
 */
package unnamed;

public final class SizedIconContent implements SuspendFunction2 {
    public final float size;
    public final int resId;

    public SizedIconContent(int resId, float size) {
        this.size = size;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // The low two bits of changed equal 2 when nothing changed; shouldExecute then decides
        // whether drawing can be skipped.
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldCompose)) {
            float size = this.size;
            PurchaseUtils.drawIcon(2131165420, size, ((ColorSchemeHolder) composerImpl.read(LocalContextProvider.COLORS)).lightIcon, null, composerImpl, 0);
            PurchaseUtils.drawIcon(this.resId, size * 0.45f, ((ColorSchemeHolder) composerImpl.read(LocalContextProvider.COLORS)).darkIcon, null, composerImpl, 0);
        } else {
            composerImpl.skip();
        }
        return Unit.INSTANCE;
    }
}
