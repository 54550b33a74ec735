/*
 * Function reference to DefaultModel's no-argument constructor, shared through one static
 * instance; each create call returns a new DefaultModel.
 */
package unnamed;

public final class DefaultModelFactory extends FunctionReferenceBase implements BackCallback {
    public static final DefaultModelFactory instance = new DefaultModelFactory(0, DefaultModel.class, "<init>", "<init>()V", 0);

    public DefaultModelFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object create() {
        return new DefaultModel();
    }
}
