package unnamed;

/**
 * A step of the onboarding, a screen on the back stack.
 */
public interface OnboardingStep extends LayoutRoot {

    default String routeName() {
        return toString();
    }

    default String getLabel() {
        return routeName();
    }
}
