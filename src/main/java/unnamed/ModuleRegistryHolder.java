/*
 * Holds one process-wide ModuleRegistry, built once at class initialization from a ModuleBuilder.
 */
package unnamed;

public abstract class ModuleRegistryHolder {
    public static final ModuleRegistry REGISTRY;

    static {
        ModuleBuilder builder = new ModuleBuilder((byte) 6);
        REGISTRY = new ModuleRegistry(builder, (byte) 0);
    }

}
