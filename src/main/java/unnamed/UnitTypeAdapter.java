/*
 * Exposes one shared instance of a DispatchHelper subtype that adds no members of its own.
 */
package unnamed;

public final class UnitTypeAdapter extends DispatchHelper {
  public static final UnitTypeAdapter instance = new UnitTypeAdapter();
}
