/*
 * Opens a one-item Call popup when a call status bubble is tapped; a pick is relayed through
 * CallMenuItemListener to the owning CallStatusCell.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.PopupMenu;

final class CallClickListener implements View.OnClickListener {
	final CallStatusCell         owner;
	final View view;
	final View layout;

	CallClickListener(CallStatusCell owner, View view, View layout)
	{
		this.owner = owner;
		this.view = view;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v)
	{
		// A new menu is built on each click and stored on the cell, replacing any earlier one.
		owner.menu = new PopupMenu(view.getContext());
		owner.menu.addItem(R.string.bt_call, R.drawable.default_ptr_drawable, CallStatusCell.ACTION_CALL);
		owner.menu.setCallback(new CallMenuItemListener(this));
		owner.menu.buildFullscreenMenu();
		owner.menu.showAtView(layout);
	}
}
