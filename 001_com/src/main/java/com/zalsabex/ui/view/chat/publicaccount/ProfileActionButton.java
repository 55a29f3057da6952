/*
 * Action-bar badge for the public-account chat that shows the menu icon and, when tapped, opens
 * the user-info screen for the chat's id, narrowed from long to int.
 */
package com.zalsabex.ui.view.chat.publicaccount;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.ui.control.Badge;

final class ProfileActionButton extends Badge
{
    final BTPublicAccountChatView chatView;
    
    ProfileActionButton(final BTPublicAccountChatView chatView)
    {
        this.chatView = chatView;
    }
    
    @Override
    public final int getDrawable()
    {
        return R.drawable.icon_menu;
    }
    
    @Override
    public final void doAction(final View view)
    {
        // The view's activity serves as the Context, so the badge can only launch while the view
        // is attached to one.
        BTUserInfoActivity.launch((Context) chatView.getActivity(), (int) chatView.chatId);
    }
}
