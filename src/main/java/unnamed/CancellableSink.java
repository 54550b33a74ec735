/*
 * Wraps a wn0 delegate and forwards most calls to it unchanged. The two resume paths, i and t,
 * also clear a reference on the v94 owner through the v94.i field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancellableSink implements vn0, i17 {
    public final v94 owner;
    public final wn0 delegate;

    public CancellableSink(v94 owner, wn0 delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void B(Object obj) {
        this.delegate.B(obj);
    }

    @Override
    public final void a(zj5 segment, int index) {
        this.delegate.a(segment, index);
    }

    @Override
    public final void f(Object obj) {
        this.delegate.f(obj);
    }

    @Override
    public final fp1 i(Object obj, nh2 onCancellation) {
        Unit unit = (Unit) obj;
        v94 owner = this.owner;
        p8 handler = new p8(owner, this);
        fp1 token = this.delegate.H(unit, handler);
        // The owner's reference is cleared only when the delegate returns a token, so a null token
        // leaves it set.
        if (token != null) {
            v94.i.set(owner, null);
        }
        return token;
    }

    @Override
    public final z61 r() {
        return this.delegate.q;
    }

    @Override
    public final void t(Object obj, nh2 onCancellation) {
        Unit unit = (Unit) obj;
        AtomicReferenceFieldUpdater updater = v94.i;
        v94 owner = this.owner;
        // Unlike i, this path clears the reference before delegating and does so unconditionally,
        // and the delegate receives the vv1-wrapped owner action as its p8 handler.
        updater.set(owner, null);
        vv1 action = new vv1(owner, this, (byte) 26);
        wn0 delegate = this.delegate;
        delegate.E(unit, delegate.o, new p8(action, (byte) 9));
    }

    @Override
    public final boolean u(Throwable th) {
        return this.delegate.u(th);
    }
}
