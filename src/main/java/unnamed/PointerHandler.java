/*
 * Runs a pointer-input block as a suspending coroutine chosen by the mode byte. Mode 0 wraps the
 * block in a SyncCoroutine, mode 1 in a PointerCoroutine with true, and any other mode in one with
 * false. Each branch returns COROUTINE_SUSPENDED when the coroutine suspends and Unit when it
 * completes, as suspend functions must.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
   public final byte mode;
   public final ActionTarget block;

   public PointerHandler(ActionTarget block, byte mode) {
      this.mode = mode;
      this.block = block;
   }

   @Override
   public final Object invoke(ActionScope scope, Continuation continuation) {
      byte mode = this.mode;
      CoroutineSingletons suspended;
      ActionTarget target;
      Object unit;
      Object outcome;
      switch (mode) {
         case 0: {
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            target = this.block;
            unit = Unit.INSTANCE;
            outcome = ColorUtils.runSuspend(new SyncCoroutine(target, scope, null, (byte) 13), continuation);
            // Mapping any non-suspended outcome to Unit first leaves the check below returning
            // either the marker or Unit, the same as the other branches.
            if (outcome != suspended) {
               outcome = unit;
            }

            if (outcome == suspended) {
               return outcome;
            }

            return unit;
         }
         case 1: {
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            target = this.block;
            unit = Unit.INSTANCE;
            outcome = ColorUtils.runSuspend(new PointerCoroutine(target, scope, true, null), continuation);
            if (outcome == suspended) {
               return suspended;
            }

            return unit;
         }
         default: {
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            target = this.block;
            unit = Unit.INSTANCE;
            outcome = ColorUtils.runSuspend(new PointerCoroutine(target, scope, false, null), continuation);
            if (outcome == suspended) {
               return suspended;
            }

            return unit;
         }
      }
   }
}
