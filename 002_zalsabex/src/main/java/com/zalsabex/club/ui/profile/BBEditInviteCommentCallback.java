/*
 * Handles the join-comment text popup. Cancelling does nothing, while finishing stores the comment
 * on the view, shows a progress indicator and sends a member join request for the viewed club.
 */
package com.zalsabex.club.ui.profile;

import com.zalsabex.club.network.member.MemberJoinRequest;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.EditTextPopupCallback;

class BBEditInviteCommentCallback
    implements EditTextPopupCallback
{
    final BTClubProfileView view;

    BBEditInviteCommentCallback(BTClubProfileView view1)
    {
        super();
        this.view = view1;
    }

    public void onCancel()
    {
    }

    public void onFinish(String s)
    {
        view.mComment = s;
        view._displayOp("", false);
        // A new request id is stored on the view and then passed to the request. The update timer
        // starts only after the request has been started.
        view.mNetworkRequestId = new RequestId();
        MemberJoinRequest request = new MemberJoinRequest(view.mNetworkRequestId, view.mClubId, view.mComment, view.mClubInfo.getDistance());
        request.start();
        view.mUpdateTimer.start();
    }
}
