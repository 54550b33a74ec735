/*
 * Abstract base whose subclasses supply the work done by onInvoke.
 */
package unnamed;

public abstract class Updatable {
  public abstract void onInvoke();
}
