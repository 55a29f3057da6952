package com.zalsabex.ui.view.chat.discussion.members;

import com.zalsabex.app.mm.R;
import com.veltenex.core.event.BuddyUiEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

/**
 * Undoes an over-limit selection on screen and shows the group size limit toast.
 */
final class GroupSizeLimitNotifier implements Runnable
{
    final boolean internalVal;
    final int val;
    
    final BuddyStatusChangeListener parent;

    GroupSizeLimitNotifier(BuddyStatusChangeListener parent, boolean val, int internalVal)
    {
        this.parent = parent;
        // The argument names are swapped: internalVal holds whether the buddy is selected and val
        // holds the user id.
        this.internalVal = val;
        this.val = internalVal;
    }

	@Override
	public final void run()
	{
	    // The selection update toggles the buddy off again, so it is fired only while the buddy is
	    // selected.
	    if (internalVal)
	    {
    		BuddyUiEvents.getInstance().getBuddySelectionUpdate().fire(Integer.valueOf(val));
	    }

	    parent.view.buddySelection.refresh();
	    ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.hud_group_size_limit_reached));
	}
}
