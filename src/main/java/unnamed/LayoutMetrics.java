/*
 * Exposes depth, height, spacing and width as ints, plus visibility.
 */
package unnamed;

public interface LayoutMetrics {
    int getDepth();

    int getHeight();

    int getSpacing();

    int getWidth();

    boolean isVisible();
}
