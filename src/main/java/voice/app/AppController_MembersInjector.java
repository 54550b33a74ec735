package voice.app;

public final class AppController_MembersInjector {

    /**
     * Packs the float's bits into the upper 32 bits and the flag into the lower 32 bits.
     */
    public static final long _access$DistanceAndInLayer(float distance, boolean inLayer) {
        // Example: 1.0f with inLayer true gives 0x3F80000000000001; sign extension is shifted out.
        return (inLayer ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(distance) << 32;
    }
}
