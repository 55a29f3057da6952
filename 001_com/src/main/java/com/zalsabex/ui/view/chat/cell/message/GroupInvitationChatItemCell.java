/*
 * Shows a group invitation as a left-aligned BBGroupInvitationItemView with the inviter's name,
 * avatar and id. Bind draws the user info that UserInfoManager holds now. When that info is not a
 * valid version, bind also requests fresh info with a GroupInvitationRefresher as the callback,
 * and the refresher redraws the sender if the view's tag still holds the same user id.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.media.UserInfoManager;
import com.veltenex.chat.ChatMessage;

public class GroupInvitationChatItemCell extends UserMessageCell
{
    public static String clubInviteKey = "club.invite.r";
    
    /**
     * Package-private so GroupInvitationRefresher can read its tag and redraw; it holds the view
     * from the last bind.
     */
    BBGroupInvitationItemView invitationView;
    
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    public int getItemViewType() { return 31; }
    
    @Override 
    public View createUI(Context context) { return new BBGroupInvitationItemView(context, Gravity.LEFT); }
    
    @Override 
    protected final ChatItem createModel() { return new BBGroupInvitationItemInfo((ChatMessage)m_data); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        invitationView = (BBGroupInvitationItemView)view;
        
        BBGroupInvitationItemInfo model = (BBGroupInvitationItemInfo)itemModel;
        
        BBUserInfo sender = UserInfoManager.getInstance().getUserInfo(model.getUserId());

        invitationView.setDescription(model.getDescription());
        
        invitationView.setTag(model.getUserId());
        if (!sender.isValidVersion()) {
        	UserInfoManager.getInstance().requestUserInfo(model.getUserId(), new GroupInvitationRefresher(this, model));
        }
        
        // Runs even when a refresh was requested, so the cached name and avatar show at once and
        // the refresher can overwrite them later.
        showUserInfo(sender);
    }
    
    /**
     * Used both by bind and by the refresher, so invitationView must already be set when this
     * runs.
     */
    void showUserInfo(BBUserInfo senderInfo) {
        invitationView.setTitle(senderInfo.getDisplayName());
        invitationView.setAvatarId(senderInfo.getAvatar());
        invitationView.setInnerUser(senderInfo.getUserId());
    }
      
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    @Override 
    protected final void onMenuShown() { bubbleView.addMenuItems(0); }
    
    @Override 
    public boolean isRightView(View view) { return (view instanceof BBGroupInvitationItemView); }
    
}
