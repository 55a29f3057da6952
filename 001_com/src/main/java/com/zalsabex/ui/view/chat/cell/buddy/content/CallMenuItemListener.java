/*
 * Relays a pick from the Call popup to the CallStatusCell that owns the tapped view, passing the
 * item id unchanged to onMenuItemSelected.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import com.veltenex.ui.control.MenuItemListener;

final class CallMenuItemListener implements MenuItemListener {
	final CallClickListener listener;

	CallMenuItemListener(CallClickListener listener)
	{
		super();
		this.listener = listener;
	}

	@Override
	public final void onMenuItemClick(Object id)
	{
		CallStatusCell owner = listener.owner;
		listener.view.getContext();
		owner.onMenuItemSelected(id);
	}

}
