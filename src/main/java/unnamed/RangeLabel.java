/*
 * Derives two MetricNames from one name, the name itself for the minimum and the name with "
 * maximum" appended for the maximum; toString returns the plain name.
 */
package unnamed;

public final class RangeLabel implements RangeMetric {
    public final String name;
    public final MetricName minimum;
    public final MetricName maximum;

    public RangeLabel(String str) {
        this.name = str;
        this.minimum = new MetricName(str);
        this.maximum = new MetricName(str.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return name;
    }
}
