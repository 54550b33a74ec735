/*
 * Value object that copies seven media fields from a builder, with equality and hashing over all
 * of them. It also defines seven string constants, "0" through "6". Equality and hash codes stay
 * consistent because both use the same fields, with null strings handled alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public class UriMediaConfig {
    public final Uri uri;
    public final String title;
    public final String subtitle;
    public final int width;
    public final int height;
    public final String description;
    public final String thumbnailUrl;

    /**
     * Seven fixed keys, set in the static block to the digits 0 through 6.
     */
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;

    static {
        // Reading this field makes sure BundleKeys is initialized first.
        String baseKey = BundleKeys.BASE_KEY;
        KEY_0 = "0";
        KEY_1 = "1";
        KEY_2 = "2";
        KEY_3 = "3";
        KEY_4 = "4";
        KEY_5 = "5";
        KEY_6 = "6";
    }

    /**
     * Copies the builder's fields as they stand. No field is checked, so a null uri is stored as
     * is.
     */
    public UriMediaConfig(BackgroundWorkCoroutine builder) {
        this.uri = builder.uri;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.width = builder.width;
        this.height = builder.height;
        this.description = builder.description;
        this.thumbnailUrl = builder.thumbnailUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UriMediaConfig)) {
            return false;
        } else {
            UriMediaConfig config = (UriMediaConfig) other;
            // uri is compared with its own equals, so it must be non-null here. The other strings
            // may be null, and a null matches only another null.
            return this.uri.equals(config.uri)
                    && Objects.equals(this.title, config.title)
                    && Objects.equals(this.subtitle, config.subtitle)
                    && this.width == config.width
                    && this.height == config.height
                    && Objects.equals(this.description, config.description)
                    && Objects.equals(this.thumbnailUrl, config.thumbnailUrl);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes in the same field order as equals, multiplying by 31 at each step and counting
        // each null string as 0. uri must be non-null. Equal objects always hash alike because
        // every term comes from a compared field.
        int uriHash = this.uri.hashCode();
        int result = uriHash * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        return (((result * 31 + this.width) * 31 + this.height) * 31
                    + (this.description == null ? 0 : this.description.hashCode()))
                * 31
                + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0);
    }
}
