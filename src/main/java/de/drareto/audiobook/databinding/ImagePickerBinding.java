/*
 * Binds the image_picker layout: a toolbar, a ViewStub wrapped for later inflation, a no-network
 * panel, a WebView inside a container, a crop overlay, a fab and a progress bar. bind verifies the
 * root tag, and the constructor resolves the views with mapBindings and wraps the stub in a
 * ViewStubProxy tied to this binding. executeBindings clears this binding's dirty flag and then,
 * once the stub has been inflated, runs the stub layout's bindings too.
 */
package de.drareto.audiobook.databinding;

import de.drareto.audiobook.R;

public class ImagePickerBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("IncompleteDefinition")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("IncompleteDefinition")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes run 1 to 8 in layout order, with index 0 for the LinearLayout root; 8 is the
        // highest, so 9 slots are mapped.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cabStub, 2);
        sViewsWithIds.put(R.id.noNetwork, 3);
        sViewsWithIds.put(R.id.webViewContainer, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.cropOverlay, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    /**
     * A ViewStubProxy rather than a view: the stub's content exists only after inflation, and the
     * proxy then also holds that content's binding.
     */
    @android.support.annotation.NonNull
    public final android.databinding.ViewStubProxy cabStub;
    @android.support.annotation.NonNull
    public final de.drareto.audiobook.features.imagepicker.CropOverlay cropOverlay;
    @android.support.annotation.NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout noNetwork;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.webkit.WebView webView;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout webViewContainer;

    /**
     * -1 sets every bit, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("IncompleteDefinition")
    public ImagePickerBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // mapBindings returns the raw ViewStub at index 2; wrapping it lets the content inflated
        // later be bound. setContainingBinding links the proxy to this binding.
        this.cabStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.cabStub.setContainingBinding(this);
        this.cropOverlay = (de.drareto.audiobook.features.imagepicker.CropOverlay) bindings[6];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag so that setRootTag can attach this binding.
        this.mboundView0.setTag(null);
        this.noNetwork = (android.widget.LinearLayout) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.webView = (android.webkit.WebView) bindings[5];
        this.webViewContainer = (android.widget.FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit covers this binding only; the stub's binding keeps its own state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag is checked here; an inflated stub binding with pending work
            // does not make this return true.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the stub only holds a binding once it has been inflated
        if (this.cabStub.getBinding() != null) {
            // executeBindingsOn runs the stub binding's pending updates in this same pass, after
            // this binding's flags have been cleared.
            executeBindingsOn(this.cabStub.getBinding());
        }
    }

    @SuppressWarnings("IncompleteDefinition")
    public static ImagePickerBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, null included, is rejected with a
        // RuntimeException.
        if (!"layout/image_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImagePickerBinding(bindingComponent, view);
    }

}
