/*
 * Holds a char code, narrowed from int to its low 16 bits, plus start and end offsets.
 */
package unnamed;

public final class Token {
    public final char code;
    public final int start;
    public final int end;

    public Token(int code, int start, int end) {
        this.code = (char) code;
        this.start = start;
        this.end = end;
    }
}
