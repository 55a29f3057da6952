/*
 * Menu callback that reads the item tag as a gender code. It resets paging when the code differs
 * from the current mode, then requests nearby users if NearbyCache accepts the filter with ages 0
 * to 100.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.media.NearbyCache;
import com.veltenex.ui.control.MenuItemListener;

class FilterMenuClickListener implements MenuItemListener
{
    final BTLookAroundView lookAroundView;
    FilterMenuClickListener(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onMenuItemClick(Object tag)
    {
        // The tag must be a non-null Integer; any other value throws before the filter is touched.
        int gender = (Integer) tag;
        if (gender != lookAroundView.lookAroundMode)
        {
            lookAroundView.pageCursor = null;
        }
        if (NearbyCache.getInstance().updateFilter(gender, 0, 100))
        {
            lookAroundView.requestNearbyUsers();
        }
    }
}
