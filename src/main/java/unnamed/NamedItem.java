/*
 * Contract for objects that report a name as a String.
 */
package unnamed;

public interface NamedItem {
    String getName();
}
