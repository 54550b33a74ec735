/*
 * Builds a list with one marker per character of the text, each spanning 0 to 1, and ends it with
 * the shared ALPHA marker.
 */
package unnamed;

import java.util.List;

public abstract class GradientUtils {

    public static final List<EmptyMarker> addTextStops(String text) {
        MutableListBuilder stops = CollectionHelpers.newListBuilder();
        for (int index = 0; index < text.length(); index++) {
            char character = text.charAt(index);
            stops.add(new EmptyMarker(0.0F, 1.0F, String.valueOf(character)));
        }
        // ALPHA always comes last, so "ab" yields three markers: "a", "b", then alpha.
        stops.add(ALPHA);
        return CollectionHelpers.buildList(stops);
    }

    public static final EmptyMarker ALPHA = new EmptyMarker(
            0F,
            1F,
            "alpha"
    );
}
