/*
 * Returns the shared NavigationRoute instance on every call.
 */
package unnamed;

public final class NavigationRouteProvider implements RouteProvider {

    @Override
    public final ClockRoute getRoute() {
        return NavigationRoute.INSTANCE;
    }
}
