/*
 * Mutable scroll bookkeeping tied to an owner. It starts active, with lastTime at Long.MIN_VALUE,
 * offset zero and every other flag false.
 */
package unnamed;

public final class ScrollState {
    public long lastTime;
    public long offset;
    public final ScrollOwner owner;
    public boolean isPaused;
    public boolean isActive;
    public boolean isFling;
    public boolean isSettling;
    public boolean isDragging;

    public ScrollState(ScrollOwner owner) {
        super();
        owner.getClass();
        this.owner = owner;
        this.isActive = true;
        this.lastTime = Long.MIN_VALUE;
    }
}
