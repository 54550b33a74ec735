/*
 * Immutable record of one track group's selection: per-track indices and support flags, checked
 * against the group's track count, plus an adaptive flag. equals and hashCode cover the group, the
 * flag and both arrays by content.
 */
package unnamed;

import java.util.Arrays;

public final class TrackSelectionState {

    public static final String FIELD_TRACK_GROUP;
    public static final String FIELD_TRACKS;
    public static final String FIELD_SELECTION_FLAGS;
    public static final String FIELD_ALLOW_MULTIPLE;

    static {
        final String fieldPrefix = BundleKeys.a;
        FIELD_TRACK_GROUP = "0";
        FIELD_TRACKS = "1";
        FIELD_SELECTION_FLAGS = "3";
        FIELD_ALLOW_MULTIPLE = "4";
    }

    /** The track count of the group. */
    public final int size;
    /**
     * The track group.
     */
    public final TrackGroup trackGroup;
    /**
     * True if the selection is adaptive. Always false for single track selections.
     */
    public final boolean adaptiveSupported;
    public final int[] trackIndices;

    public final boolean[] trackSupported;

    public TrackSelectionState(
            TrackGroup trackGroup, boolean allowMultipleAdaptiveSelections, int[] tracks,
            boolean[] trackSupport) {
        size = trackGroup.a;
        // Precondition: both arrays must have exactly trackGroup.a entries; the result of that
        // check is passed to ColorMath.C.
        ColorMath.C(size == tracks.length && size == trackSupport.length);
        this.trackGroup = trackGroup;
        // Adaptive selections are allowed only if multiple tracks can be selected.
        adaptiveSupported = allowMultipleAdaptiveSelections && size > 1;
        // Both arrays are cloned, so later changes to the caller's arrays do not alter this state.
        trackIndices = tracks.clone();
        trackSupported = trackSupport.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact runtime class rather than using instanceof.
        if (obj == null || TrackSelectionState.class != obj.getClass()) {
            return false;
        }
        TrackSelectionState other = (TrackSelectionState) obj;
        // size is not compared directly, because it is taken from trackGroup.a.
        return adaptiveSupported == other.adaptiveSupported
                && trackGroup.equals(other.trackGroup)
                && Arrays.equals(trackIndices, other.trackIndices)
                && Arrays.equals(trackSupported, other.trackSupported);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals checks, using 31 as the multiplier, so equal
        // states hash alike.
        int result = trackGroup.hashCode();
        result = 31 * result + (adaptiveSupported ? 1 : 0);
        result = 31 * result + Arrays.hashCode(trackIndices);
        result = 31 * result + Arrays.hashCode(trackSupported);
        return result;
    }
}
