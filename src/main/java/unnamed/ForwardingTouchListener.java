/*
 * Watches touches on a view. When a drag leaves the view's bounds, widened by the touch slop, it
 * asks the subclass to show a popup and then sends later events into the popup's list. A down
 * event schedules delayed tap and long-press runnables, and up or cancel removes them. While
 * forwarding, each event is moved into the list's coordinates. Forwarding stops once the list no
 * longer handles events, on up or cancel, or when the popup or list is not showing. Subclasses
 * supply getPopup and tryShowPopup.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener implements View.OnTouchListener,
        View.OnAttachStateChangeListener {
    public final float touchSlop;

    public final int tapTimeout;
    public final int longPressTimeout;

    public PressRunnable pendingTap;
    public PressRunnable pendingLongPress;

    public final View view;
    public final int[] locationBuffer = new int[2];

    public boolean forwarding;
    public int activePointerId;

    public ForwardingTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        final ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay is halfway between the tap timeout and the system long-press
        // timeout; for example, 100 and 400 give 250.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public final void cancelPending() {
        if (pendingLongPress != null) {
            view.removeCallbacks(pendingLongPress);
        }
        if (pendingTap != null) {
            view.removeCallbacks(pendingTap);
        }
    }

    /**
     * Always returns true, so each caller's !dismissPopup() ends forwarding.
     */
    public boolean dismissPopup() {
        final OverlayPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The earlier state is kept because the result reports the event as used when either state
        // is true. The event that ends forwarding, such as an up, is therefore still consumed.
        final boolean wasForwarding = forwarding;
        boolean forwarding;

        if (wasForwarding) {
            final OverlayPopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                final DropdownListView dropdown = popup.getListView();
                if (dropdown != null && dropdown.isShown()) {
                    // Map the event from this view's screen position to the list's.
                    final MotionEvent dropdownEvent = MotionEvent.obtainNoHistory(event);
                    view.getLocationOnScreen(locationBuffer);
                    dropdownEvent.offsetLocation(locationBuffer[0], locationBuffer[1]);
                    dropdown.getLocationOnScreen(locationBuffer);
                    dropdownEvent.offsetLocation(-locationBuffer[0], -locationBuffer[1]);

                    final boolean handled = dropdown.forwardTouch(dropdownEvent, activePointerId);
                    dropdownEvent.recycle();

                    final int action = event.getActionMasked();
                    if (handled && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        forwarding = true;
                    } else {
                        forwarding = !dismissPopup();
                    }
                } else {
                    forwarding = !dismissPopup();
                }
            } else {
                forwarding = !dismissPopup();
            }
        } else if (!view.isEnabled()) {
            forwarding = false;
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    forwarding = false;
                    cancelPending();
                }
                case MotionEvent.ACTION_DOWN -> {
                    forwarding = false;
                    activePointerId = event.getPointerId(0);

                    // The runnables are made on first use and reused on later downs.
                    if (pendingTap == null) {
                        pendingTap = new PressRunnable(this, (byte) 0);
                    }
                    view.postDelayed(pendingTap, tapTimeout);

                    if (pendingLongPress == null) {
                        pendingLongPress = new PressRunnable(this, (byte) 1);
                    }
                    view.postDelayed(pendingLongPress, longPressTimeout);
                }
                case MotionEvent.ACTION_MOVE -> {
                    forwarding = false;

                    // The tracked pointer may have gone, giving a negative index, and then the
                    // move is ignored.
                    final int activePointerIndex = event.findPointerIndex(activePointerId);
                    if (activePointerIndex >= 0) {
                        final float x = event.getX(activePointerIndex);
                        final float y = event.getY(activePointerIndex);

                        final float slop = touchSlop;
                        // The bounds are in the view's local coordinates, widened by the slop on
                        // every side.
                        final boolean inView = x >= -slop && y >= -slop
                                && x < view.getRight() - view.getLeft() + slop
                                && y < view.getBottom() - view.getTop() + slop;

                        if (!inView) {
                            cancelPending();
                            // The parent is told not to intercept, so it cannot take over the drag
                            // that is about to be forwarded.
                            view.getParent().requestDisallowInterceptTouchEvent(true);

                            if (tryShowPopup()) {
                                forwarding = true;
                            }
                        }
                    }
                }
                default -> {
                    forwarding = false;
                }
            }

            // Once forwarding starts, cancel the view's own touch handling.
            if (forwarding) {
                final long time = SystemClock.uptimeMillis();
                final MotionEvent empty = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(empty);
                empty.recycle();
            }
        }

        this.forwarding = forwarding;
        return forwarding || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (pendingTap != null) {
            view.removeCallbacks(pendingTap);
        }
    }

    public abstract OverlayPopup getPopup();

    public abstract boolean tryShowPopup();
}
