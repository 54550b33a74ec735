/*
 * Shared singleton whose one instance field is the default color scheme, set once when the class
 * loads.
 */
package unnamed;

public final class ColorSchemeHolder
{
    public static final ColorSchemeHolder INSTANCE;
    public final BookRepository colorScheme;
    
    static {
        INSTANCE = new ColorSchemeHolder();
    }
    
    public ColorSchemeHolder() {
        this.colorScheme = ColorSchemeDefaults.DEFAULT;
    }
}
