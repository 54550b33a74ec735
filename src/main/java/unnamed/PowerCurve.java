/*
 * Power-law transfer function: a negative input is clamped to 0, then raised to the exponent or to
 * its reciprocal.
 */
package unnamed;

public final class PowerCurve implements TransferFunction {
  public final byte mode; // 0 = inverse, else direct
  public final double exponent;

  public PowerCurve(double exponent, byte mode) {
    this.mode = mode;
    this.exponent = exponent;
  }

  @Override
  public final double apply(double fraction) {
    switch (this.mode) {
      case 0 -> {
        double x = fraction < 0.0 ? 0.0 : fraction;
        // With exponent 2.2, an input of 0.5 gives about 0.73 here and about 0.22 in the default
        // branch.
        return Math.pow(x, 1.0 / this.exponent);
      }

      default -> {
        double x = fraction < 0.0 ? 0.0 : fraction;
        return Math.pow(x, this.exponent);
      }
    }
  }
}
