/*
 * On any bus event, opens a confirm popup about transferring club ownership, centred on the
 * profile view. The user's answer goes to whatever callback the view holds in callbackTransfer.
 */
package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.control.ConfirmPopup;

class TransferOwnershipListener extends MainThreadSubscriber
{
    final BTClubProfileView view;

    TransferOwnershipListener(BTClubProfileView view1)
    {
        super();
        view = view1;
    }

    public void onEvent(BusEvent busEvent)
    {
        ConfirmPopup dialog = new ConfirmPopup(view.getContext(), ResourceHelper.getString(R.string.alert_club_transfer_ownership));
        dialog.setCallback(view.callbackTransfer);
        dialog.showAtCenter(view);
    }
}
