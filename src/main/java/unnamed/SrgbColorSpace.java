/*
 * Singleton ColorSpaceModel that forwards its white point, primaries, transfer data and name to
 * ColorSpaces.SRGB and builds ColorValue instances in that space. equals and hashCode are taken
 * from ColorSpaces.SRGB, so this wrapper compares the argument against that space rather than
 * against itself.
 */
package unnamed;

public final class SrgbColorSpace implements ColorSpaceModel
{
    public static final SrgbColorSpace INSTANCE;
    public final RgbSpace data;
    
    static {
        INSTANCE = new SrgbColorSpace();
    }
    
    public SrgbColorSpace() {
        this.data = ColorSpaces.SRGB;
    }
    
    @Override
    public final float[] getWhitePoint() {
        // Returns the array held by ColorSpaces.SRGB itself, so the same array is shared with
        // every caller.
        return this.data.whitePoint;
    }
    
    @Override
    public final float[] getPrimaries() {
        return this.data.primaries;
    }
    
    @Override
    public final ColorValue createColor(final float red, final float green, final float blue, final float alpha) {
        // getClass() throws NullPointerException if the space is null before the color is built.
        this.data.getClass();
        return new ColorValue(red, green, blue, alpha, this.data);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return StringUtils.equal(ColorSpaces.SRGB, o);
    }
    
    @Override
    public final TransferParameters getTransferParameters() {
        return this.data.transferParameters;
    }
    
    @Override
    public final String getName() {
        return this.data.name;
    }
    
    @Override
    public final TransferFunction getTransfer() {
        return this.data.transfer;
    }
    
    @Override
    public final int hashCode() {
        return ColorSpaces.SRGB.hashCode();
    }
    
    @Override
    public final String toString() {
        return "sRGB";
    }
}
