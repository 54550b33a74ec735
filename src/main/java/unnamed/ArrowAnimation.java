/*
 * Each call reads the current number of the list item at index as p, then passes the receiver's
 * setters values built from p, factor, scale and D.b().
 */
package unnamed;

import java.util.List;

public final class ArrowAnimation implements yg2 {
    public final float factor;
    public final int index;
    public final float scale;
    public final List items;

    public ArrowAnimation(List list, int i, float scale, float factor) {
        items = list;
        index = i;
        this.scale = scale;
        this.factor = factor;
    }

    // Drives the layer's offset, rotation, scale and alpha from the animated value.
    @Override // unnamed.yg2
    public final Object b(Object receiver) {
        ea5 scope = (ea5) receiver;
        scope.getClass();
        float p = ((Number) ((si) items.get(index)).c.n.getValue()).floatValue();
        scope.s(((scope.D.b() * factor) * scale) * 0.42f * p);
        // Using the magnitude keeps the value passed to t the same when scale changes sign, while
        // the s and f values flip.
        float abs = Math.abs(scale);
        scope.t(scope.D.b() * factor * abs * 0.06f);
        scope.f(scale * 7.0f * p);
        // Goes from 0.6 at p = 0 to 1.0 at p = 1, and the same value is passed to both g and i.
        float layerScale = 0.4f * p + 0.6f;
        scope.g(layerScale);
        scope.i(layerScale);
        scope.c(a62.u(p, 0.0f, 1.0f));
        return iu6.a;
    }
}
