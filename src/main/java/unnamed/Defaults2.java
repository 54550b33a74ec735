/*
 * Builds one shared ModuleRegistry from a ValueFactory, once, when the class is initialized.
 */
package unnamed;

public abstract class Defaults2 {
  public static final ModuleRegistry defaultSpec;

  static {
    ValueFactory factory = new ValueFactory((byte) 20);
    defaultSpec = new ModuleRegistry(factory, (byte) 1);
  }
}
