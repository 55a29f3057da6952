/*
 * Opens the group list picker from the create-chat view, passing the back-to-browser flag to the
 * launcher only when it is set.
 */
package com.zalsabex.ui.view.chat.create;

import android.view.View;

import com.zalsabex.ui.view.chat.create.group.BTGroupListActivity;

final class GroupListClickListener implements View.OnClickListener
{
    final BTChatCreateView view;

    GroupListClickListener(BTChatCreateView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        if (view.backToBrowser)
        {
            BTGroupListActivity.launch(view.getActivity(), view.backToBrowser);
        }
        else
        {
            BTGroupListActivity.launch(view.getActivity());
        }
    }
}
