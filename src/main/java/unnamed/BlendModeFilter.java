/*
 * Holds a packed color and a blend-mode code, plus a platform ColorFilter that the constructor
 * builds from them once. On API 29 and later the filter comes from BlendModeFilterCompat after
 * prepare(). Older releases get a PorterDuffColorFilter with the mode mapped to a PorterDuff mode.
 * Equality and hashing read only color and blendMode, so two instances with equal values compare
 * equal even though each holds its own filter object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeFilter {
    public final ColorFilter colorFilter;
    public final long color;
    public final int blendMode;

    public BlendModeFilter(long color, int blendMode) {
        ColorFilter filter;
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeFilterCompat.prepare();
            filter = BlendModeFilterCompat.create(ColorUtils.toArgb(color), ColorUtils.toBlendMode(blendMode));
        } else {
            filter = new PorterDuffColorFilter(ColorUtils.toArgb(color), ColorUtils.toPorterDuffMode(blendMode));
        }
        this.colorFilter = filter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BlendModeFilter) {
                BlendModeFilter other = (BlendModeFilter) obj;
                long otherColor = other.color;
                if (PackedValues.equal(this.color, otherColor) && this.blendMode == other.blendMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * Long.hashCode(color) + blendMode, built from the same two fields that
        // equals compares.
        int hashCode = Long.hashCode(this.color) * 31;
        return Integer.hashCode(this.blendMode) + hashCode;
    }

    @Override
    public final String toString() {
        return TextJoin.concat("BlendModeColorFilter(color=", ColorConstants.describe(this.color),
                ", blendMode=", DelayUtils.blendModeName(this.blendMode), ")");
    }
}
