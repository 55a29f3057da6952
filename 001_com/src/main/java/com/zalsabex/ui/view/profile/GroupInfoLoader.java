/*
 * Runnable that gets, or creates, the discussion info for the group view's discussion id, stores
 * it on the view, then sets up the member grid.
 */
package com.zalsabex.ui.view.profile;

import com.veltenex.discussion.DiscussionInfoManager;

final class GroupInfoLoader
    implements Runnable
{
    final BTGroupInfoView groupView;

    GroupInfoLoader(BTGroupInfoView view)
    {
        groupView = view;
    }

    @Override
    public final void run()
    {
        groupView.discussionInfo = DiscussionInfoManager.getInstance().getOrCreate(groupView.discussionId);
        groupView.setupMemberGrid();
    }
}
