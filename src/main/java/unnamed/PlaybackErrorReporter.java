/*
 * Runnable that reports its stored PlaybackErrorEvent to the owner's playback session each time it
 * runs. The session is read from the owner at run time, not at construction.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorReporter implements Runnable {
    public final MetricsCollector owner;
    public final PlaybackErrorEvent errorEvent;

    public PlaybackErrorReporter(MetricsCollector owner, PlaybackErrorEvent playbackErrorEvent) {
        this.owner = owner;
        this.errorEvent = playbackErrorEvent;
    }

    @Override
    public final void run() {
        PlaybackErrorEvent playbackErrorEvent = this.errorEvent;
        this.owner.playbackSession.reportPlaybackErrorEvent(playbackErrorEvent);
    }
}
