/*
 * Mutable pair of a long time and a float sample, with equality by value.
 */
package unnamed;

public final class DataPointAtTime {
  public long time;
  public float dataPoint;

  public DataPointAtTime() {}

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DataPointAtTime)) {
      return false;
    }
    DataPointAtTime timed = (DataPointAtTime) other;
    if (this.time != timed.time) return false;
    // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
    // Float.hashCode below.
    return Float.compare(this.dataPoint, timed.dataPoint) == 0;
  }

  @Override
  public final int hashCode() {
    int result = Long.hashCode(this.time);
    return result * 31 + Float.hashCode(this.dataPoint);
  }

  @Override
  public final String toString() {
    return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
  }
}
