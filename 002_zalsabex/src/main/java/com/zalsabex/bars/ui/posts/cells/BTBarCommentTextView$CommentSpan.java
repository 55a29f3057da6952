/*
 * Makes a user's name inside a comment clickable. A tap either opens a fresh popup of user
 * actions, filled by a BTBarUserMenuDelegate made for that name's bar and user, or goes straight
 * to the user's profile. updateDrawState shows the name without an underline, in the author-name
 * colour.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.ui.posts.BTBarUserMenuDelegate;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

class BTBarCommentTextView$CommentSpan extends ClickableSpan
{
    final com.zalsabex.bars.ui.posts.cells.BTBarCommentTextView commentView;
    /**
     * Made once per span and reused; setMenuView on it rebuilds the options for each new popup.
     */
    private BTBarUserMenuDelegate delegate;
    private Context mContext;
    private int mUserId;

    public void onClick(View view)
    {
        // bar owners and admins get an action menu for other users, everyone else opens the profile
        if (BTBarManager.isOwnerOrAdmin(commentView.mBarId) && UserSession.currentUserId.intValue() != mUserId)
        {
            // A new PopupMenu is made on each tap. The delegate becomes its callback before it
            // adds the options, and the menu is then built and shown at the tapped view.
            PopupMenu popupMenu = new PopupMenu(commentView.getContext(), ResourceHelper.getString(com.zalsabex.bars.R.string.bt_bar_actions));
            popupMenu.setCallback(delegate);
            delegate.setMenuView(popupMenu);
            popupMenu.buildFullscreenMenu();
            popupMenu.showAtView(view);
        } else
        {
            ActivityLauncher.userProfile(mContext, mUserId);
        }
    }

    public void updateDrawState(TextPaint textPaint)
    {
        textPaint.setUnderlineText(false);
        textPaint.setColor(ResourceHelper.getColor(com.zalsabex.bars.R.color.bar_post_author_name_text));
    }

    public BTBarCommentTextView$CommentSpan(BTBarCommentTextView view, Context context, int barId, int userId, String userName)
    {
        commentView = view;
        mUserId = userId;
        mContext = context;
        delegate = new BTBarUserMenuDelegate(context, barId, userId, userName);
    }
}
