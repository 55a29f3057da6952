/*
 * Click handler that opens the chat for the group view's discussion, using the view's activity as
 * the context, and then closes the info screen through finishActivity.
 */
package com.zalsabex.ui.view.profile;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;

final class OpenChatClickListener
    implements android.view.View.OnClickListener
{
    final BTGroupInfoView groupView;

    OpenChatClickListener(BTGroupInfoView view)
    {
        groupView = view;
    }

    @Override
    public final void onClick(View view)
    {
        BTChatActivity.openDiscussionChat((Context) groupView.getActivity(), groupView.discussionId);
        groupView.finishActivity();
    }
}
