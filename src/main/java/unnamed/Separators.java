/*
 * Builds HORIZONTAL_RULE as "H" repeated ten times, and DOUBLE_SEPARATOR as two such rules joined
 * by a newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class Separators {
  public static final String HORIZONTAL_RULE;

  public static final String DOUBLE_SEPARATOR;

  static {
    HORIZONTAL_RULE = StringsKt.repeat("H", 10);

    DOUBLE_SEPARATOR = Separators.HORIZONTAL_RULE + "\n" + Separators.HORIZONTAL_RULE;
  }
}
