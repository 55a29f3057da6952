/*
 * When a bus event for the viewed club arrives, decides whether the user may ask to join. It shows
 * an unavailable alert, a limit-exceeded alert, or the join comment popup.
 */
package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class JoinCheckListener extends MainThreadSubscriber {
    final BTClubProfileView view;
    JoinCheckListener(BTClubProfileView view1) {
        super();
        view = view1;
    }

    public void onEvent(BusEvent busEvent)
    {
        // Events with no data, or with another club's id, are ignored.
        if(busEvent.data == null || !busEvent.data.equals(view.mClubId)) {
            return;
        }
        // A source value of 3 blocks joining before any limit check.
        if(view.mSource == 3)
        {
            view.showPopupMessage(view.getActivity(), R.string.alert_club_join_unavailable, null);
        } else
        {
            // Joining is refused once used joins reach the limit. For example, with a limit of 5,
            // five used joins show the alert and four open the popup.
            if(LocalClubStorage.getInstance().getJoinLimit() <= LocalClubStorage.getInstance().getJoinUsed())
            {
                view.showPopupMessage(view.getActivity(), R.string.label_club_join_limit_exceeded, null);
                return;
            }
            view.displayJoinclubCommentPopup();
        }
    }
}
