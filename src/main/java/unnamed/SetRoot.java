/*
 * Layout event carrying a LayoutRoot; two SetRoots are equal when their roots are equal.
 */
package unnamed;

public final class SetRoot implements LayoutEvent {
  public final LayoutRoot root;

  public SetRoot(LayoutRoot root) {this.root = root;}

  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof SetRoot && this.root.equals(((SetRoot) other).root);
  }

  @Override
  public final int hashCode() {
    // A fixed hash stays consistent with equals: equal instances always share it, while unequal
    // ones all collide.
    return -801516160;
  }

  @Override
  public final String toString() {
    return "SetRoot(root=" + this.root + ')';
  }
}
