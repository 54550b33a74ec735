/*
 * Argument error for an unpaired surrogate, reporting its position as index n of n2.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException
{
    public UnpairedSurrogateException(final int n, final int n2) {
        super("Unpaired surrogate at index " + n + " of " + n2);
    }
}
