/*
 * Joins two modifiers into an ordered pair, so that each operation runs on first and then on
 * second and the pair behaves like the two chained.
 */
package unnamed;

public final class SequenceOp implements Modifier {
  public final Modifier first;
  public final Modifier second;

  public SequenceOp(Modifier first, Modifier second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object apply(Function2 operation, Object initial) {
    // Folds first starting from initial, then folds second starting from first's result.
    Object acc = this.first.apply(operation, initial);
    return this.second.apply(operation, acc);
  }

  @Override
  public final boolean matchesAny(SuspendFunction1 predicate) {
    // Short-circuits: second is not consulted once first matches.
    return this.first.matchesAny(predicate) || this.second.matchesAny(predicate);
  }

  @Override
  public final boolean matchesAll(Function1 predicate) {
    // Short-circuits: second is skipped once first fails.
    return this.first.matchesAll(predicate) && this.second.matchesAll(predicate);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof SequenceOp) {
      SequenceOp op = (SequenceOp) other;
      return first.equals(op.first) && StringUtils.areEqual(second, op.second);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // first's hash plus 31 times second's, so swapping the two usually changes the hash.
    return this.first.hashCode() + this.second.hashCode() * 31;
  }

  @Override
  public final String toString() {
    // The fold starts from "" and its result is wrapped in brackets.
    return "[" + (String) this.apply(new FoldLambda((byte) 9), "") + "]";
  }
}
