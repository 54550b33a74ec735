/*
 * Callable that loads a font for a cache id, context and style, so the load can run as a task. The
 * variant byte decides how requests is read: variant 0 treats it as one FontQuery, and any other
 * variant treats it as an ArrayList of requests and turns any throwable into a failure result.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ContextCallable implements Callable
{
    public final byte variant;
    public final String cacheId;
    public final Context context;
    public final int style;
    public final Object requests;
    
    public ContextCallable(final String cacheId, final Context context, final Object requests, final int style, final byte variant) {
        this.variant = variant;
        this.cacheId = cacheId;
        this.context = context;
        this.requests = requests;
        this.style = style;
    }
    
    @Override
    public final Object call() {
        switch (this.variant) {
            default: {
                FontResult result;
                try {
                    // Any throwable from loading, including a ClassCastException when requests is
                    // not an ArrayList, becomes FontResult(-3) instead of reaching the caller.
                    result = FontLoader.loadFont(this.cacheId, this.context, (ArrayList)this.requests, this.style);
                }
                catch (final Throwable t) {
                    result = new FontResult(-3);
                }
                return result;
            }
            case 0: {
                // Variant 0 has no catch, so load errors here propagate to whoever runs the task.
                final Object[] single = {(FontQuery)this.requests};
                final ArrayList list = new ArrayList<>(1);
                final Object first = single[0];
                // A null query fails with NullPointerException before the one-element unmodifiable
                // list is built.
                Objects.requireNonNull(first);
                list.add(first);
                return FontLoader.loadFont(this.cacheId, this.context, Collections.unmodifiableList(list), this.style);
            }
        }
    }
}
