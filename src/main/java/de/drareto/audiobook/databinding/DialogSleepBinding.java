/*
 * Turns an inflated dialog_sleep layout into typed references: two guidelines, a time label, a
 * keypad of ten digit labels with a spacer and a delete image, two switches and a floating action
 * button. Factory methods inflate the layout or accept an existing view, check its root tag, and
 * hand it to the constructor, which resolves every view through mapBindings. Nothing is bound from
 * data: setVariable and onFieldChange always return false, and executeBindings only resets the
 * dirty flag. invalidateAll and hasPendingBindings share that flag under the object's lock.
 */
package de.drareto.audiobook.databinding;

import android.support.annotation.NonNull;

import de.drareto.audiobook.R;

public class DialogSleepBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("IncompleteDefinition")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("IncompleteDefinition")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are indexes into the bindings array the constructor reads. Index 0 is kept
        // for the root ConstraintLayout, so ids start at 1.
        sViewsWithIds.put(R.id.fabX, 1);
        sViewsWithIds.put(R.id.fabY, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.lowerBackground, 4);
        // The digit labels one to nine take indexes 5 to 13 in keypad order. zero comes after
        // zeroSpace at 15, so the field name does not follow its index.
        sViewsWithIds.put(R.id.one, 5);
        sViewsWithIds.put(R.id.two, 6);
        sViewsWithIds.put(R.id.three, 7);
        sViewsWithIds.put(R.id.four, 8);
        sViewsWithIds.put(R.id.five, 9);
        sViewsWithIds.put(R.id.six, 10);
        sViewsWithIds.put(R.id.seven, 11);
        sViewsWithIds.put(R.id.eight, 12);
        sViewsWithIds.put(R.id.nine, 13);
        sViewsWithIds.put(R.id.zeroSpace, 14);
        sViewsWithIds.put(R.id.zero, 15);
        sViewsWithIds.put(R.id.delete, 16);
        sViewsWithIds.put(R.id.bookmarkSwitch, 17);
        sViewsWithIds.put(R.id.shakeToResetSwitch, 18);
        // 19 is the highest index, which is why the constructor asks mapBindings for 20 slots.
        sViewsWithIds.put(R.id.fab, 19);
    }
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat bookmarkSwitch;
    @android.support.annotation.NonNull
    public final android.widget.ImageView delete;
    @android.support.annotation.NonNull
    public final android.widget.TextView eight;
    @android.support.annotation.NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    /**
     * Guidelines are layout helpers; they are held so their position can be read or moved, for
     * example to place the fab.
     */
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline fabX;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline fabY;
    @android.support.annotation.NonNull
    public final android.widget.TextView five;
    @android.support.annotation.NonNull
    public final android.widget.TextView four;
    @android.support.annotation.NonNull
    public final android.view.View lowerBackground;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView nine;
    @android.support.annotation.NonNull
    public final android.widget.TextView one;
    @android.support.annotation.NonNull
    public final android.widget.TextView seven;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SwitchCompat shakeToResetSwitch;
    @android.support.annotation.NonNull
    public final android.widget.TextView six;
    @android.support.annotation.NonNull
    public final android.widget.TextView three;
    @android.support.annotation.NonNull
    public final android.widget.TextView time;
    @android.support.annotation.NonNull
    public final android.widget.TextView two;
    @android.support.annotation.NonNull
    public final android.widget.TextView zero;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.Space zeroSpace;

    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("IncompleteDefinition")
    public DialogSleepBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 20 slots cover the root at 0 plus indexes 1 to 19 from sViewsWithIds. Adding a view to
        // the table without raising this count would leave it outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // The fields are filled in alphabetical order, not index order. Each cast must match the
        // layout's view type.
        this.bookmarkSwitch = (android.support.v7.widget.SwitchCompat) bindings[17];
        this.delete = (android.widget.ImageView) bindings[16];
        this.eight = (android.widget.TextView) bindings[12];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[19];
        this.fabX = (android.support.constraint.Guideline) bindings[1];
        this.fabY = (android.support.constraint.Guideline) bindings[2];
        this.five = (android.widget.TextView) bindings[9];
        this.four = (android.widget.TextView) bindings[8];
        this.lowerBackground = (android.view.View) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag attaches this binding to
        // it.
        this.mboundView0.setTag(null);
        this.nine = (android.widget.TextView) bindings[13];
        this.one = (android.widget.TextView) bindings[5];
        this.seven = (android.widget.TextView) bindings[11];
        this.shakeToResetSwitch = (android.support.v7.widget.SwitchCompat) bindings[18];
        this.six = (android.widget.TextView) bindings[10];
        this.three = (android.widget.TextView) bindings[7];
        this.time = (android.widget.TextView) bindings[3];
        this.two = (android.widget.TextView) bindings[6];
        this.zero = (android.widget.TextView) bindings[15];
        this.zeroSpace = (android.support.v4.widget.Space) bindings[14];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags from -1 to the single bit this layout uses. Any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as invalidateAll and executeBindings, so it sees
            // their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variable ids belong to this layout, so every id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under one lock means an invalidateAll racing with this pass is
        // either cleared here or seen on the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static DialogSleepBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static DialogSleepBinding inflate(@NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, so the dialog that uses it must add the
        // returned root view.
        return bind(inflater.inflate(R.layout.dialog_sleep, null, false), bindingComponent);
    }

    @SuppressWarnings("IncompleteDefinition")
    public static DialogSleepBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views from any other layout fail here with a RuntimeException that includes the tag they
        // carry.
        if (!"layout/dialog_sleep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSleepBinding(bindingComponent, view);
    }

}
