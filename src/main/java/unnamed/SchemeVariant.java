/*
 * Nine scheme variants in a fixed order; ordinal() follows that order, from MONOCHROME at 0 to
 * FRUIT_SALAD at 8.
 */
package unnamed;

public enum SchemeVariant {
  MONOCHROME,
  NEUTRAL,
  TONAL_SPOT,
  VIBRANT,
  EXPRESSIVE,
  FIDELITY,
  CONTENT,
  RAINBOW,
  FRUIT_SALAD,
}
