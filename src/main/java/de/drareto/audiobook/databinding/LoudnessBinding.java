/*
 * Turns an inflated loudness layout into typed references to a current-value label, a seek bar and
 * a max-value label. The inflate and bind methods check the root's layout tag, and the constructor
 * maps the views into slots 0 to 3. No data binding happens: executeBindings only resets the dirty
 * flag that invalidateAll sets and hasPendingBindings reads, all under the object's lock.
 */
package de.drareto.audiobook.databinding;

import android.support.annotation.NonNull;

import de.drareto.audiobook.R;

public class LoudnessBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("IncompleteDefinition")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("IncompleteDefinition")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 3 follow the layout order, label, seek bar, label; index 0 is the
        // LinearLayout root.
        sViewsWithIds.put(R.id.currentValue, 1);
        sViewsWithIds.put(R.id.seekBar, 2);
        sViewsWithIds.put(R.id.maxValue, 3);
    }
    @android.support.annotation.NonNull
    public final android.widget.TextView currentValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView maxValue;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.SeekBar seekBar;

    /**
     * The -1 initial value marks every bit dirty, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("IncompleteDefinition")
    public LoudnessBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 4 slots are the root plus three ids. A different widget type in the layout would fail
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.currentValue = (android.widget.TextView) bindings[1];
        this.maxValue = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.seekBar = (android.widget.SeekBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because there is nothing else to track.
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
            // There are no layout variables, so every variable id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock keeps executeBindings in step with concurrent
        // invalidateAll and hasPendingBindings calls.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static LoudnessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static LoudnessBinding inflate(@NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached from any parent; the caller attaches the returned root where the
        // controls should appear.
        return bind(inflater.inflate(R.layout.loudness, null, false), bindingComponent);
    }

    @SuppressWarnings("IncompleteDefinition")
    public static LoudnessBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root fails with a RuntimeException that names its
        // tag.
        if (!"layout/loudness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoudnessBinding(bindingComponent, view);
    }

}
