/*
 * Base type whose subclasses animate a float value at a frame time through a handler.
 */
package unnamed;

public abstract class FrameAnimator {
    public abstract void animate(float value, long frameTime, AnimationFrameHandler handler);
}
