/*
 * Holds one shared TaskCallbackPoster built with kind byte 9.
 */
package unnamed;

public final class Constants {
    public static final TaskCallbackPoster DEFAULT = new TaskCallbackPoster((byte) 9);
}
