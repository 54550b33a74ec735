/*
 * Replays a holder.content call with its captured arguments when invoked with a composer. The
 * first flag word is recomputed with its low bit set, the second passes through updateChangedFlags
 * as stored, and the int argument to invoke is only null-checked.
 */
package unnamed;

public final class ComposableLambdaWrapper implements Function2 {
  public final ComposableHost holder;
  public final ComponentState arg1;
  public final ItemModifier arg2;
  public final ComponentColors arg3;
  public final Function2 content;
  public final Function3 arg4;
  public final float arg5;
  public final float arg6;
  public final int changed;
  public final int changed2;
  public ComposableLambdaWrapper(ComposableHost holder, ComponentState arg1, ItemModifier arg2, ComponentColors arg3, Function2 content, Function3 arg4, float arg5, float arg6, int changed, int changed2) {
    this.holder = holder;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.content = content;
    this.arg4 = arg4;
    this.arg5 = arg5;
    this.arg6 = arg6;
    this.changed = changed;
    this.changed2 = changed2;
  }
  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    ((Integer) changed).getClass();
    int updatedChanged = CoroutineSingletons2.updateChangedFlags(this.changed | 1);
    int updatedChanged2 = CoroutineSingletons2.updateChangedFlags(this.changed2);
    // Arguments go in constructor order, with the composer placed before the two flag words.
    holder.content(arg1, arg2, arg3, content, arg4, arg5, arg6, currentComposer, updatedChanged, updatedChanged2);
    return Unit.instance;
  }
}
