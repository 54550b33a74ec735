/*
 * Binds the folder_overview layout: a toolbar pulled in with an include, a RecyclerView, an
 * overlay view and a floating action menu with two buttons. The constructor resolves views and the
 * included toolbar's own binding through mapBindings, then registers the toolbar binding as a
 * child. invalidateAll, hasPendingBindings and executeBindings each act on this binding's flag and
 * then pass through to toolbarInclude, so the toolbar refreshes in the same pass. A view is
 * accepted only after bind checks its layout tag.
 */
package de.drareto.audiobook.databinding;

import de.drareto.audiobook.R;

public class FolderOverviewBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("IncompleteDefinition")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("IncompleteDefinition")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 matches the slot count given to mapBindings. setIncludes says the root at index 0
        // holds an include tagged toolbar, which goes in slot 1 and is inflated from
        // R.layout.toolbar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views start at index 2, because index 1 is taken by the included toolbar.
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.fam, 4);
        sViewsWithIds.put(R.id.addAsSingle, 5);
        sViewsWithIds.put(R.id.addAsLibrary, 6);
    }
    @android.support.annotation.NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton addAsLibrary;
    @android.support.annotation.NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton addAsSingle;
    @android.support.annotation.NonNull
    public final com.getbase.floatingactionbutton.FloatingActionsMenu fam;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View overlay;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * Holds the child binding of the included layout, not a view; its own fields give access to
     * the toolbar's views.
     */
    @android.support.annotation.NonNull
    public final ToolbarBinding toolbarInclude;

    private long mDirtyFlags = -1L;

    @SuppressWarnings("IncompleteDefinition")
    public FolderOverviewBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The third argument is the number of local observable fields passed to the base class;
        // here it is 1, not 0 as in the other layouts.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addAsLibrary = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[6];
        this.addAsSingle = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[5];
        this.fam = (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlay = (android.view.View) bindings[3];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        // The include slot holds a binding object made by mapBindings from the sIncludes entry, so
        // it is cast to ToolbarBinding rather than a view type.
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so that it rebinds along with
        // its parent.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; the included toolbar keeps its own flags, which the
                // next call invalidates.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too, even when
        // this binding's own flags are zero.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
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
        // executeBindingsOn runs the toolbar's pending bindings in the same pass, after this
        // binding's flags have been cleared.
        executeBindingsOn(toolbarInclude);
    }

    @SuppressWarnings("IncompleteDefinition")
    public static FolderOverviewBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else raises a
        // RuntimeException naming the tag.
        if (!"layout/folder_overview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FolderOverviewBinding(bindingComponent, view);
    }

}
