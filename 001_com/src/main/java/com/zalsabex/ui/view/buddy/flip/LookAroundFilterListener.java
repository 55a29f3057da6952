package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.zalsabex.ui.view.lookaround.FilterListener;

/**
 * Applies the gender and age range chosen in the filter dialog to the flip cards, as the gender
 * menu does: 259 maps to 2, 257 to 0, anything else to 1.
 */
final class LookAroundFilterListener implements FilterListener
{
    final BTBuddyFlipView owner;

    LookAroundFilterListener(BTBuddyFlipView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onFilterChanged(int selectedGender, int minAge, int maxAge)
    {
        owner.pendingIndex = -1;
        int gender = selectedGender != 259 ? selectedGender == 257 ? 0 : 1 : 2;
        FlipManager.getInstance().setFilter(gender, minAge, maxAge);
        owner.updateActionBar();
        owner.refreshCard(false);
    }
}
