/*
 * Action-bar badge that shows the add icon. Tapping it opens a dropdown with three entries: new
 * chat, add friends and QR code. Each entry carries an Integer code, and RecentMenuListener
 * dispatches on that code.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.PopupMenu;

final class AddMenuAction extends Badge
{
	AddMenuAction(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	
    @Override
    public final int getDrawable() {
        return R.drawable.add_circle_btn;
    }
    
    @Override
    public final void doAction(View view)
    {
		PopupMenu menu = new PopupMenu(this.chatView.getContext());
		// A fresh listener is stored on the chat view each time the menu opens. Its switch maps
		// code 0 to a new chat, 2 to add friends and 1 to the QR scanner, so the display order
		// here differs from the numeric order.
		this.chatView.menuListener = new RecentMenuListener(this.chatView);
		menu.setCallback(this.chatView.menuListener);
		menu.addItem(R.string.popover_new_chat, R.drawable.new_chat_icon_white, Integer.valueOf(0));
		menu.addItem(R.string.title_add_friends, R.drawable.icon_menu_add_friends, Integer.valueOf(2));
		menu.addItem(R.string.option_qr_code, R.drawable.qr_code_icon_white, Integer.valueOf(1));
		menu.setNarrowWidth(210);
		menu.buildDropdownMenu();
		menu.showAtViewByMode(view);
    }
    
	final BTRecentChatView chatView;
}
