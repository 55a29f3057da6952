/*
 * Scroll listener that sets the profile view's overlapping flag while the scroller reaches the
 * bottom of the root layout and clears it otherwise, refreshing the control panel background only
 * when the flag changes.
 */
package com.zalsabex.ui.view.profile;

import com.veltenex.ui.control.BBProfileScroller;
import com.veltenex.ui.control.OnProfileScrollListener;

final class ProfileScrollListener
    implements OnProfileScrollListener
{
    final BTBaseUserInfoView profileView;

    private ProfileScrollListener(BTBaseUserInfoView view)
    {
        profileView = view;
    }

    ProfileScrollListener(BTBaseUserInfoView view, byte marker)
    {
        this(view);
    }

    @Override
    public final void onProfileScrolled(BBProfileScroller scroller, int i)
    {
        // Example: root height 1200, scroller height 800, offset 400 gives 1200 <= 1200, so it
        // counts as overlapping.
        if (profileView.rootLayout.getHeight() <= i + scroller.getHeight())
        {
            if (!profileView.overlapping)
            {
                profileView.overlapping = true;
                BTBaseUserInfoView.updateControlPanelBackground(profileView);
            }
        } else
        if (profileView.overlapping)
        {
            profileView.overlapping = false;
            BTBaseUserInfoView.updateControlPanelBackground(profileView);
        }
    }
}
