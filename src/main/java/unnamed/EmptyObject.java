/*
 * A single shared MaterialThemeProvider subtype whose only behaviour of its own is printing as
 * "{}".
 */
package unnamed;

public final class EmptyObject extends MaterialThemeProvider {
  public static final EmptyObject instance = new EmptyObject();

  @Override
  public final String toString() {
    return "{}";
  }
}
