/*
 * Routes one platform back callback to one of four target types, chosen by kind: 0 calls onBack on
 * a BackCallback and is skipped when it is null, 1 calls onBackPressed, 2 calls dismiss, and any
 * other value runs a Task. The kind must match the target's type, or the cast fails.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackCallbackAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        byte kind_ = this.kind;
        Object object = this.target;

        switch (kind_) {
            case 0:
                BackCallback callback = (BackCallback)object;

                if (callback != null) {
                    callback.onBack();
                }

                return;
            case 1:
                ((ActivityHost) object).onBackPressed();
                return;
            case 2:
                ((Dismisser) object).dismiss();
                return;
            default:
                ((Task) object).run();
                return;
        }
    }
}
