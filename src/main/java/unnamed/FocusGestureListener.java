/*
 * Turns fling gestures into focus moves on the host view's focus owner, along the axis set by
 * state.orientation: 1 for horizontal flings, 2 for vertical ones. Flings are ignored while
 * state.disabled is set. The other callbacks do nothing, and every boolean callback returns true.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FocusGestureListener implements GestureDetector.OnGestureListener {
    public final FocusGestureState state;

    public FocusGestureListener(FocusGestureState state) {
        this.state = state;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        FocusHost focusHost = (FocusHost) this.state.host;
        if (this.state.disabled) {
            return true;
        }
        int orientation = this.state.orientation;
        if (orientation != 1) {
            if (orientation == 2) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    // Positive velocityY gives code 1, otherwise 2. Any orientation other than 1
                    // or 2 returns here without a move.
                    int topBottom = velocityY > 0.0f ? 1 : 2;
                    ((FocusOwner) focusHost.view.getFocusOwner()).moveFocus(topBottom, false);
                }
            }
            return true;
        }
        // The fling must be mostly along the chosen axis; equal speeds move nothing.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            // The sign picks the direction code: velocityX -800 with velocityY 200 gives code 2.
            int leftRight = velocityX > 0.0f ? 1 : 2;
            ((FocusOwner) focusHost.view.getFocusOwner()).moveFocus(leftRight, false);
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
