/*
 * Shared factories distinguished by factoryId; createInstance returns a fixed or freshly built
 * value for that id. Id 1 makes a new Handler on the main thread's Looper on every call, so work
 * posted to it runs on the main thread. Ids 0 and 3 both yield null, and id 2 yields Boolean.TRUE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandlerProvider extends LambdaBase implements BackCallback
{
    public static final MainThreadHandlerProvider NULL_INSTANCE = new MainThreadHandlerProvider(0, (byte) 0);
    public static final MainThreadHandlerProvider HANDLER_INSTANCE = new MainThreadHandlerProvider(0, (byte) 1);
    public static final MainThreadHandlerProvider TRUE_INSTANCE = new MainThreadHandlerProvider(0, (byte) 2);
    public static final MainThreadHandlerProvider EMPTY_INSTANCE = new MainThreadHandlerProvider(0, (byte) 3);
    public final byte factoryId;

    public MainThreadHandlerProvider(int i, byte b)
    {
        super(i);
        factoryId = b;
    }

    @Override
    public final Object createInstance()
    {
        switch (factoryId)
        {
            case 0:
                return null;
            case 1:
                return new Handler(Looper.getMainLooper());
            case 2:
                return Boolean.TRUE;
            case 3:
                return null;
            default:
                // Reached by any id above 3.
                return new LayoutNode2(3);
        }
    }
}
