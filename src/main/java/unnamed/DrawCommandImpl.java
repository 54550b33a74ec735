/*
 * Draws an image taken from the render scope: argument 1 is the image and argument 0 a Dimension
 * from which the image computes its offset, with the canvas saved before drawing and restored
 * after. DEFAULT is one shared instance.
 */
package unnamed;

public final class DrawCommandImpl extends DrawOperation {
    public static final DrawCommandImpl DEFAULT = new DrawCommandImpl(0, 2, 1);


    @Override
    public final void draw(RenderScope scope, DrawContext drawContext, Canvas2 canvas, PaintStyle paint, DrawArgs args) {
        ImageBitmap image = (ImageBitmap) scope.getArgument(1);
        Dimension contentState = (Dimension) scope.getArgument(0);
        canvas.save();
        canvas.drawImage(image, image.offsetFor(contentState));
        canvas.restore();
    }

    public DrawCommandImpl(int var1, int var2, int var3) {
        super(var1, var2, var3);
    }
}
