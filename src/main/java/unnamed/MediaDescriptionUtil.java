/*
 * Static pass-throughs for the media URI of a platform MediaDescription: one reads it, the other
 * sets it on a builder.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUtil
{
    public static Uri getMediaUri(final MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void setMediaUri(final MediaDescription.Builder builder, final Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }
}
