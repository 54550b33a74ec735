// Stands in for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker under the invented name CoroutineState.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}
