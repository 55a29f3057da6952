/*
 * Holds the BuddyCell rows of a buddy chat list. The host adds, removes and clears cells directly
 * in the inherited items list. The view type count is ChatCellFactory's tag count plus one.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.veltenex.ui.base.ViewTypeAdapter;

public final class BuddyChatAdapter extends ViewTypeAdapter {
	public BuddyChatAdapter() {
	}

	@Override
	public final int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public final int getCount() {
		return super.getCount();
	}

	@Override
	public final int getViewTypeCount() {
		return ChatCellFactory.getTypeCount() + 1;
	}

	public final void clearItems() {
		items.clear();
	}

	public final void addItem(BuddyCell view) {
		items.add(view);
	}

	public final void removeItem(BuddyCell view) {
		items.remove(view);
	}

}
