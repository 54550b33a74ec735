/*
 * Resume frame for ItemMapper.g, holding values kept across suspension. q records the result, sets
 * the label's sign bit, and calls g again with null, null, 0 and itself.
 */
package unnamed;

public final class SuspendResumeState extends l51 {
   public e70 savedObject;
   public long savedLong;
   public double savedDouble;
   public boolean finished;
   public Object result;
   public int label;
   public final ItemMapper owner;

   public SuspendResumeState(ItemMapper owner, k51 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.g(null, null, 0L, this);
   }
}
