/*
 * Captures every argument of ContentLayouts.Content so that the call can be run again later. l
 * receives a q01 composer and re-invokes Content with the stored values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContentLayoutAction implements mh2 {
    public final ArrayList items;
    public final FlowSource owner;
    public final c60 config;
    public final List measurables;
    public final List placeables;
    public final ps5 state;
    public final yg2 header;
    public final yg2 footer;
    public final mh2 body;
    public final wg2 next;
    public final int width;
    public final int height;

    public ContentLayoutAction(ArrayList items, FlowSource owner, c60 config, List measurables, List placeables, ps5 state, yg2 header, yg2 footer, mh2 body, wg2 next, int width, int height) {
        this.items = items;
        this.owner = owner;
        this.config = config;
        this.measurables = measurables;
        this.placeables = placeables;
        this.state = state;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.next = next;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, because getClass is called on it after the cast, but
        // its value is never read.
        q01 composer = (q01) obj;
        ((Integer) obj2).getClass();
        // width, with bit 0 forced on, and height both pass through rk4.W and become Content's
        // last two int arguments. No other use of either field appears here.
        int changed = rk4.W(this.width | 1);
        int changedDefault = rk4.W(this.height);
        ContentLayouts.Content(this.items, this.owner, this.config, this.measurables, this.placeables, this.state, this.header, this.footer, this.body, this.next, composer, changed, changedDefault);
        return Unit.a;
    }
}
