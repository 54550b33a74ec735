/*
 * Feeds player events into a PlaybackTimer. It starts the timer for the current book when playback
 * starts or moves to a new item, and stops it when playback stops. It also updates the timer's
 * speed and, on state 4, forces a save of the matching session. The book id comes from parsing the
 * current item's media id, and items whose id doesn't parse to a BookId are ignored.
 */
package unnamed;

import androidx.media3.common.PlaybackParameters;
import voice.common.BookId;

public final class PlayerStateListener implements PlayerEventListener {
    public final PlayerCore player;
    public final PlaybackTimer timer;

    public PlayerStateListener(PlayerCore player, PlaybackTimer timer) {
        this.player = player;
        this.timer = timer;
    }

    @Override
    public final void onParametersChanged(PlaybackParameters settings) {
        // tick runs before speed is replaced, so anything tick accounts for is measured at the old
        // speed.
        float speed = settings.speed;
        PlaybackTimer playbackTimer = this.timer;
        playbackTimer.tick();
        playbackTimer.speed = speed;
    }

    @Override
    public final void onPlayingChanged(boolean isPlaying) {
        PlaybackTimer playbackTimer = this.timer;
        if (!isPlaying) {
            playbackTimer.stop();
            return;
        }
        PlayerCore player = this.player;
        MediaEntry entry = player.getCurrentItem();
        if (entry != null) {
            String mediaId = entry.mediaId;
            ParsedMediaId parsed = DispatchHelper.parseMediaId(mediaId);
            BookId bookId = parsed != null ? MaterialThemeProvider.toBookId(parsed) : null;
            if (bookId != null) {
                playbackTimer.start(bookId, player.getParameters().speed);
            }
        }
    }

    @Override
    public final void onItemTransition(int reason, MediaEntry entry) {
        PlayerCore player = this.player;
        // Transitions while paused are ignored. onPlayingChanged starts the timer once playback
        // resumes.
        if (player.isPlaying() && entry != null) {
            String mediaId = entry.mediaId;
            ParsedMediaId parsed = DispatchHelper.parseMediaId(mediaId);
            BookId bookId = parsed != null ? MaterialThemeProvider.toBookId(parsed) : null;
            if (bookId != null) {
                float speed = player.getParameters().speed;
                this.timer.start(bookId, speed);
            }
        }
    }

    @Override
    public final void onStateChanged(int state) {
        // Only state 4 is handled, and the save needs an existing session for the same book. While
        // running, a session updated exactly DEBOUNCE_LIMIT ms ago still qualifies, but one
        // updated a millisecond earlier does not.
        if (state == 4) {
            MediaEntry entry = this.player.getCurrentItem();
            if (entry != null) {
                String mediaId = entry.mediaId;
                ParsedMediaId parsed = DispatchHelper.parseMediaId(mediaId);
                BookId bookId = parsed != null ? MaterialThemeProvider.toBookId(parsed) : null;
                if (bookId != null) {
                    PlaybackTimer playbackTimer = this.timer;
                    TimerSession session = playbackTimer.currentSession;
                    if (session != null) {
                        // The session only counts as finished when it is paused or was counted within the resume window
                        boolean recent = !playbackTimer.running || playbackTimer.clock.millis() - session.lastUpdatedAtMillis <= PlaybackTimer.DEBOUNCE_LIMIT;
                        if (session.bookId.equals(bookId) && recent) {
                            // tick runs and forceSave is set before flush, so flush sees both.
                            playbackTimer.tick();
                            session.forceSave = true;
                            playbackTimer.flush();
                        }
                    }
                }
            }
        }
    }
}
