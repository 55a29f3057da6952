/*
 * On finishing comment entry, stores the text on the owning profile view, shows an empty operation
 * display, starts a member join request, then starts the view's update timer; cancelling does
 * nothing.
 */
package com.zalsabex.club.ui.profile;

import com.zalsabex.club.network.member.MemberJoinRequest;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.LiveEntryErrorTask;

class BTClubProfileView$BBEditInviteCommentCallback
    implements LiveEntryErrorTask
{

    final BTClubProfileView profileView;

    BTClubProfileView$BBEditInviteCommentCallback(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onFinish(String s)
    {
        profileView.mComment = s;
        profileView._displayOp("", false);
        // Replaced before the request is built, so the request is constructed with this fresh id
        // rather than any earlier one.
        profileView.mNetworkRequestId = new RequestId();
        MemberJoinRequest request = new MemberJoinRequest(profileView.mNetworkRequestId, profileView.mClubId, profileView.mComment, profileView.mClubInfo.getDistance());
        request.start();
        profileView.mUpdateTimer.start();
    }
}
