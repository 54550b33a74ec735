/*
 * Draws an animated layered shape centred in the draw area: a rotated, scaled outer layer, then a
 * pulsing inner layer with a partial stroked path on top, then further layers from LayerDrawing.
 * Time comes from angleProvider, while the animatable and state holders set size, angle and how
 * much of the path is drawn. Every transform is undone in a finally block, so the canvas after
 * invoke matches the canvas before it, even if a draw throws.
 */
package unnamed;

import java.util.List;

public final class ShimmerDrawAction implements SuspendFunction1 {
   public final BackCallback angleProvider;
   public final Animatable styleHolder;
   public final ShadowSpec shadowSpec;
   public final List layers;
   public final PainterRef leftPainter;
   public final ColorScheme colorSet;
   public final FractionState fractionState;
   public final PainterRef rightPainter;
   public final PathMeasureState pathMeasure;
   public final Animatable sizeHolder;
   public final PainterRef topPainter;

   public ShimmerDrawAction(BackCallback angleProvider, Animatable styleHolder, ShadowSpec shadowSpec, List layers, PainterRef leftPainter, ColorScheme colorSet, FractionState fractionState, PainterRef rightPainter, PathMeasureState pathMeasure, Animatable sizeHolder, PainterRef topPainter) {
      super();
      this.angleProvider = angleProvider;
      this.styleHolder = styleHolder;
      this.shadowSpec = shadowSpec;
      this.layers = layers;
      this.leftPainter = leftPainter;
      this.colorSet = colorSet;
      this.fractionState = fractionState;
      this.rightPainter = rightPainter;
      this.pathMeasure = pathMeasure;
      this.sizeHolder = sizeHolder;
      this.topPainter = topPainter;
   }

   @Override
   public final Object invoke(Object arg) {
      DrawScope2 scope = (DrawScope2)arg;
      // angleProvider is read once per call. The outer angle, the inner angle and the inner pulse
      // are all functions of this one value.
      float time = ((Number)this.angleProvider.a()).floatValue();
      // h() packs two floats as raw bits, one in the high half and one in the low half. The
      // smaller of the two times 0.3, capped by m0(120), sets the base size; for halves of 400 and
      // 300 this is min(90, m0(120)).
      float minSide = Math.min(Math.min(Float.intBitsToFloat((int)(scope.h() >> 32)), Float.intBitsToFloat((int)(scope.h() & 4294967295L))) * 0.3F, scope.m0(120.0F));
      MutableValueState styleValue = this.styleHolder.c.valueHolder;
      // With a style value of 1 and a minSide of 90, the outer square is 225 wide and its half is
      // 112.5.
      float outerSize = ((Number)styleValue.getValue()).floatValue() * (2.5F * minSide);
      float outerCenterX = Float.intBitsToFloat((int)(scope.D0() >> 32));
      float outerHalf = outerSize / 2.0F;
      float outerLeft = outerCenterX - outerHalf;
      float outerTop = Float.intBitsToFloat((int)(scope.D0() & 4294967295L)) - outerHalf;
      ((MediaControllerHolder)scope.r0().primary).translateBy(outerLeft, outerTop);
      // The negative factor turns the outer layer against the inner one, whose angle grows with
      // time.
      float outerAngle = -time * 6.0F;

      // Outer layer: rotated and scaled around its own center
      try {
         // The pivot packs (outerHalf, outerHalf): the square's centre, now that the translation
         // has moved its corner to the origin.
         long outerPivot = (long)Float.floatToRawIntBits(outerHalf) << 32 | (long)Float.floatToRawIntBits(outerHalf) & 4294967295L;
         MediaHelper rotateContext = scope.r0();
         // Each transform step first reads a long and calls i() on getCryptoInfo(). In its finally
         // block it calls q() and writes the long back, so nested steps unwind in reverse order.
         long rotateSaved = rotateContext.getFormatDuration();
         rotateContext.getCryptoInfo().i();
         try {
            ((MediaControllerHolder)rotateContext.primary).rotateAroundCenter(outerPivot, outerAngle);
            MediaHelper scaleContext = scope.r0();
            long scaleSaved = scaleContext.getFormatDuration();
            scaleContext.getCryptoInfo().i();
            try {
               ((MediaControllerHolder)scaleContext.primary).scaleAroundCenter(outerSize, outerSize, 0L);
               DrawScope2.Q0(scope, this.leftPainter, this.colorSet.l, 0.7F, null, 56);
            } finally {
               scaleContext.getCryptoInfo().q();
               scaleContext.setFormatDuration(scaleSaved);
            }
         } finally {
            rotateContext.getCryptoInfo().q();
            rotateContext.setFormatDuration(rotateSaved);
         }
      } finally {
         ((MediaControllerHolder)scope.r0().primary).translateBy(-outerLeft, -outerTop);
      }

      // The inner base uses twice minSide instead of 2.5 times, so at the same style value it is
      // smaller than the outer layer; fractionState then scales it further.
      float innerBase = ((Number)styleValue.getValue()).floatValue() * (minSide * 2.0F);
      float innerScaled = ((Number)this.fractionState.getValue()).floatValue() * innerBase;
      float innerSize = MathUtils2.b((float)Math.sin(time * 2.4F), 0.025F, 1.0F, innerScaled);
      float innerCenterX = Float.intBitsToFloat((int)(scope.D0() >> 32));
      float innerHalf = innerSize / 2.0F;
      float innerLeft = innerCenterX - innerHalf;
      float innerTop = Float.intBitsToFloat((int)(scope.D0() & 4294967295L)) - innerHalf;
      ((MediaControllerHolder)scope.r0().primary).translateBy(innerLeft, innerTop);
      float spin = time * 10.0F;

      // Inner layer and the stroked path drawn over it
      try {
         // At a style value of 1 the inner angle is time * 10; at a style value of 0 it lags that
         // by 120.
         float innerAngle = spin - (1.0F - ((Number)styleValue.getValue()).floatValue()) * 120.0F;
         long innerPivot = (long)Float.floatToRawIntBits(innerHalf) << 32 | (long)Float.floatToRawIntBits(innerHalf) & 4294967295L;
         MediaHelper innerRotateContext = scope.r0();
         long innerRotateSaved = innerRotateContext.getFormatDuration();
         innerRotateContext.getCryptoInfo().i();
         try {
            ((MediaControllerHolder)innerRotateContext.primary).rotateAroundCenter(innerPivot, innerAngle);
            MediaHelper innerScaleContext = scope.r0();
            long innerScaleSaved = innerScaleContext.getFormatDuration();
            innerScaleContext.getCryptoInfo().i();
            try {
               ((MediaControllerHolder)innerScaleContext.primary).scaleAroundCenter(innerSize, innerSize, 0L);
               DrawScope2.Q0(scope, this.topPainter, this.colorSet.a, 0.0F, null, 60);
            } finally {
               innerScaleContext.getCryptoInfo().q();
               innerScaleContext.setFormatDuration(innerScaleSaved);
            }
         } finally {
            innerRotateContext.getCryptoInfo().q();
            innerRotateContext.setFormatDuration(innerRotateSaved);
         }

         // k() runs on rightPainter before pathMeasure.a is given it with the span from 0 to the
         // path length times sizeHolder's value. A value of 0.5 on a length of 200 gives 0 to 100.
         this.rightPainter.k();
         this.pathMeasure.a(0.0F, this.pathMeasure.a.getLength() * ((Number)this.sizeHolder.c.valueHolder.getValue()).floatValue(), this.rightPainter);
         // The stroke is scaled to innerSize but drawn after the rotation is restored. It
         // therefore stays unrotated while still sharing the inner translation.
         MediaHelper strokeContext = scope.r0();
         long strokeSaved = strokeContext.getFormatDuration();
         strokeContext.getCryptoInfo().i();
         try {
            ((MediaControllerHolder)strokeContext.primary).scaleAroundCenter(innerSize, innerSize, 0L);
            DrawScope2.Q0(scope, this.rightPainter, this.colorSet.b, 0.0F, new StrokeStyle(0.09F, 0.0F, 1, 1, null, 18), 52);
         } finally {
            strokeContext.getCryptoInfo().q();
            strokeContext.setFormatDuration(strokeSaved);
         }
      } finally {
         ((MediaControllerHolder)scope.r0().primary).translateBy(-innerLeft, -innerTop);
      }

      // Runs after both translations are undone, so LayerDrawing receives the untranslated centre
      // together with minSide.
      long center = scope.D0();
      LayerDrawing.a(scope, this.shadowSpec, center, minSide, this.layers);
      return Unit.a;
   }
}
