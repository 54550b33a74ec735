// Stands in for Media3's androidx.media3.extractor.SeekMap under an invented name (its isSeekable renamed isEndless).
package unnamed;

import androidx.media3.extractor.SeekMap;

public interface SeekableTimeline extends SeekMap {
    boolean isEndless();

    @Override
    default boolean isSeekable() {
        return isEndless();
    }
}
