/*
 * Collects mutable settings for a Cue and passes all of them to the Cue constructor in build.
 * Fields start at -Float.MAX_VALUE, written -3.4028235E38f, or at Integer.MIN_VALUE, and they
 * reach the Cue unchanged unless a caller assigns them first. bitmapHeight, windowColorSet and
 * windowColor are final, so every built Cue gets the constructor's values for them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textSizeType;
    public float textSize;
    public float size;
    public float shearDegrees;
    public int verticalType;

    public CueBuilder() {
        this.text = null;
        this.bitmap = null;
        this.textAlignment = null;
        this.multiRowAlignment = null;
        this.line = -3.4028235E38f;
        this.lineType = Integer.MIN_VALUE;
        this.lineAnchor = Integer.MIN_VALUE;
        this.position = -3.4028235E38f;
        this.positionAnchor = Integer.MIN_VALUE;
        this.textSizeType = Integer.MIN_VALUE;
        this.textSize = -3.4028235E38f;
        this.size = -3.4028235E38f;
        this.verticalType = Integer.MIN_VALUE;
        this.bitmapHeight = -3.4028235E38f;
        this.windowColorSet = false;
        this.windowColor = -16777216;
    }

    /**
     * Each call creates a new Cue from the current field values, so the builder can be changed and
     * built again. shearDegrees is not set in the constructor and stays 0 until assigned, and the
     * last argument is always 0.
     */
    public final Cue build() {
        return new Cue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.textSize, this.size, this.bitmapHeight, this.windowColorSet, this.windowColor, this.verticalType, this.shearDegrees, 0);
    }
}
