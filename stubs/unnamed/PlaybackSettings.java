// Stands in for Media3's PlaybackParameters under the invented name PlaybackSettings.
package unnamed;

import androidx.media3.common.PlaybackParameters;

public final class PlaybackSettings {
    public final float speed;

    public PlaybackSettings(PlaybackParameters parameters) {
        this.speed = parameters.speed;
    }
}
