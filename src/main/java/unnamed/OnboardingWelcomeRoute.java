package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class OnboardingWelcomeRoute implements OnboardingStep {
    public final static OnboardingWelcomeRoute INSTANCE = new OnboardingWelcomeRoute();
    public final static Lazy lazySerializer;

    static {
        // With PUBLICATION, concurrent first callers may each build a serializer, but all of them
        // see the same published one.
        // Case 0 of the merged ValueSupplier, which is not built, moved here.
        Function0<Object> supplier = () -> {
                return new NamedTypeSerializer("voice.navigation.Destination.OnboardingWelcome", OnboardingWelcomeRoute.INSTANCE, new Annotation[0]);
        };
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

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "OnboardingWelcome";
    }

}
