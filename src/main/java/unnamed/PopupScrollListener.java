/*
 * Keeps a list popup in step with touch scrolling; only scroll state changes matter, and onScroll
 * does nothing.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener
{
    public final ListPopupBase owner;

    public PopupScrollListener(ListPopupBase listPopupBase)
    {
        owner = listPopupBase;
    }

    @Override public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override public final void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        ListPopupBase listPopupBase = owner;
        PopupUpdateTask popupUpdateTask = listPopupBase.updateTask;
        PopupWindow popupWindow = listPopupBase.popupWindow;
        // State 1 is touch scrolling, and input mode 2 means no input method is needed. When both
        // hold, a pending update is cancelled and run at once, so it runs a single time now
        // instead of later as well.
        if (scrollState == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null)
        {
            listPopupBase.handler.removeCallbacks(popupUpdateTask);
            popupUpdateTask.run();
        }
    }
}
