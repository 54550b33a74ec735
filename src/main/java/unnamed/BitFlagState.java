/*
 * Tracks bit flags in a FlagCounter: hasFlag tests them and addFlag sets them atomically.
 */
package unnamed;

public abstract class BitFlagState implements FlagSource {

   public final FlagCounter flags = new FlagCounter(0);

   public final boolean hasFlag(int flag) {
      return (this.flags.get() & flag) != 0;
   }

   public final void addFlag(int flag) {
      FlagCounter counter;
      int current, updated;
      do {
         counter = this.flags;
         current = counter.get();
         updated = current | flag;
         // A flag that is already set returns without a write; otherwise compareAndSet retries
         // until no concurrent update intervenes.
         if ((current & flag) != 0) {
            return;
         }
      } while (!counter.compareAndSet(current, updated));
   }
}
