package unnamed;

import android.view.View;

public final class PopupUpdateTask implements Runnable {
    /**
     * 0 selects the list refresh; every other value takes the re-show path.
     */
    public final byte kind;
    public final ti3 host;

    public PopupUpdateTask(ti3 popupWindow, byte kind) {
        this.kind = kind;
        this.host = popupWindow;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hides the list selection and relayouts the list.
                lt1 dropDownList = this.host.o;
                if (dropDownList != null) {
                    dropDownList.setListSelectionHidden(true);
                    dropDownList.requestLayout();
                    return;
                }
                return;
            default:
                // Switches the input method mode and shows the popup again when the list has more items than it shows.
                ti3 popupWindow = this.host;
                View listView = popupWindow.o;
                // Nothing happens when the list is missing or detached, already shows every item,
                // or has more children than host.y.
                if (listView != null && listView.isAttachedToWindow() && popupWindow.o.getCount() > popupWindow.o.getChildCount() && popupWindow.o.getChildCount() <= popupWindow.y) {
                    popupWindow.K.setInputMethodMode(2);
                    popupWindow.g();
                    return;
                }
                return;
        }
    }
}
