/*
 * Parses text into a list with a freshly made parser. A shared empty list is returned for null
 * text, or when the parser ends up holding no list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ListParser {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading this field makes sure ColorConstants is initialized.
        int initial = ColorConstants.INITIAL;
    }


    /**
     * If the parser already holds an item list, it is cleared and reused, so only items from this
     * text are returned.
     */
    public static final List parseList(String text) {
        List result;
        if (text != null) {
            TrackOutputFactory parser = new TrackOutputFactory((byte) 10);
            ArrayList existing = (ArrayList) parser.items;
            ArrayList target;
            if (existing == null) {
                target = new ArrayList();
                parser.items = target;
            } else {
                existing.clear();
                target = existing;
            }

            parser.parseInto(text, target);
            result = (ArrayList) parser.items;
            if (result != null) {
                return result;
            }
        }

        // Reached for null text, or when the item list is null after parsing.
        result = EmptyListInstance.INSTANCE;
        return result;
    }
}
