/*
 * Builds one ModuleRegistry at class initialisation from a ProviderLambda and keeps it as a shared
 * static.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final ModuleRegistry registry;

    static {
        ProviderLambda provider = new ProviderLambda((byte) 28);
        registry = new ModuleRegistry(provider, (byte) 0);
    }
}
