/*
 * Drop-down list popup anchored to a spinner. show first calls computeWidth to size and place the
 * popup, then opens the list and highlights and checks the spinner's selected item. On first
 * opening it also registers a layout listener and hands that listener to a dismiss listener. Width
 * follows the spinner's dropDownWidth, and the horizontal position is mirrored for right-to-left
 * layouts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class DropdownPopup extends ListPopupBase implements bo {
    public CharSequence hint;
    public wn adapter;
    public final SpinnerView spinner;
    /**
     * Added to the x position in left-to-right layouts and subtracted in right-to-left ones.
     */
    public int horizontalOffset;
    public final Rect tempRect = new Rect();

    public DropdownPopup(SpinnerView spinner_view, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130903398);
        spinner = spinner_view;
        anchorView = spinner_view;
        modal = true;
        popup.setFocusable(true);
        itemClickListener = new DropdownItemListener(this);
    }

    @Override // unnamed.bo
    public final CharSequence getHint() {
        return hint;
    }

    @Override // unnamed.bo
    public final void setPrompt(CharSequence charSequence) {
        hint = charSequence;
    }

    @Override // unnamed.bo
    public final void setHorizontalOffset(int i) {
        horizontalOffset = i;
    }

    @Override // unnamed.bo
    public final void show(int layoutDirection, int layoutAlignment) {
        int position;
        PopupWindow popupWindow = popup;
        boolean wasShowing;
        // Read before computeWidth and show so the check below can tell a first show from
        // a refresh of an open popup.
        wasShowing = popupWindow.isShowing();
        // Width and position must be set before super.show so the popup opens at the computed size
        // and place.
        computeWidth();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        popupWindow.setInputMethodMode(2);
        super.show();
        DropdownListView listView = list;
        // Single choice mode lets the selected row be marked as checked below.
        listView.setChoiceMode(1);
        listView.setTextDirection(layoutDirection);
        listView.setTextAlignment(layoutAlignment);
        SpinnerView spinnerView = spinner;
        position = spinnerView.getSelectedItemPosition();
        DropdownListView dropdownList = list;
        if(popupWindow.isShowing()) {
            if(dropdownList != null) {
                dropdownList.setListSelectionHidden(false);
                dropdownList.setSelection(position);
                // Checking is skipped when the choice mode is 0, which is none.
                if(dropdownList.getChoiceMode() != 0) {
                    dropdownList.setItemChecked(position, true);
                }
            }
        }
        // On first show, follow the spinner's layout until the popup is dismissed.
        if(!wasShowing) {
            ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
            if(viewTreeObserver != null) {
                GlobalLayoutListener layoutListener = new GlobalLayoutListener(this, ((byte)1));
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                // The dismiss listener receives the same layout listener instance that was just
                // registered.
                popupWindow.setOnDismissListener(new DismissListener(this, layoutListener));
            }
        }
    }

    @Override // unnamed.ListPopupBase
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // Kept as wn for measureContentWidth; a ListAdapter of any other type fails this cast.
        adapter = (wn) listAdapter;
    }

    // Sizes the popup from the spinner's drop-down width and places it against the spinner's content edge.
    public final void computeWidth() {
        int intrinsicWidth;
        PopupWindow popupWindow = popup;
        Drawable background = popupWindow.getBackground();
        SpinnerView spinnerView = spinner;
        // This Rect belongs to the spinner and is overwritten here, either with the background's
        // padding or with zeros.
        Rect padding = spinnerView.backgroundPadding;
        if(background != null) {
            background.getPadding(padding);
            // The offset cancels the background's inset: in right-to-left layouts (direction 1) it
            // is the right padding, otherwise it is minus the left padding.
            intrinsicWidth = spinnerView.getLayoutDirection() == 1 ? padding.right : -padding.left;
        } else {
            padding.right = 0;
            intrinsicWidth = 0;
            padding.left = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int requestedWidth = spinnerView.dropDownWidth;
        // -2 is wrap content. The content width is capped at the screen width minus the background
        // padding, but never less than the spinner's inner width. For example, screen 1080,
        // padding 10 and 10, and content 1200 give 1060; with a 300 spinner and padding 16 and 16
        // the floor is 268, so the width is 1060.
        if(requestedWidth == -2) {
            int contentWidth = spinnerView.measureContentWidth(adapter, popupWindow.getBackground());
            int screenWidth = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels;
            int leftPadding = padding.left;
            int dropdownWidth = screenWidth - leftPadding - padding.right;
            if(contentWidth <= dropdownWidth) {
                dropdownWidth = contentWidth;
            }
            this.setWidth(Math.max(dropdownWidth, width - paddingLeft - paddingRight));
        } else {
            // -1 uses the spinner's inner width; any other value is taken as a pixel width.
            if(requestedWidth == -1) {
                this.setWidth(width - paddingLeft - paddingRight);
            } else {
                this.setWidth(requestedWidth);
            }
        }
        if(spinnerView.getLayoutDirection() != 1) {
            horizontalPosition = intrinsicWidth + paddingLeft + this.horizontalOffset;
        } else {
            // Aligns the popup's right edge with the spinner's inner right edge. For example,
            // width 300, paddingRight 16, popupWidth 200, intrinsic 0 and offset 10 give 74.
            horizontalPosition = width - paddingRight - this.popupWidth + intrinsicWidth - this.horizontalOffset;
        }
    }
}
