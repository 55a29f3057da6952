package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceUtil;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.BasePopup;

/**
 * Shows the transfer-ownership confirmation popup centred on the profile view.
 */
class BTClubProfileView$TransferPopupSubscriber extends EventSubscriber
{

    final BTClubProfileView profileView;

    BTClubProfileView$TransferPopupSubscriber(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        BasePopup popup = new BasePopup(profileView.getContext(), ResourceUtil.getString(R.string.alert_club_transfer_ownership));
        // The answer goes to callbackTransfer, which is the view's own field.
        popup.setCallback(profileView.callbackTransfer);
        popup.showAtCenter(profileView);
    }
}
