/*
 * Untyped fields take different roles depending on the constructor used. Built with a TrackFormat,
 * the helper buffers samples grouped by timestamp in a priority queue and hands them to that
 * TrackFormat once more groups are held than the limit in tintResId. Built with a View, it chooses
 * the background tint among the view's own tint, a tint kept in tap and one kept in size. The
 * no-argument constructor sets up parallel arrays for removeDrawable. Each method must run only on
 * an instance whose fields hold the types it casts to.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.WeakHashMap;

public final class ViewBackgroundHelper {
    public Object card;
    public Object previousPosture;
    public Object tap;
    public Object size;
    public Object current;
    /**
     * Shared int with several uses. It holds the tint resource id (-1 when none), the sample-queue
     * group limit (-1 for no bound, 0 to pass everything through), or the entry count of the
     * parallel arrays.
     */
    public int tintResId;

    /**
     * Arrays start with room for 32 entries. tintResId stays 0 here, and removeDrawable uses it as
     * the entry count.
     */
    public ViewBackgroundHelper() {
        this.card = new EntryKey[32];
        this.previousPosture = new float[32];
        this.tap = new byte[32];
        HashRegistry empty = RegistryDefaults.EMPTY;
        this.size = new HashRegistry();
        this.current = new HashRegistry();
    }

    /**
     * Buffers a sample under its timestamp, reusing pooled buffers and groups, or passes it
     * straight on. The sample's bytes from its position onward are copied, and this method doesn't
     * advance its position.
     */
    public final void queueSample(long presentationTimeUs, ParsableBuffer sample) {
        ArrayDeque groupPool = (ArrayDeque) this.tap;
        PriorityQueue queue = (PriorityQueue) this.size;
        // The timestamp -9223372036854775807 and a limit of 0 both bypass the queue, sending the
        // sample to the TrackFormat immediately.
        if (presentationTimeUs != -9223372036854775807L) {
            int limit = this.tintResId;
            if (limit != 0) {
                // A limit of -1 skips this check. With limit 2, two groups queued and a head at
                // 100, a sample at 50 is passed on, while one at 150 is buffered and the trim
                // below then releases one group.
                if (limit != -1 && queue.size() >= this.tintResId) {
                    SampleGroup head = (SampleGroup) queue.peek();
                    String deviceInfo = BuildInfo.deviceInfo;
                    // Samples older than every queued group are passed on directly
                    if (presentationTimeUs < head.timestampUs) {
                        ((TrackFormat) this.card).consume(presentationTimeUs, sample);
                        return;
                    }
                }
                ArrayDeque bufferPool = (ArrayDeque) this.previousPosture;
                ParsableBuffer copy = bufferPool.isEmpty() ? new ParsableBuffer() : (ParsableBuffer) bufferPool.pop();
                copy.reset(sample.bytesLeft());
                byte[] source = sample.data;
                int sourcePosition = sample.position;
                byte[] target = copy.data;
                int length = copy.bytesLeft();
                System.arraycopy(source, sourcePosition, target, 0, length);
                SampleGroup currentGroup = (SampleGroup) this.current;
                // Consecutive samples that share the latest group's timestamp join that group. A
                // repeat of an older timestamp starts a fresh group.
                if (currentGroup != null && presentationTimeUs == currentGroup.timestampUs) {
                    currentGroup.samples.add(copy);
                    return;
                }
                // trimQueue clears pooled groups before pushing them, which the checkState relies
                // on.
                SampleGroup group = groupPool.isEmpty() ? new SampleGroup() : (SampleGroup) groupPool.pop();
                ArrayList samples = group.samples;
                Preconditions3.checkArgument(presentationTimeUs != -9223372036854775807L);
                Preconditions3.checkState(samples.isEmpty());
                group.timestampUs = presentationTimeUs;
                samples.add(copy);
                queue.add(group);
                this.current = group;
                int maxSize = this.tintResId;
                if (maxSize != -1) {
                    trimQueue(maxSize);
                }
                return;
            }
        }
        ((TrackFormat) this.card).consume(presentationTimeUs, sample);
    }

    /**
     * Tints the view's background, and does nothing if the background is null. When tap holds a
     * tint, the view's own background tint list or mode, gathered into the reused TintState in
     * current, takes priority. Failing that, the tint in size is applied, and then the one in tap.
     */
    public final void applyTint() {
        View view = (View) this.card;
        Drawable background = view.getBackground();
        if (background != null) {
            if (((TintState) this.tap) != null) {
                TintState tempTint = (TintState) this.current;
                if (tempTint == null) {
                    tempTint = new TintState(0);
                    this.current = tempTint;
                }
                // The temporary state is cleared on each call because it is reused, so values from
                // an earlier call can't carry over.
                tempTint.tintList = null;
                tempTint.hasTintList = false;
                tempTint.tintMode = null;
                tempTint.hasTintMode = false;
                WeakHashMap weakHashMap = ViewSupport.viewRegistry;
                ColorStateList tintList = view.getBackgroundTintList();
                if (tintList != null) {
                    tempTint.hasTintList = true;
                    tempTint.tintList = tintList;
                }
                PorterDuff.Mode tintMode = view.getBackgroundTintMode();
                if (tintMode != null) {
                    tempTint.hasTintMode = true;
                    tempTint.tintMode = tintMode;
                }
                if (tempTint.hasTintList || tempTint.hasTintMode) {
                    int[] drawableState = view.getDrawableState();
                    PorterDuff.Mode mode = DrawableTintManager.DEFAULT_MODE;
                    TintHelper.applyTint(background, tempTint, drawableState);
                    return;
                }
            }
            TintState backgroundTint = (TintState) this.size;
            if (backgroundTint != null) {
                int[] drawableState2 = view.getDrawableState();
                PorterDuff.Mode mode2 = DrawableTintManager.DEFAULT_MODE;
                TintHelper.applyTint(background, backgroundTint, drawableState2);
                return;
            }
            TintState internalTint = (TintState) this.tap;
            if (internalTint != null) {
                int[] drawableState3 = view.getDrawableState();
                PorterDuff.Mode mode3 = DrawableTintManager.DEFAULT_MODE;
                TintHelper.applyTint(background, internalTint, drawableState3);
            }
        }
    }

    /**
     * Releases groups from the head of the queue until at most maxSize remain. Each sample goes to
     * the TrackFormat with its group's timestamp, and the buffers and the emptied group return to
     * their pools. For example, maxSize 1 with three groups drains two of them.
     */
    public final void trimQueue(int maxSize) {
        PriorityQueue queue = (PriorityQueue) this.size;
        while (queue.size() > maxSize) {
            SampleGroup group = (SampleGroup) queue.poll();
            String deviceInfo = BuildInfo.deviceInfo;
            int index = 0;
            ArrayList samples;
            while (true) {
                samples = group.samples;
                if (index >= samples.size()) {
                    break;
                }
                ((TrackFormat) this.card).consume(group.timestampUs, (ParsableBuffer) samples.get(index));
                ((ArrayDeque) this.previousPosture).push((ParsableBuffer) samples.get(index));
                index++;
            }
            samples.clear();
            SampleGroup currentGroup = (SampleGroup) this.current;
            // If the released group was the current one, current is cleared, so a later sample
            // with that timestamp can't be added to a group sitting in the pool.
            if (currentGroup != null && currentGroup.timestampUs == group.timestampUs) {
                this.current = null;
            }
            ((ArrayDeque) this.tap).push(group);
        }
    }

    /**
     * Returns size when called on the looper of the handler in previousPosture. Otherwise it
     * checks that the caller is on the looper of the handler in card, failing on any other thread,
     * and returns current.
     */
    public final Object getLooperHandler() {
        Looper myLooper = Looper.myLooper();
        if (myLooper == ((HandlerWrapper) this.previousPosture).handler.getLooper()) {
            return this.size;
        }
        Preconditions3.checkState(myLooper == ((HandlerWrapper) this.card).handler.getLooper());
        return this.current;
    }

    /**
     * Reads back the tint list kept in size, the one set by setSecondaryTintList, or null if none
     * was set.
     */
    public final ColorStateList getTintList() {
        TintState tint = (TintState) this.size;
        if (tint != null) {
            return (ColorStateList) tint.tintList;
        }
        return null;
    }

    /**
     * Same as getTintList, but for the mode set by setSecondaryTintMode.
     */
    public final PorterDuff.Mode getTintMode() {
        TintState tint = (TintState) this.size;
        if (tint != null) {
            return (PorterDuff.Mode) tint.tintMode;
        }
        return null;
    }

    /**
     * Reads three styled attributes and applies them to the view: index 0 a tint resource resolved
     * through the DrawableTintManager, index 1 a background tint list and index 2 a tint mode.
     * saveAttributes runs before the values are read. The styled attributes are recycled in
     * finally even if a lookup throws.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = (View) this.card;
        Context context = view.getContext();
        int[] attrs = Styleables.VIEW_BACKGROUND;
        StyledAttrs styledAttrs = StyledAttrs.obtain(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = (TypedArray) styledAttrs.array;
        View target = (View) this.card;
        ViewSupport.saveAttributes(target, target.getContext(), attrs, attributeSet, (TypedArray) styledAttrs.array, defStyleAttr);
        try {
            if (typedArray.hasValue(0)) {
                this.tintResId = typedArray.getResourceId(0, -1);
                DrawableTintManager manager = (DrawableTintManager) this.previousPosture;
                Context viewContext = view.getContext();
                int resId = this.tintResId;
                ColorStateList tintList;
                // The lookup takes the manager's lock, as setTintResId does.
                synchronized (manager) {
                    tintList = manager.resourceManager.getTintList(viewContext, resId);
                }
                if (tintList != null) {
                    setTintList(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                view.setBackgroundTintList(styledAttrs.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                view.setBackgroundTintMode(DrawableModes.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            styledAttrs.recycle();
        }
    }

    /**
     * Forgets the resource id and the tint in tap, leaving only size and the view's own tint for
     * applyTint.
     */
    public final void reset() {
        this.tintResId = -1;
        setTintList(null);
        applyTint();
    }

    /**
     * With no manager, the id is still stored but the tint list becomes null, which clears tap.
     */
    public final void setTintResId(int resId) {
        this.tintResId = resId;
        DrawableTintManager manager = (DrawableTintManager) this.previousPosture;
        ColorStateList tintList;
        if (manager != null) {
            Context context = ((View) this.card).getContext();
            synchronized (manager) {
                tintList = manager.resourceManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }
        setTintList(tintList);
        applyTint();
    }

    /**
     * Removes one key from the parallel arrays in card, previousPosture and tap, shifting later
     * entries down by one and decrementing the count in tintResId. An absent key changes nothing.
     * For example, with count 3, removing index 0 moves entries 1 and 2 to slots 0 and 1, clears
     * key slot 2 and leaves count 2.
     */
    public final void removeDrawable(EntryKey drawable) {
        int index = ArrayOps.indexOf((EntryKey[]) this.card, drawable);
        if (index >= 0) {
            EntryKey[] keys = (EntryKey[]) this.card;
            int next = index + 1;
            ArrayOps.copyObjects(index, next, this.tintResId, keys, keys);
            EntryKey[] keys2 = (EntryKey[]) this.card;
            int count = this.tintResId;
            keys2[count - 1] = null;
            float[] values = (float[]) this.previousPosture;
            System.arraycopy(values, next, values, index, count - next);
            byte[] flags = (byte[]) this.tap;
            ArrayOps.copyBytes(index, next, this.tintResId, flags, flags);
            this.tintResId--;
        }
    }

    /**
     * Drops the runnable without posting when the handler's looper thread is no longer alive.
     */
    public final void postTask(Runnable runnable) {
        HandlerWrapper handlerWrapper = (HandlerWrapper) this.card;
        if (!handlerWrapper.handler.getLooper().getThread().isAlive()) {
            return;
        }
        handlerWrapper.post(runnable);
    }

    /**
     * A non-null list is stored in tap, creating its TintState on first use. Null discards tap
     * entirely, so a later list starts from a fresh state.
     */
    public final void setTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (((TintState) this.tap) == null) {
                this.tap = new TintState(0);
            }
            TintState tint = (TintState) this.tap;
            tint.tintList = colorStateList;
            tint.hasTintList = true;
        } else {
            this.tap = null;
        }
        applyTint();
    }

    /**
     * Rejects negative limits, so -1 (no bound) can't be set here, then trims the queue at once to
     * the new limit.
     */
    public final void setPrimaryLimit(int limit) {
        Preconditions3.checkState(limit >= 0);
        this.tintResId = limit;
        trimQueue(limit);
    }

    /**
     * Stored in size, which applyTint uses when the view's own tint doesn't apply.
     */
    public final void setSecondaryTintList(ColorStateList colorStateList) {
        if (((TintState) this.size) == null) {
            this.size = new TintState(0);
        }
        TintState tint = (TintState) this.size;
        tint.tintList = colorStateList;
        tint.hasTintList = true;
        applyTint();
    }

    public final void setSecondaryTintMode(PorterDuff.Mode mode) {
        if (((TintState) this.size) == null) {
            this.size = new TintState(0);
        }
        TintState tint = (TintState) this.size;
        tint.tintMode = mode;
        tint.hasTintMode = true;
        applyTint();
    }

    /**
     * The new value is stored even when it equals the old one, and only a change is forwarded.
     * verifyThread runs first. The Integer then goes to renderers 1 and 2 with message 10, and to
     * listeners as event 21.
     */
    public final void setValue(Object value) {
        Object previous = this.size;
        this.size = value;
        if (previous.equals(value)) {
            return;
        }
        Integer newValue = (Integer) value;
        PlayerCore player = ((PlayerListenerHub) this.tap).player;
        player.verifyThread();
        player.sendToRenderers(1, 10, newValue);
        player.sendToRenderers(2, 10, newValue);
        player.listeners.sendEvent(21, new EventLambda(newValue.intValue(), (byte) 2));
    }

    /**
     * Queue role: card is the TrackFormat that receives samples, previousPosture pools buffers,
     * tap pools groups, size is the queue, and tintResId -1 leaves it unbounded.
     */
    public ViewBackgroundHelper(TrackFormat trackFormat) {
        this.card = trackFormat;
        this.previousPosture = new ArrayDeque();
        this.tap = new ArrayDeque();
        this.size = new PriorityQueue();
        this.tintResId = -1;
    }

    /**
     * Tint role: card is the View and previousPosture the DrawableTintManager; tintResId -1 means
     * no resource.
     */
    public ViewBackgroundHelper(View view) {
        this.tintResId = -1;
        this.card = view;
        this.previousPosture = DrawableTintManager.get();
    }

    /**
     * Leaves every field null and tintResId 0.
     */
    public ViewBackgroundHelper(int unused) {
    }
}
