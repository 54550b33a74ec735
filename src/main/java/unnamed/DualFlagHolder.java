/*
 * Records two one-way signals: b sets primaryDone and l sets secondaryDone, and both stay false
 * until their method is called.
 */
package unnamed;

public final class DualFlagHolder implements vt6 {
    public boolean primaryDone;
    public boolean secondaryDone;

    @Override
    public final void b() {
        primaryDone = true;
    }

    @Override
    public final void l() {
        secondaryDone = true;
    }
}
