/*
 * Holds the inputs of a color scheme: the source color, the variant, a dark flag, contrast, six
 * palettes, options and a spec version. The primary constructor null-checks every reference
 * argument and replaces the requested spec with SPEC_2021 for some variants. The secondary
 * constructor reorders its arguments for the primary one and supplies a default sixth palette when
 * the last one is null.
 */
package unnamed;

public  class LayoutSpec {
    public final  SourceColor sourceColor;
    public final  SchemeVariant variant;
    public final  boolean  isDark;
    public final  double contrast;
    public final  ColorPalette firstPalette;
    public final  ColorPalette secondPalette;
    public final  ColorPalette thirdPalette;
    public final  ColorPalette fourthPalette;
    public final  ColorPalette fifthPalette;
    public final  ColorPalette sixthPalette;
    public final  SchemeOptions options;
    public final  ColorSpec versioningValue;
    public final  int contrastLevel;

    /**
     * The parameter names don't match their roles: majorVersion through v4Second become the first
     * to fifth palettes, v5Second becomes the options and type becomes the sixth palette.
     */
    public LayoutSpec(SourceColor value,
                      SchemeVariant schemeVariant,
                      boolean off,
                      double contrast,
                      ColorPalette majorVersion,
                      ColorPalette v4First,
                      ColorPalette v5First,
                      ColorPalette specVersion,
                      ColorPalette v4Second,
                      SchemeOptions v5Second,
                      ColorSpec  ColorSpec_2025,
                      ColorPalette type) {

        value.getClass();
        schemeVariant.getClass();
        majorVersion.getClass();
        v4First.getClass();
        v5First.getClass();
        specVersion.getClass();
        v4Second.getClass();
        v5Second.getClass();
        ColorSpec_2025.getClass();
        type.getClass();
        this.sourceColor = value;
        this.variant = schemeVariant;
        this.isDark = off;
        this.contrast = contrast;
        this.firstPalette = majorVersion;
        this.secondPalette = v4First;
        this.thirdPalette = v5First;
        this.fourthPalette = specVersion;
        this.fifthPalette = v4Second;
        this.options = v5Second;
        this.sixthPalette = type;

        // Variants with ordinals 0 and 5 to 8 always store SPEC_2021, whatever spec was passed in,
        // while ordinals 1 to 4 keep the requested spec. For example, a variant with ordinal 6 and
        // any requested spec stores SPEC_2021.
        switch (schemeVariant.ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                ColorSpec_2025 = ColorSpec.SPEC_2021;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                break;

            default:
                // Any other ordinal reports an unexpected branch. If that call returns, throw null
                // raises a NullPointerException.
                BranchErrors.unexpectedBranch();
                throw null;
        }

        this.versioningValue = ColorSpec_2025;
        // contrastLevel copies the integer value of the source color, not the contrast argument.
        this.contrastLevel = value.value;
    }

    /**
     * Takes the options and the spec ahead of the palettes, null-checks the five palettes it is
     * given and forwards them to the primary constructor in palette order.
     */
    public LayoutSpec(SourceColor value,
                      SchemeVariant schemeVariant,
                      boolean off,
                      double contrast,
                      SchemeOptions v4First,
                      ColorSpec specVersion,
                      ColorPalette majorVersion,
                      ColorPalette minorVersion,
                      ColorPalette type,
                      ColorPalette isAmoled,
                      ColorPalette name,
                      ColorPalette seedHex) {

        majorVersion.getClass();
        minorVersion.getClass();
        type.getClass();
        isAmoled.getClass();
        name.getClass();
        // A missing last palette falls back to a fixed hue and chroma
        this(value, schemeVariant, off, contrast, majorVersion, minorVersion, type, isAmoled, name, v4First, specVersion,
                seedHex == null ? PaletteFactory.create(25.0, 84.0) : seedHex);
    }


}
