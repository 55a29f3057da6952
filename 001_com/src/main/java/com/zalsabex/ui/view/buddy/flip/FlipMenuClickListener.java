/*
 * Menu handler that sets the flip filter from a menu id, with an age range of 0 to 2000, then
 * refreshes the owner's action bar and card.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.veltenex.ui.control.MenuItemListener;

final class FlipMenuClickListener implements MenuItemListener
{
    final BTBuddyFlipView owner;

    FlipMenuClickListener(BTBuddyFlipView owner)
    {
        this.owner = owner;
    }

    FlipMenuClickListener(BTBuddyFlipView owner, byte marker)
    {
        this(owner);
    }

    @Override
    public final void onMenuItemClick(final Object object)
    {
        // The item object must be an Integer id. Any other type fails with ClassCastException, and
        // null fails with NullPointerException on unboxing.
        int value = (Integer)object;
        // Cleared before the filter changes, as FlipSelectionListener also does.
        owner.pendingIndex = -1;
        
        // menu id 259 maps to 2, 257 to 0, anything else to 1
        int gender = value != 259 ? value == 257 ? 0 : 1 : 2;
        
        FlipManager.getInstance().setFilter(gender, 0, 2000);
        owner.updateActionBar();
        owner.refreshCard(false);
    }
}
