/*
 * Wraps a popup window around a single content view and shows it either at given coordinates or
 * centered. The constructor configures the window once. Callers must set the content view,
 * directly or by inflating a layout, before calling showAt or showCentered, because both call
 * prepareWindow, which throws otherwise and sizes the window to wrap its content. Both show
 * methods skip display when LogoutManager reports the content view's activity as not alive.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.app.AppConfig;
import com.veltenex.media.LogoutManager;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.util.AppLog;

import java.util.Locale;

public class BasePopup {
    protected Context context;
    public BBBasePopupWindow popupWindow;
    protected View contentView;

    public BasePopup(Context context) {
        this.context = context;
        popupWindow = new BBBasePopupWindow(this.context);
        popupWindow.setOutsideTouchable(false);
        // The transparent background drawable gives the window no visible frame of its own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The interceptor only logs each event and returns false, so touches still reach the
        // window normally.
        popupWindow.setTouchInterceptor(new PopupTouchListener(this, (byte)0));
    }

    /**
     * Sets the view displayed by this popup.
     */
    public final void setContentView(View view) {
        this.contentView = view;
        popupWindow.setContentView(this.contentView);
    }

    /**
     * Finds a view by its id inside the content view.
     * 
     * @return The view if found or null otherwise.
     * 
     * @param id
     *            the identifier of the view to find
     */
    public final View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * <p>
     * Sets the content view to a view hierarchy that's contained in an XML
     * file.
     * </p>
     * 
     * @param id the layout resource identifier used to inflate the content view.
     */
    public final void setContentViewFromLayout(int id) {
        // The layout is inflated with a null root, so its root layout params are not resolved
        // against a parent before it goes through setContentView.
        setContentView(((LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(id,
                null));
    }

    /**
     * Subclasses may override this to change sizing. This version throws IllegalStateException
     * when no content view is set and sizes the window to wrap its content.
     */
    protected void prepareWindow() {
        if (contentView == null)
            throw new IllegalStateException(
                    "setContentView was not called with a view to display.");
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
    }

    public final void showAt(View parent, int left, int top) {
        prepareWindow();
        if (LogoutManager.isActivityAlive(this.contentView.getContext()))
            this.popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, left, top);
    }

    public void showCentered(View parent) {
        prepareWindow();

        int parentLocation[] = new int[2];
        parent.getLocationOnScreen(parentLocation);
        Rect anchorRect = new Rect(parentLocation[0], parentLocation[1], parentLocation[0] + parent.getWidth(), parentLocation[1] + parent.getHeight());

        // The view is measured with AT_MOST screen bounds because it may not be laid out yet, in
        // which case getWidth and getHeight can be zero. The measured size then drives the
        // position.
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(AppConfig.screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(AppConfig.screenHeight, View.MeasureSpec.AT_MOST));
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();

        AppLog.debug("Root:%s Root content size:(%d,%d) :(%d,%d)", String.format(Locale.US, "%d,%d,%d,%d", anchorRect.left, anchorRect.top, anchorRect.right, anchorRect.bottom), w, h, contentView.getWidth(), contentView.getHeight());

        // horizontally centered on screen, vertically centered on the parent
        int x = (AppConfig.screenWidth - w) / 2;
        // Example: screenWidth 1080 and w 600 give x 240, and a parent top of 200 with height 400
        // and h 300 give y 250. Content taller than the parent makes y land above the parent's
        // top.
        int y = anchorRect.top + (parent.getHeight() - h) / 2;
        if (LogoutManager.isActivityAlive(this.contentView.getContext())) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }
    }

    public final void dismiss() {
        // Does nothing when the window is not showing, so it can be called more than once.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }
}
