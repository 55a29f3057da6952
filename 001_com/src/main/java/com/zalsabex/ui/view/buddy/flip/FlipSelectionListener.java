/*
 * Applies choices from the look-around filter. It copies the gender and age bounds onto the owner
 * and drops the queued load. It then maps the gender id to FlipManager's code and refreshes the
 * action bar and card.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.zalsabex.ui.view.lookaround.FilterListener;
import com.veltenex.loop.MainThread;

final class FlipSelectionListener implements FilterListener
{
    final BTBuddyFlipView owner;

    private FlipSelectionListener(BTBuddyFlipView owner)
    {
        this.owner = owner;
    }

    FlipSelectionListener(BTBuddyFlipView owner, byte marker)
    {
        this(owner);
    }

    @Override
    public final void onFilterChanged(final int aGender, final int aMiniAge, final int aMaxAge)
    {
        // The raw gender id is stored on the owner, not the mapped code.
        owner.filterGender = aGender;
        owner.filterAgeMin = aMiniAge;
        owner.filterAgeMax = aMaxAge;
        // Asks MainThread to cancel the owner's queued loading runnable before the new filter is
        // set.
        MainThread.getInstance().cancel(owner.loadingRunnable);

        owner.pendingIndex = -1;
        // menu id 259 maps to 2, 257 to 0, anything else to 1
        int gender = aGender != 259 ? aGender == 257 ? 0 : 1 : 2;
        
        // Unlike FlipMenuClickListener, this passes through the chosen age bounds.
        FlipManager.getInstance().setFilter(gender, owner.filterAgeMin, owner.filterAgeMax);
        owner.updateActionBar();
        owner.refreshCard(false);
    }
}
