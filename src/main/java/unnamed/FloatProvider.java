/*
 * A single-method source of a float value, read through getValue.
 */
package unnamed;

abstract public interface FloatProvider {
	public float getValue();
}
