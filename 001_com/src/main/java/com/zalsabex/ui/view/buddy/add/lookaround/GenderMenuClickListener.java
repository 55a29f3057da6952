/*
 * Applies a gender picked from the dropdown with a fixed 0 to 2000 age range, and refreshes the
 * list only when updateFilter returns true.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import com.veltenex.media.NearbyCache;
import com.veltenex.ui.control.MenuItemListener;

final class GenderMenuClickListener implements MenuItemListener {
	final BTBuddyLookAroundView view;
    GenderMenuClickListener(BTBuddyLookAroundView v){view=v;}

	@Override
	public final void onMenuItemClick(Object data) {
		int gender= ((Integer) data).intValue();
		if(NearbyCache.getInstance().updateFilter(gender, 0, 2000))
		{
	        view.refresh();
		}
	}
}
