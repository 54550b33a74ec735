/*
 * Media3 SeekMap that always reports itself seekable and answers every seek time with a single
 * seek point at byte position 0.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public final class EndlessTimeline implements SeekMap {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoint seekPoint = new SeekPoint(timeUs, 0L);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        // This value equals Media3's C.TIME_UNSET, so the duration is reported as unknown.
        return -9223372036854775807L;
    }
}
