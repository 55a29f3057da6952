/*
 * Action-bar badge drawn with the gender button icon. Tapping it asks the owning flip view to show
 * its look-around filter, passing along the tapped view.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.veltenex.ui.control.Badge;

final class FlipActionButton extends Badge
{
    final BTBuddyFlipView owner;
    /**
     * Private and never assigned in this class, so doAction always passes null.
     */
    private LookAroundFilterDialog lookAround = null;

    FlipActionButton(BTBuddyFlipView owner)
    {
        this.owner = owner;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.gender_btn_m;
    }

    @Override
    public final void doAction(View view)
    {
        owner.showLookAroundFilter(lookAround, view);
    }
}
