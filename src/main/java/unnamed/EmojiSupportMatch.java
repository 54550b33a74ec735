/*
 * Wraps an int with value equality and a readable name: 0, 1 and 2 print as Default, None and All,
 * and any other value prints as Invalid(value=n), for example Invalid(value=7).
 */
package unnamed;

public final class EmojiSupportMatch {
  public final int value;

  public EmojiSupportMatch(int value) {
    this.value = value;
  }

  public static String describe(int value) {
    if (value == 0) return "EmojiSupportMatch.Default";
    if (value == 1) return "EmojiSupportMatch.None";
    if (value == 2) return "EmojiSupportMatch.All";
    return "Invalid(value=" + value + ")";
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof EmojiSupportMatch && value == ((EmojiSupportMatch) other).value;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public final String toString() {
    return describe(value);
  }
}
