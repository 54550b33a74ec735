/*
 * Supplies a shared ListBackend instance, EMPTY, built with byte tag 1.
 */
package unnamed;

public final class EmptyListBackend extends ListBackend {
  public static final EmptyListBackend EMPTY = new EmptyListBackend((byte) 1);

  public EmptyListBackend(byte b) {
    super(b);
  }
}
