/*
 * Shows a Copy/Delete popup for one comment, anchored on a view, plus the confirmation dialogs
 * used by the delete, blacklist and ban chain. showMenu stores commentInfo, which every listener
 * in that chain reads later. So showMenu must run before any of them, and a second showMenu
 * changes which comment they act on.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

public final class DailyCommentMenu {
    private final View anchorView;
    /**
     * A single listener instance is reused for every popup this menu shows.
     */
    private MenuItemListener menuItemListener = new DailyCommentMenuListener(this);
    private ConfirmBoxCallback menuCallback;
    /**
     * This is package-private so the listeners can read it. It stays null until showMenu is
     * called.
     */
    BBDailyCommentInfo commentInfo;
    
    public DailyCommentMenu(View anchorView) {
        this.anchorView = anchorView;
        
    }
    public final void showMenu(BBDailyCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
        PopupMenu menu = new PopupMenu(anchorView.getContext());
        menu.setCallback(this.menuItemListener);
        // Tags 1004 and 1002 are the values DailyCommentMenuListener switches on, so they must
        // change together.
        menu.addItem(R.string.bt_copy, -999, Integer.valueOf(1004));
        menu.addItem(R.string.bt_delete, -999, Integer.valueOf(1002));
        
        menu.buildFullscreenMenu();
        menu.showAtView(this.anchorView);
    }
    final void showConfirmDialog(int resId, ConfirmBoxCallback confirmBoxCallback) {
        // Only the most recent callback is kept. Each new dialog overwrites the field.
        this.menuCallback = confirmBoxCallback;
        ConfirmPopup confirmPopup = new ConfirmPopup(anchorView.getContext(), ResourceHelper.getString(resId));
        confirmPopup.setCallback(this.menuCallback);
        confirmPopup.showAtCenter(this.anchorView);
    }
}
