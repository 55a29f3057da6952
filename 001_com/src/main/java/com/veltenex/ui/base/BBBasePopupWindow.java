/*
 * PopupWindow base that installs its own dismiss listener on every show. When exclusive is set, it
 * allows only one such popup at a time by using AppStateManager's ping-pending flag as a shared
 * lock. Both show methods check and set that flag before showing, and the dismiss listeners are
 * given this popup.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.veltenex.media.AppStateManager;
import com.veltenex.util.AppLog;

public class BBBasePopupWindow extends PopupWindow {

    public BBBasePopupWindow() {
    }

    public BBBasePopupWindow(Context context) {
        super(context,null);
    }

    public BBBasePopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    public BBBasePopupWindow(Context context, AttributeSet attributeSet, int styleAttribute) {
        super(context, attributeSet, styleAttribute);
    }
    
    public BBBasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
    
    @Deprecated
    @Override 
    public void setOnDismissListener(OnDismissListener onDismissListener){
        // A listener set here is replaced by the next show call; setDismissCallback is the hook
        // kept across shows.
        super.setOnDismissListener(onDismissListener);
    }

    PopupDismissCallback dismissCallback;
    public final void setDismissCallback(PopupDismissCallback callback) {
        dismissCallback = callback; 
    }

    
    /**
     * False by default and package-private, so only code in this package turns the lock on.
     */
    boolean exclusive = false;

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (exclusive) {
            // Example: with one exclusive popup showing, a second exclusive show returns here
            // without showing for as long as the flag stays set.
            if (AppStateManager.getInstance().isPingPending()) {
                AppLog.debug("popup already showing");
                return;
            }
            
            AppStateManager.getInstance().setPingPending(true);
        }
        
        super.setOnDismissListener(new PopupDismissListener(this));
        
        super.showAsDropDown(anchor, xoff, yoff);
    }
    
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (exclusive) {
            if (AppStateManager.getInstance().isPingPending()) {
                AppLog.debug("popup already showing");
                return;
            }
            
            AppStateManager.getInstance().setPingPending(true);
        }
        
        super.setOnDismissListener(new PopupDismissHandler(this));
        
        super.showAtLocation(parent, gravity, x, y);
    }
}
