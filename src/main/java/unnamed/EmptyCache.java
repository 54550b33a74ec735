/*
 * Empty MeasureResult: each switch has only a default branch, so kind never changes behavior, and
 * the object always reports an empty map, a size and capacity of 0, and a clear that does nothing.
 */
package unnamed;

import java.util.Map;

public final class EmptyCache implements MeasureResult {
  public final byte kind;

  public EmptyCache(byte kind) {this.kind = kind;}

  private final void warmUp() {
    // Noop
  }

  private final void cool() {
    // Noop
  }

  private final void prune() {
    // Noop
  }

  @Override
  public final Map getEntries() {
    switch (this.kind) {
      default:
        return EmptyMaps.INSTANCE;
    }
  }

  @Override
  public final void clear() {
    switch (this.kind) {
      default:
        return;
    }
  }

  @Override
  public final int size() {
    switch (this.kind) {
      default:
        return 0;
    }
  }

  @Override
  public final int capacity() {
    switch (this.kind) {
      default:
        return 0;
    }
  }
}
