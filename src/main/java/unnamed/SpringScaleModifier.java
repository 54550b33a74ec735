package unnamed;

public final class SpringScaleModifier {
    public hp4 enterTransition;
    public hp4 exitTransition;

    // Chains an item animation element built from three springs with stiffness 400 onto the modifier.
    public static FlowSource withItemAnimation(SpringScaleModifier scope, FlowSource modifier) {
        // The fade-in and fade-out specs share identical arguments. Only the placement spec
        // carries a value.
        w26 fadeInSpec = cz3.x(0.0f, 400.0f, null, 5);
        i65 converter = j07.a;
        w26 placementSpec = cz3.x(0.0f, 400.0f, new bz2(4294967297L), 1);
        w26 fadeOutSpec = cz3.x(0.0f, 400.0f, null, 5);
        return modifier.B(new na3(fadeInSpec, placementSpec, fadeOutSpec));
    }
}
