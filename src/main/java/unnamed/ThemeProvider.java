/*
 * Interface whose only member is the Companion constant bound to ThemeCompanion.INSTANCE.
 */
package unnamed;

@WithClassAnnotation
public interface ThemeProvider {
    ThemeCompanion Companion = ThemeCompanion.INSTANCE;
}
