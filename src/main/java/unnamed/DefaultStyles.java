/*
 * Holds one shared constant that names DefaultStyle.DEFAULT as the default style.
 */
package unnamed;

public abstract class DefaultStyles {
   public static final DefaultStyle DEFAULT_STYLE = DefaultStyle.DEFAULT;
}
