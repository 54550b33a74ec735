/*
 * Captures every argument of one ColorUtils.render call so that call can be repeated later with a
 * fresh composer. invoke takes the composer and a boxed int, recomputes both flag words from the
 * stored values and calls render with the captured arguments in their stored order.
 */
package unnamed;

public final class ComposableCallWithArgs implements Function2 {
  public final UiState holder;
  public final Disposable arg1;
  public final SuspendFunction1 arg2;
  public final SuspendFunction1 arg3;
  public final SuspendFunction1 arg4;
  public final SuspendFunction1 arg5;
  public final Disposable arg6;
  public final Disposable arg7;
  public final Disposable arg8;
  public final Disposable arg9;
  public final Disposable arg10;
  public final Disposable arg11;
  public final int changed;
  public final byte defaultsChanged;
  /**
   * Passed whole to updateChangedFlags on each invoke, unlike the truncated public field.
   */
  private final int defaultsMask;
  public ComposableCallWithArgs(UiState holder, Disposable arg1, SuspendFunction1 arg2, SuspendFunction1 arg3, SuspendFunction1 arg4, SuspendFunction1 arg5, Disposable arg6, Disposable arg7, Disposable arg8, Disposable arg9, Disposable arg10, Disposable arg11, int changed, int defaultsChanged) {
    this.holder = holder;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
    this.arg5 = arg5;
    this.arg6 = arg6;
    this.arg7 = arg7;
    this.arg8 = arg8;
    this.arg9 = arg9;
    this.arg10 = arg10;
    this.arg11 = arg11;
    this.changed = changed;
    // The public field keeps only the low 8 bits (0x1FF is stored as -1); defaultsMask keeps them
    // all.
    this.defaultsChanged = (byte) defaultsChanged;
    this.defaultsMask = defaultsChanged;
  }
  @Override
  public final Object invoke(Object composer, Object changed) {
    // The boxed int must be non-null or the next step throws; its value is otherwise ignored, and
    // the stored flags are used instead.
    Composer currentComposer = (Composer) composer;
    ((Integer) changed).getClass();
    // Only changed gets the low bit; the defaults mask is updated as stored.
    int updatedChanged = CoroutineSingletons2.updateChangedFlags(this.changed | 1);
    int updatedDefaults = CoroutineSingletons2.updateChangedFlags(this.defaultsMask);
    // Returns Unit.instance whatever render does, because Function2 requires a result.
    ColorUtils.render(holder, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, currentComposer, updatedChanged, updatedDefaults);
    return Unit.instance;
  }
}
