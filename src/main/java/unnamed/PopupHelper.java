/*
 * Lazily builds and shows a menu popup for an anchor view. createPopup builds the popup once,
 * choosing its kind by display size, copies this helper's settings into it and caches it. showAt
 * reuses that cached popup and can place it at given coordinates. dismiss drops the cache, so the
 * next show builds a fresh popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class PopupHelper {
   public final Context context;
   public final MenuBuilder menuBuilder;

   public View anchorView;
   public final boolean overflowOnly;
   public final int defStyleAttr;
   public int gravity;
   public final DismissListener internalDismissListener;
   public MenuPopup popup;
   public DismissListener dismissListener;
   public MenuCallback callback;
   public boolean modal;

   public PopupHelper(Context context, MenuBuilder menuBuilder,
                      View anchorView, boolean overflowOnly, int defStyleAttr,
                      int defStyleRes) {
      this.gravity = Gravity.START;
      // Created once and handed to every popup this helper builds.
      this.internalDismissListener = new DismissListener(this);
      this.context = context;
      this.menuBuilder = menuBuilder;
      this.anchorView = anchorView;
      this.overflowOnly = overflowOnly;
      this.defStyleAttr = defStyleAttr;
   }

   public final MenuPopup createPopup() {
      MenuPopup popup = this.popup;
      if (popup == null) {
         Context context = this.context;
         Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
         Point point = new Point();
         {
            // getRealSize measures the whole display, including system decorations.
            display.getRealSize(point);
         }
         // The shorter display side decides the kind: when it reaches the dimension read below,
         // StandardPopup is used; otherwise CascadingPopup is used.
         int minimumPopupWidth = Math.min(point.x, point.y);
         int popupMaxWidth = context.getResources().getDimensionPixelSize(2131099670);
         Context popupContext = this.context;
         if (minimumPopupWidth >= popupMaxWidth) {
            popup = new StandardPopup(popupContext, this.anchorView,
                  this.defStyleAttr, this.overflowOnly);
         } else {
            popup = new CascadingPopup(popupContext, this.menuBuilder,
                  this.anchorView, this.defStyleAttr, this.overflowOnly);
         }
         // Apply properties from this helper
         popup.addMenu(this.menuBuilder);
         popup.setOnDismissListener(this.internalDismissListener);
         popup.setAnchorView(this.anchorView);
         popup.setCallback(this.callback);
         popup.setForceShowIcon(this.modal);
         popup.setGravity(this.gravity);

         // Settings are copied only here, so changing gravity, callback or modal after creation
         // does not reach the cached popup until dismiss clears it.
         this.popup = popup;
      }
      return popup;
   }

   public final boolean isShowing() {
      OverlayPopup popup = this.popup;
      return popup != null && popup.isShowing();
   }

   public void dismiss() {
      popup = null;
      if (dismissListener != null) {
         dismissListener.onDismiss();
      }
   }

   public final void showAt(int x, int y, boolean useCoordinates, boolean overlapAnchor) {
      MenuPopup popup = this.createPopup();
      popup.setShowTitle(overlapAnchor);
      if (useCoordinates) {
         int horizontalOffset = x;
         // 0x07 masks the horizontal gravity; when it resolves to RIGHT for the anchor's layout
         // direction, x is shifted left by the anchor's width.
         if ((Gravity.getAbsoluteGravity(this.gravity,
               this.anchorView.getLayoutDirection()) & 0x07) == Gravity.RIGHT) {
            horizontalOffset -= this.anchorView.getWidth();
         }
         popup.setHorizontalOffset(horizontalOffset);
         popup.setVerticalOffset(y);
         float density = context.getResources().getDisplayMetrics().density;
         // Half of 48dp in pixels: at density 2 this is 48, which gives a 96-pixel square
         // epicenter centred on the offset point.
         int buffer = (int) (48.0f * density / 2.0f);
         Rect rect = new Rect();
         rect.left = horizontalOffset - buffer;
         rect.right = horizontalOffset + buffer;
         rect.top = y - buffer;
         rect.bottom = y + buffer;
         popup.mEpicenterBounds = rect;
      }
      popup.show();
   }
}
