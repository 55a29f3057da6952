/*
 * Opens a one-entry delete menu when a real chat row is long-pressed, leaving MenuClickListener to
 * act on the choice.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.recent.cell.NoResultRecentCell;
import com.zalsabex.ui.view.recent.cell.RecentItem;
import com.zalsabex.ui.view.recent.cell.RecentPlaceholderCell;
import com.veltenex.ui.control.PopupMenu;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final RecentChatListController	host;

	ItemLongClickListener(final RecentChatListController	_host)
	{
		host = _host;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id)
	{
		RecentItem item = host.hostSection.getItem(position);

		// placeholder and no-result cells have no context menu
		if (item.getItemViewType() != RecentPlaceholderCell.typeId && item.getItemViewType() != NoResultRecentCell.typeId)
		{
			// The session id is kept in host.filterText so MenuClickListener can read it once an
			// entry is picked; each long-press overwrites it.
			host.filterText = item.getData().getSessionId();

			PopupMenu menu = new PopupMenu(host._getHostView().getActivity());
			menu.setCallback(host.menuListener);
			// The tag 1 must match the case in MenuClickListener's switch.
			menu.addItem(R.string.label_delete, R.drawable.menu_delete, Integer.valueOf(1));
			menu.buildFullscreenMenu();
			menu.showAtView(adapter);
		}

		// Returns true in every case, so the long-press counts as handled even on placeholder and
		// no-result rows.
		return true;
	}

}
