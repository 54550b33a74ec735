/*
 * Base whose subclasses produce a FractionState from createItem. Each instance starts with its own
 * empty, untyped items list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemFactory {
    public final ArrayList items;

    public ItemFactory() {
        this.items = new ArrayList();
    }

    public abstract FractionState createItem(Recorder recorder, String str, int i, UiComposer composer, int i2);
}
