/*
 * Completes a reveal when its animator ends, using the RevealState and View given at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewRevealEndListener extends AnimatorListenerAdapter {

    public final RevealState state;
    public final View view;

    public ViewRevealEndListener(RevealState revealState, View targetView) {
        this.state = revealState;
        this.view = targetView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        RevealState local = this.state;
        // The fraction is forced to 1.0f first, so it already holds that value when dispatchEnd is
        // called.
        local.animation.setFraction(1.0f);
        RevealDispatcher.dispatchEnd(local, this.view);
    }
}
