package unnamed;

public abstract class Separators {
  public static final String HORIZONTAL_RULE;

  public static final String DOUBLE_SEPARATOR;

  static {
    // DOUBLE_SEPARATOR reads HORIZONTAL_RULE, so it must be assigned second: two ten-character
    // rules joined by a newline.
    HORIZONTAL_RULE = StringUtils2.repeat("H", 10);

    DOUBLE_SEPARATOR = Separators.HORIZONTAL_RULE + "\n" + Separators.HORIZONTAL_RULE;
  }
}
