package unnamed;

@Serializable
public final class OnboardingWelcomeRoute implements OnboardingStep {
    public final static OnboardingWelcomeRoute INSTANCE = new OnboardingWelcomeRoute();
    public final static Lazy lazySerializer;

    static {
        ValueSupplier supplier = new ValueSupplier((byte) 0);
        // With PUBLICATION, concurrent first callers may each build a serializer, but all of them
        // see the same published one.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier);
    }

    @Override
    public final String routeName() {
        return "OnboardingWelcome";
    }

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other, which matches the constant hashCode.
        return this == other ? true : (other instanceof OnboardingWelcomeRoute ? true : false);
    }

    @Override
    public final int hashCode() {
        return -128760439;
    }

    public final Payload serializer() {
        return (Payload) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "OnboardingWelcome";
    }

}
