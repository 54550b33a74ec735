// Stands in for Media3's Player under the invented name PlayerCore, with the member names its callers use.
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

public final class PlayerCore {
    public final Player player;

    public PlayerCore(Player player) {
        this.player = player;
    }

    public MediaEntry getCurrentItem() {
        MediaItem item = player.getCurrentMediaItem();
        return item == null ? null : new MediaEntry(item);
    }

    public PlaybackParameters getParameters() {
        return player.getPlaybackParameters();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }
}
