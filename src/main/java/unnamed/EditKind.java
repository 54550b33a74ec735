/*
 * Three edit kinds, in ordinal order Insert, Delete, Replace.
 */
package unnamed;

public enum EditKind {
    Insert,
    Delete,
    Replace;

    EditKind() {
    }
}
