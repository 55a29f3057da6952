package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class SendInviteClickListener implements View.OnClickListener
{
    final RecommendBuddyItem owner;
    
    SendInviteClickListener(RecommendBuddyItem recommendBuddyItem)
    {
        super();
        owner = recommendBuddyItem;
    }

    @Override
    public final void onClick(View v)
    {
        AppLog.debug("send invitation!");
        EditTextPopup popup = new EditTextPopup(v.getContext());
        popup.setTitle(ResourceHelper.getString(R.string.label_buddy_greeting_message));
        popup.setDefault("");
        owner.invitationMessageCallback = new InvitationMessageCallback(owner, (byte) 0);
        popup.setCallBack(owner.invitationMessageCallback);
        popup.setTextLength(40);
        popup.showAtTop(v);
    }
}
