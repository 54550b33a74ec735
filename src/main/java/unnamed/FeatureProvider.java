/*
 * Single-method interface for objects that can supply a Feature.
 */
package unnamed;

public interface FeatureProvider {
    Feature getFeature();
}
