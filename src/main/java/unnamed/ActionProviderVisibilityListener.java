/*
 * Forwards an ActionProvider's visibility changes to a menu. While an owner callback is set, each
 * change casts the owner's target to a MenuEntry, marks that entry's menu as stale and tells it
 * that its items changed. The constructor keeps only the provider, and owner starts null.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    public VisibilityCallback owner;

    public ActionProviderVisibilityListener(MenuItemWrapper menuItemWrapper, ActionProvider actionProvider) {
        this.provider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        VisibilityCallback callback = this.owner;
        if (callback != null) {
            MenuEntry entry = (MenuEntry) callback.target;
            MenuModel menu = entry.menu;
            menu.itemsStale = true;
            menu.notifyItemsChanged(true);
        }
    }
}
