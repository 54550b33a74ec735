/*
 * Translates DrawingCanvas calls onto an android.graphics.Canvas held in the public canvas field,
 * which starts as CanvasDefaults.EMPTY and is pointed at a real target by assigning the field.
 * Every method forwards to that one canvas, so transforms, clips and save levels pile up on it
 * across calls. Points arrive packed in a long, with the x part in the high 32 bits and the y part
 * in the low 32 bits. Paints are unwrapped from AnimationFrameHandler either by casting its paint
 * field or through Encoder.toPaint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvas implements DrawingCanvas {
  /**
   * Assigning a new canvas sends all later calls to it; matrix and clip state stay with each
   * Canvas object, not with this adapter.
   */
  public Canvas canvas;
  /**
   * Scratch rectangles reused by every drawImageRect call, so no Rect is allocated per draw; both
   * are created together on first use.
   */
  public Rect srcRect;
  public Rect dstRect;

  public AndroidCanvas() {
    this.canvas = CanvasDefaults.EMPTY;
  }

  @Override
  public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
    // A clipOp of 0 maps to Region.Op.DIFFERENCE and any other value to INTERSECT; clipPath uses
    // the same mapping.
    this.canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
  }

  @Override
  public final void enableZ() {
    CanvasZHelper.setZEnabled(this.canvas, true);
  }

  @Override
  public final void disableZ() {
    CanvasZHelper.setZEnabled(this.canvas, false);
  }

  @Override
  public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, AnimationFrameHandler paint) {
    // useCenter is false, so a filled arc is bounded by its chord and no radii are drawn to the
    // center.
    this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, (Paint) paint.paint);
  }

  @Override
  public final void drawCircle(float radius, long center, AnimationFrameHandler paint) {
    // center holds float bits: the high word is x and the masked low word is y.
    this.canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), radius, (Paint) paint.paint);
  }

  @Override
  public final void drawImage(ImageBitmapRef image, AnimationFrameHandler paint) {
    // Float.intBitsToFloat(0) is 0.0f, so the bitmap's top-left corner sits at the current origin.
    this.canvas.drawBitmap(KeyNormalizer.toBitmap(image), Float.intBitsToFloat(0), Float.intBitsToFloat(0), (Paint) paint.paint);
  }

  @Override
  public final void drawImageRect(ImageBitmapRef image, long srcOffset, long srcSize, long dstSize, AnimationFrameHandler paint) {
    // Only srcRect is tested because dstRect is always allocated alongside it.
    if (this.srcRect == null) {
      this.srcRect = new Rect();
      this.dstRect = new Rect();
    }
    Canvas canvas = this.canvas;
    Bitmap bitmap = KeyNormalizer.toBitmap(image);
    Rect source = this.srcRect;
    // Unlike drawCircle, these longs hold plain ints, not float bits: srcOffset (10, 20) with
    // srcSize (30, 40) gives a source rect with left 10, top 20, right 40 and bottom 60.
    int srcLeft = (int) (srcOffset >> 32);
    int srcTop = (int) (srcOffset & 4294967295L);
    source.left = srcLeft;
    source.top = srcTop;
    source.right = srcLeft + (int) (srcSize >> 32);
    source.bottom = srcTop + (int) (srcSize & 4294967295L);

    Rect dest = this.dstRect;
    // The destination is always anchored at the origin; only its width and height come from
    // dstSize.
    dest.left = 0;
    dest.top = 0;
    dest.right = (int) (dstSize >> 32);
    dest.bottom = (int) (dstSize & 4294967295L);

    canvas.drawBitmap(bitmap, source, dest, (Paint) paint.paint);
  }

  @Override
  public final void drawLine(long start, long end, AnimationFrameHandler paint) {
    this.canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), (Paint) paint.paint);
  }

  @Override
  public final void drawRect(float left, float top, float right, float bottom, AnimationFrameHandler paint) {
    this.canvas.drawRect(left, top, right, bottom, Encoder.toPaint(paint));
  }

  @Override
  public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, AnimationFrameHandler paint) {
    this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, (Paint) paint.paint);
  }

  @Override
  public final void drawPath(PainterRef path, AnimationFrameHandler paint) {
    // instanceof is false for null, so a null path fails here with UnsupportedOperationException
    // rather than later.
    if (!(path instanceof PainterRef)) {
      throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
    this.canvas.drawPath(path.path, Encoder.toPaint(paint));
  }

  @Override
  public final void concatMatrix(float[] matrixValues) {
    // An identity transform would not change the canvas, so the method returns before allocating a
    // Matrix.
    if (MatrixUtils.isIdentity(matrixValues)) return;
    Matrix matrix = new Matrix();
    Utils.fillMatrix(matrix, matrixValues);
    this.canvas.concat(matrix);
  }

  @Override
  public final void save() {
    // Each save or saveLayer pushes a level that a later restore pops; restoring more levels than
    // were saved is an error on Android.
    this.canvas.save();
  }

  @Override
  public final void restore() {
    this.canvas.restore();
  }

  @Override
  public final void saveLayer(RectBounds bounds, AnimationFrameHandler paint) {
    // The layer covers bounds and is composited with the given paint when the matching restore
    // runs.
    this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, (Paint) paint.paint, 31);
  }

  @Override
  public final void rotate(float degrees) {
    this.canvas.rotate(degrees);
  }

  @Override
  public final void scale(float scaleX, float scaleY) {
    this.canvas.scale(scaleX, scaleY);
  }

  @Override
  public final void translate(float offsetX, float offsetY) {
    this.canvas.translate(offsetX, offsetY);
  }

  @Override
  public final void clipPath(PainterRef path, int clipOp) {
    if (!(path instanceof PainterRef)) {
      throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
    this.canvas.clipPath(path.path, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
  }
}
