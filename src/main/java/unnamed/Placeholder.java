/*
 * Declares an empty final subtype of TableEntry that adds no fields or behavior.
 */
package unnamed;

public final class Placeholder extends TableEntry {}
