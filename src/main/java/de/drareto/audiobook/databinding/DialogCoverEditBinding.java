/*
 * Turns an inflated dialog_cover_edit layout into typed references to its cover image, progress
 * bar and crop overlay. The inflate and bind methods check the root's layout tag, and the
 * constructor then resolves the views through mapBindings using the id-to-slot table. The layout
 * binds no expressions, so setVariable and onFieldChange always return false, and executeBindings
 * only clears the dirty flag. invalidateAll sets a single dirty bit and requests a rebind, and
 * hasPendingBindings reports whether that bit is still set.
 */
package de.drareto.audiobook.databinding;

import android.support.annotation.NonNull;

import de.drareto.audiobook.R;

public class DialogCoverEditBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("IncompleteDefinition")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("IncompleteDefinition")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its index in the bindings array. Index 0 is the root FrameLayout,
        // which needs no entry because it is resolved as the root.
        sViewsWithIds.put(R.id.cover_replacement, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.cropOverlay, 3);
    }
    @android.support.annotation.NonNull
    public final android.widget.ImageView coverImage;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar coverReplacement;
    @android.support.annotation.NonNull
    public final de.drareto.audiobook.features.imagepicker.CropOverlay cropOverlay;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts as -1, with every bit set, so a new binding counts as pending until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("IncompleteDefinition")
    public DialogCoverEditBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count: the root plus the three ids in sViewsWithIds. Each cast below
        // must match the view type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverReplacement = (android.widget.ProgressBar) bindings[1];
        this.cropOverlay = (de.drareto.audiobook.features.imagepicker.CropOverlay) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the layout has no bound expressions to track
                // separately.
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
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the same lock that invalidateAll and
        // hasPendingBindings use, so the three methods always see a consistent value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static DialogCoverEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("IncompleteDefinition")
    @NonNull
    public static DialogCoverEditBinding inflate(@NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and with attachToRoot false, so the caller must place the
        // returned root view in the dialog itself.
        return bind(inflater.inflate(R.layout.dialog_cover_edit, null, false), bindingComponent);
    }

    @SuppressWarnings("IncompleteDefinition")
    public static DialogCoverEditBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root is rejected with a RuntimeException that names
        // the tag it found, for example a view inflated from another layout.
        if (!"layout/dialog_cover_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCoverEditBinding(bindingComponent, view);
    }

}
