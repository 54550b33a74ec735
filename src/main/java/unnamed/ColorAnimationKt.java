/*
 * Animates a packed color toward a target through the generic value animation, converting colors
 * to vectors in the target's color space.
 */
package unnamed;

public abstract class ColorAnimationKt {
    public static final SpringSpec defaultSpec = ComposeUtils.createSpring(0.0f, 0.0f, null, 7);

    public static final FractionState animateColor(long targetValue, AnimationSpec2 animationSpec, String label, Composer composer, int changedFlags, int defaults) {
        // Bits 2 and 4 of defaults replace the passed spec and label with the default spring and
        // "ColorAnimation".
        if ((defaults & 2) != 0) {
            animationSpec = defaultSpec;
        }
        if ((defaults & 4) != 0) {
            label = "ColorAnimation";
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean colorSpaceChanged = composerImpl.changed(ColorConstants.colorSpace(targetValue));
        Object obj = composerImpl.rememberedValue();
        // The converter is remembered and rebuilt only when the target's color space changes or
        // nothing has been stored yet.
        if (colorSpaceChanged || obj == ComposerHelper.EMPTY) {
            obj = HashCombiner.createAndRemember(ConverterFactories.COLOR_TO_VECTOR, new PlaceableArray(ColorConstants.colorSpace(targetValue), (byte) 2), composerImpl);
        }
        ValueConverter converter = (ValueConverter) obj;
        int shifted = changedFlags << 6;
        // The groups of changedFlags are moved into the callee's slot layout, e.g. 0x10 becomes
        // 0x80.
        return ValueAnimations.animateValueAsState(new ColorConstants(targetValue), converter, animationSpec, null, label, composerImpl, (changedFlags & 14) | (changedFlags << 3 & 896) | (57344 & shifted) | (shifted & 0x70000), 8);
    }
}
