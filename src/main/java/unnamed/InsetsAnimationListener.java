/*
 * Drives one insets animation frame by frame. On each update it advances the shared
 * AnimationState's interpolator and builds insets from the start insets with a builder suited to
 * the SDK. It moves the animated types from start toward end by the interpolated fraction. It then
 * dispatches the result to the view, with this state as the only running animation. Types outside
 * typeMask keep their start insets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final AnimationState state;
   public final InsetsCompat startInsets;
   public final InsetsCompat endInsets;
   public final int typeMask;
   public final View view;

   public InsetsAnimationListener(AnimationState state, InsetsCompat startInsets, InsetsCompat endInsets,
                                  int typeMask, View targetView) {
      this.state = state;
      this.startInsets = startInsets;
      this.endInsets = endInsets;
      this.typeMask = typeMask;
      this.view = targetView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      InsetsBuilder builder;
      float animationFraction = animation.getAnimatedFraction();
      AnimationState state = this.state;
      state.interpolator.setFraction(animationFraction);
      // Later steps use this interpolated value, not the raw animator fraction.
      float interpolationValue = state.interpolator.getInterpolatedFraction();
      PathInterpolator interpolator = InsetsAnimationUtils.interpolator;
      int sdkVersion = Build.VERSION.SDK_INT;
      InsetsCompat startInsets = this.startInsets;
      // Picks the newest builder the running SDK supports; each one is seeded from the start
      // insets.
      if (sdkVersion >= 36) {
         builder = new InsetsBuilderApi36(startInsets);
      } else if (sdkVersion >= 35) {
         builder = new InsetsBuilderApi35(startInsets);
      } else if (sdkVersion >= 34) {
         builder = new InsetsBuilderApi34(startInsets);
      } else if (sdkVersion >= 31) {
         builder = new InsetsBuilderApi31(startInsets);
      } else if (sdkVersion >= 30) {
         builder = new InsetsBuilderApi30(startInsets);
      } else if (sdkVersion >= 29) {
         builder = new InsetsBuilderApi29(startInsets);
      } else {
         builder = new InsetsBuilderBase(startInsets);
      }
      // Visits the ten type bits 1, 2, 4 and so on up to 512, one per inset type.
      for (int typeBit = 1; typeBit <= 512; typeBit <<= 1) {
         if ((typeMask & typeBit) == 0) {
            builder.put(typeBit, startInsets.store.getInsetsFor(typeBit));
         } else {
            BoundsValue insetsForType = startInsets.store.getInsetsFor(typeBit);
            BoundsValue insetsForType2 = endInsets.store.getInsetsFor(typeBit);
            float remaining = 1.0F - interpolationValue;

            // Each side gets the start-minus-end difference scaled by what remains of the
            // animation, plus 0.5 so the int cast rounds non-negative values. Start 100, end 0 and
            // an interpolated value of 0.25 give 75.5, which is cast to 75.
            double newLeft = (insetsForType.left - insetsForType2.left) * remaining + 0.5;
            double newTop = (insetsForType.top - insetsForType2.top) * remaining + 0.5;
            double newRight = (insetsForType.right - insetsForType2.right) * remaining + 0.5;
            double newBottom = (insetsForType.bottom - insetsForType2.bottom) * remaining + 0.5;

            // offsetBounds applies the scaled differences to the start bounds.
            BoundsValue offsetBounds = InsetsCompat.offsetBounds(insetsForType, (int) newLeft,
                  (int) newTop, (int) newRight, (int) newBottom);
            builder.put(typeBit, offsetBounds);
         }

      }
      InsetsCompat insets = builder.build();
      List affectedAnimations = Collections.singletonList(state);
      InsetsAnimationUtils.applyInsets(this.view, insets, affectedAnimations);
   }
}
