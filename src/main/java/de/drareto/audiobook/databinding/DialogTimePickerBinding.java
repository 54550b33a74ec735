/*
 * Binds the dialog_time_picker layout, a horizontal row of an hour picker, a colon label and a
 * minute picker, to typed fields. inflate or bind verifies the root's layout tag, and the
 * constructor maps the views into slots 0 to 3 with mapBindings. Nothing is data-bound, so
 * executeBindings only clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package de.drareto.audiobook.databinding;

import android.support.annotation.NonNull;

import de.drareto.audiobook.R;

public class DialogTimePickerBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("IncompleteDefinition")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("IncompleteDefinition")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take indexes 1 to 3 in the order the pickers appear. Index 0 is the LinearLayout
        // root.
        sViewsWithIds.put(R.id.numberHour, 1);
        sViewsWithIds.put(R.id.colon, 2);
        sViewsWithIds.put(R.id.numberMinute, 3);
    }
    @android.support.annotation.NonNull
    public final android.widget.TextView colon;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.NumberPicker numberHour;
    @android.support.annotation.NonNull
    public final android.widget.NumberPicker numberMinute;

    /**
     * -1 keeps every bit set until the first executeBindings, so a fresh binding reports pending
     * work.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("IncompleteDefinition")
    public DialogTimePickerBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three mapped ids. The NumberPicker casts fail with a
        // ClassCastException if the layout uses another widget.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.colon = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root; setRootTag then attaches this binding to the
        // root instead.
        this.mboundView0.setTag(null);
        this.numberHour = (android.widget.NumberPicker) bindings[1];
        this.numberMinute = (android.widget.NumberPicker) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is set because there are no expressions to track individually.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset share the lock with invalidateAll, so the flag is never cleared while
        // another thread is half-way through setting it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller attaches the returned root,
        // for example as a dialog's view.
        return bind(inflater.inflate(R.layout.dialog_time_picker, null, false), bindingComponent);
    }

    @SuppressWarnings("IncompleteDefinition")
    public static DialogTimePickerBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker, null included, is rejected with a
        // RuntimeException.
        if (!"layout/dialog_time_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTimePickerBinding(bindingComponent, view);
    }

}
