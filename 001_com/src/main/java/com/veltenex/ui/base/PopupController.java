/*
 * Wraps a BBBasePopupWindow around a content view, configured by whichever constructor is used,
 * and shows it either centered over a root view or as a drop-down under an anchor. Showing goes
 * ahead only while LogoutManager reports the view's context as alive. Dismissal plays an exit
 * animation, and each constructor installs a dismiss callback built on this controller.
 */
package com.veltenex.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalsabex.AnimRes;
import com.veltenex.loop.MainThread;
import com.veltenex.media.LogoutManager;

public final class PopupController {

    /**
     * Shared with the dismiss callback, which may set it to null; dismiss and isShowing check for
     * null because of this.
     */
    protected BBBasePopupWindow popupWindow;

    public PopupController(final View v) {
        popupWindow = new BBBasePopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));       
        // INPUT_METHOD_NEEDED lets the soft keyboard appear for text fields inside the popup.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setFocusable(true);
        popupWindow.update();

        popupWindow.setDismissCallback(new PopupBackgroundResetCallback(this));
    }

    public PopupController(final View v, boolean dismissOnDown) {
        popupWindow = new BBBasePopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));       
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setFocusable(true);
        popupWindow.update();

        if (dismissOnDown) {
            // With dismissOnDown set, touches reach a DownTouchListener before they reach the
            // content.
            popupWindow.setTouchInterceptor(new DownTouchListener(this));
        }
        
        popupWindow.setDismissCallback(new BackgroundResetListener(this));
    }

    public PopupController(final View v, int layoutMode) {
        // mode 1 spans the full width; every other mode wraps its content
        if (layoutMode == 1) {

            popupWindow = new BBBasePopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else if (layoutMode == 0) {

            popupWindow = new BBBasePopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else if (layoutMode == 2) {

            popupWindow = new BBBasePopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else { //default;
            popupWindow = new BBBasePopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Unlike the other constructors, this one leaves the input method mode at the window's
        // default.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));       
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setDismissCallback(new BackgroundResetListenerAlt(this));
    }

    /**
     * Counts deferred show attempts over the controller's whole life and caps them at three.
     */
    private int retryCount = 0;

    public final void show(final View root) {
        popupWindow.setAnimationStyle(AnimRes.popup_full_window_in);
        if (root != null && LogoutManager.isActivityAlive(root.getContext())) {
            // A root with no window token is not yet attached to a window, so the show is posted
            // again 500 ms later, up to three times, and is then dropped without notice.
            if (root.getWindowToken() != null) {
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
            } else if (retryCount < 3) {
                retryCount++;
                MainThread.getInstance().postDelayed(new ViewShowTask(this, root), 500);
            }
        }
    }

    public final void dismiss() {
        if (popupWindow != null) {
            // The exit animation is set before dismiss so that it plays as the popup closes.
            popupWindow.setAnimationStyle(AnimRes.popup_full_window_out);
            popupWindow.dismiss();
        }
    }

    public final boolean isShowing() {
        return (popupWindow != null && popupWindow.isShowing());
    }

    public final void showDropDown(final View anchor) {
        showDropDownAt(anchor, 0, 0);
    }

    public final void showDropDownAt(final View anchor, int offsetX,
            int offsetY) {
        // Unlike show, a drop-down is not retried when the anchor has no window token.
        if (anchor != null && LogoutManager.isActivityAlive(anchor.getContext())) {
            popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        }
    }
}
