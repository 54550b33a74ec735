/*
 * Composable content lambda that draws an accent-tinted circular icon filling its bounds, then
 * layers a shaped icon 4 units smaller on top. The rounded flag picks a square shape and one
 * resource id; otherwise a cookie shape and the other id are used. When the composer reports that
 * no work is needed, the group is skipped and nothing is drawn.
 */
package unnamed;

public final class CookieIconRenderer implements Lambda2 {
    public final CoverBitmapLoader icon;
    public final float size;
    public final boolean rounded;

    public CookieIconRenderer(CoverBitmapLoader coverBitmapLoader, float f, boolean z) {
        this.icon = coverBitmapLoader;
        this.size = f;
        this.rounded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // mayRun is false only when the low two bits of changed equal 2, for example changed 6
        // (binary 110). Bit 0 is passed on separately as forceFlag.
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, mayRun)) {
            IconShape iconShape = IconShape.Circle;
            CoverBitmapLoader coverBitmapLoader = this.icon;
            float f = this.size;
            ClockRoute.image(new BitmapImage(coverBitmapLoader.renderShape(iconShape, f)), null, ComposeHelpers.fillSize(EmptyModifier.INSTANCE), 0, new PainterSource(new ColorFilterSource(((ColorPalette) composerImpl.consume(LocalContextProvider.localPalette)).accent, (byte) 4)), composerImpl, 32816, 8);
            boolean z = this.rounded;
            ClockSource.shapedIcon(z ? IconShape.Square : IconShape.Cookie9, f - 4.0f, z ? 2131165426 : 2131165427, null, coverBitmapLoader, null, null, null, null, 0.5f, composerImpl, 805538816, 448);
        } else {
            composerImpl.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
