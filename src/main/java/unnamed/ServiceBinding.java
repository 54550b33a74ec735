/*
 * Pairs a BindingSource with a BindingCallback that is created around this binding at
 * construction.
 */
package unnamed;

public final class ServiceBinding {
    public final BindingSource source;
    public final BindingCallback callback;

    public ServiceBinding(BindingSource source) {
        new BindingRegistry();
        this.source = source;
        this.callback = new BindingCallback(this, (byte) 1);
    }
}
