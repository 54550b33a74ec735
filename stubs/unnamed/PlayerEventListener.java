// Stands in for Media3's Player.Listener under the invented name PlayerEventListener, with the callback names its implementors use.
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

public interface PlayerEventListener extends Player.Listener {
    default void onParametersChanged(PlaybackParameters settings) {
    }

    default void onPlayingChanged(boolean isPlaying) {
    }

    default void onItemTransition(int reason, MediaEntry entry) {
    }

    default void onStateChanged(int state) {
    }

    @Override
    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
        onParametersChanged(parameters);
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        onPlayingChanged(isPlaying);
    }

    @Override
    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        onItemTransition(reason, mediaItem == null ? null : new MediaEntry(mediaItem));
    }

    @Override
    default void onPlaybackStateChanged(int state) {
        onStateChanged(state);
    }
}
