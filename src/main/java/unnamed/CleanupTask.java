/*
 * One po1 implementation whose a() runs one of fifteen release actions on the captured target,
 * chosen by kind: cases 0 to 13, plus a default for every other value. The target must be the type
 * that the chosen case casts to, or a() throws ClassCastException. Several cases clear the fields
 * they release, so running a() again finds null and does nothing.
 */
package unnamed;

import android.view.ActionMode;

public final class CleanupTask implements po1 {
    public final byte kind;
    public final Object target;
    
    public CleanupTask(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void a() {
        switch (this.kind) {
            case 0: {
                // A null launcher is only logged as a warning; nothing is thrown.
                final Launcher launcher = ((LauncherHolder)this.target).launcher;
                if (launcher != null) {
                    launcher.launch();
                }
                else {
                    Logger2.warn("Launcher has not been initialized");
                }
                return;
            }
            case 1: {
                final BottomDialog bottomDialog = (BottomDialog)this.target;
                // Dismisses the dialog before releasing its host.
                bottomDialog.dismiss();
                bottomDialog.host.release();
                return;
            }
            case 2: {
                final FloatingView floatingView = (FloatingView)this.target;
                // Releases the view and clears its tag before removing it from the window manager.
                floatingView.release();
                floatingView.setTag(2131297071, null);
                floatingView.windowManager.removeViewImmediate(floatingView);
                return;
            }
            case 3: {
                final ActionModeHolder actionModeHolder = (ActionModeHolder)this.target;
                final ActionModeController h = actionModeHolder.controller;
                final TrackFormat h2 = h.trackFormat;
                if (h2 != null) {
                    // The track format is closed first, when present, then the controller is
                    // dismissed, and finally any action mode is finished.
                    h2.close();
                }
                h.dismiss();
                final ActionMode actionMode = actionModeHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Cleared so that another run does not finish the same action mode again.
                actionModeHolder.actionMode = null;
                return;
            }
            case 4: {
                final ClosableResource value = (ClosableResource)((StateHolder)this.target).state.getValue();
                if (value != null) {
                    value.close();
                }
                return;
            }
            case 5: {
                final ActionTarget actionTarget = (ActionTarget)this.target;
                final ActionHost a = actionTarget.host.current;
                if (a != null) {
                    final CancellableTask job = a.job;
                    if (job != null) {
                        job.cancel(null);
                        // Clearing the job after cancelling it keeps a second run from cancelling
                        // it twice.
                        a.job = null;
                    }
                }
                actionTarget.pendingAction = null;
                return;
            }
            case 6: {
                final Subscription subscription = ((Holder)this.target).subscription;
                if (subscription != null) {
                    subscription.setListener(null);
                }
                return;
            }
            case 7: {
                ((ReleasableHolder)this.target).release();
                return;
            }
            case 8: {
                ((Dispatcher)this.target).listener = null;
                return;
            }
            case 9: {
                final PrefetchScheduler prefetchScheduler = (PrefetchScheduler)this.target;
                final PrefetchContent compositionOwner = prefetchScheduler.compositionOwner;
                if (compositionOwner != null) {
                    // Marks the content inactive before the scheduler drops its reference to it.
                    compositionOwner.active = false;
                }
                prefetchScheduler.compositionOwner = null;
                return;
            }
            case 10: {
                final PinnableItem pinnableItem = (PinnableItem)this.target;
                // The item is marked disposed and its pin count reset to zero before it leaves the
                // pool.
                pinnableItem.disposed = true;
                pinnableItem.pinCount = 0;
                pinnableItem.removeFromPool();
                return;
            }
            case 11: {
                final DialogHolder dialogHolder = (DialogHolder)this.target;
                dialogHolder.dismiss();
                dialogHolder.host.release();
                return;
            }
            case 12: {
                // Each run decrements the count, so running a() twice lowers it by two.
                --((ViewModelCounter)this.target).count;
                return;
            }
            case 13: {
                ((ViewModelOwner)(ValueOwner)this.target).setValue(null);
                return;
            }
            // Every kind outside 0 to 13 treats the target as a Releasable.
            default: {
                ((Releasable)this.target).release();
                return;
            }
        }
    }
}
