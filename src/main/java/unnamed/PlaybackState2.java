/*
 * Mutable holder for one player's state, read and written through public fields. Three setters
 * check their input with Preconditions3 before storing it.
 */
package unnamed;

public final class PlaybackState2 {
    public int windowIndex;
    public int periodIndex;

    public CommandSet setIndices;

    public PlaylistItem playlist;
    public MediaMetadata metadata;
    public TimedEntryList streamInfo;
    public VideoOutput videoOutput;
    public VideoSize videoSize;
    public CueGroup cues;
    public DeviceInfo deviceInfo;
    public AudioAttributesHolder audioAttributes;
    public float playbackSpeed;
    public float lastNonZeroSpeed;
    public boolean isMuted;
    public int audioSessionId;
    public int shuffleMode;
    public int repeatMode;
    public boolean isLoading;
    public boolean isSeeking;
    public boolean playWhenReady;
    public int playbackState;
    public boolean isReady;
    public boolean isScrubbing;
    public int bufferingState;
    public long positionMs;
    public long durationMs;
    public long bufferedPositionMs;
    public long totalBytes;
    public int droppedFrames;
    public Long seekPositionMs;
    public BundledException playbackError;
    public TextOutput textOutput;
    public DataSpec dataSpec;
    public int retryCount;
    public TrackSelector trackSelector;
    public GroupArray trackGroupArray;
    public FormatHolder containerFormat;
    public FormatHolder audioFormat;
    public FormatHolder videoFormat;
    public FormatHolder textFormat;
    public FormatHolder metadataFormat;
    public DataSpec pendingDataSpec;
    public int pendingIndex;

    /**
     * (2, 5) and (-1, -1) are accepted, while (-1, 3) fails the check before either field changes.
     */
    public final void setPositionIndices(int windowIndex, int periodIndex) {
        // Ensure that either both or neither window and period index are set.
        Preconditions3.checkArgument((windowIndex == -1) == (periodIndex == -1));
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
    }
    
    /**
     * A negative count fails the check and leaves retryCount unchanged; zero is allowed.
     */
    public final void setRetryCount(int retryCount) {
        Preconditions3.checkArgument(retryCount >= 0);
        this.retryCount = retryCount;
    }
    
    /**
     * Speeds outside 0 to 1 fail the check. lastNonZeroSpeed keeps the most recent non-zero speed:
     * setting 0.5 and then 0 leaves playbackSpeed at 0 and lastNonZeroSpeed at 0.5. A second 0
     * keeps 0.5, because the current speed is already 0.
     */
    public final void setPlaybackSpeed(float speed) {
        Preconditions3.checkArgument(speed >= 0.0f && speed <= 1.0f);
        this.lastNonZeroSpeed = speed != 0.0f ? speed
                : (this.playbackSpeed != 0.0f ? this.playbackSpeed : this.lastNonZeroSpeed);
        this.playbackSpeed = speed;
    }

}
