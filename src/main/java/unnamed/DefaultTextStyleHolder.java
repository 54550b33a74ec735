/*
 * Exposes one shared ModuleRegistry, created once when the class initializes.
 */
package unnamed;

public abstract class DefaultTextStyleHolder {
   public static final ModuleRegistry DEFAULT_TEXT_STYLE;

   static {
      DEFAULT_TEXT_STYLE = new ModuleRegistry(new ValueSupplier((byte)16), (byte)0);
   }
}
