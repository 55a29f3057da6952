/*
 * Handles more-menu choices by their Integer tag: 0 records that the radar was used and launches
 * the radar screen, 1 starts the flip activity, and any other tag is logged as an error.
 */
package com.zalsabex.ui.view.lookaround;

import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.veltenex.media.UiPrefs;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;

class MenuItemClickListener implements MenuItemListener
{
    final BTLookAroundView lookAroundView;
    MenuItemClickListener(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onMenuItemClick(Object tag)
    {
        // The tag must be a non-null Integer; anything else throws before the switch runs.
        switch ((Integer) tag)
        {
            case 0:
                // The preference is set before the launch, so it is recorded even if the radar
                // screen is left at once.
                UiPrefs.getInstance()._setBoolean("radar_used", true);
                BTBuddyRadarActivity.launch(lookAroundView.getContext());
                break;
            case 1:
                lookAroundView.startActivity(BTBuddyFlipActivity.class);
                break;
            default:
                AppLog.error("Invalid option - BTRecentChatView");
                break;
        }
    }
}
