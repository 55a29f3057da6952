/*
 * Handles the result of a text popup for the owning profile view: a finished comment starts a join
 * request for that view's club, and cancel does nothing.
 */
package com.zalsabex.club.ui.profile;

import com.zalsabex.club.network.member.MemberJoinRequest;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.EditTextPopupCallback;

class BTClubProfileView$BBEditInviteCommentCallback
    implements EditTextPopupCallback
{
    final BTClubProfileView view;

    BTClubProfileView$BBEditInviteCommentCallback(BTClubProfileView view)
    {
        this.view = view;
    }

    public void onCancel()
    {
    }

    public void onFinish(String comment)
    {
        this.view.mComment = comment;
        this.view._displayOp("", false);
        // A fresh id is stored on the view before the request starts, so the request and the view
        // share the same id.
        this.view.mNetworkRequestId = new RequestId();
        new MemberJoinRequest(this.view.mNetworkRequestId, this.view.mClubId, this.view.mComment, this.view.mClubInfo.getDistance()).start();
        this.view.mUpdateTimer.start();
    }
}
