/*
 * Shows a group invitation sent by a user: the message becomes a BBGroupInvitationItemInfo, and
 * binding fills the description right away, then draws the inviter's name, avatar and id from the
 * user cache. If the cached user info is out of date, a refresh is requested with a
 * GroupInvitationUpdater, which later calls bindUserInfo again if the view still carries that user
 * id in its tag.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.media.UserInfoManager;

public class GroupInvitationCell extends MessageCell {

    /**
     * Last bound view; the updater reads its tag and rebinds through it after a refresh.
     */
    BBGroupInvitationItemView invitationView;

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 30;
    }

    @Override
    public View createUI(Context context) {
        return new BBGroupInvitationItemView(context);
    }

    @Override
    protected final ChatItem createModel() {
        return new BBGroupInvitationItemInfo((ChatMessage)m_data);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        this.invitationView = (BBGroupInvitationItemView) v;
        BBGroupInvitationItemInfo itemInfo = (BBGroupInvitationItemInfo)this.itemModel;
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(itemInfo.getUserId());
        invitationView.setDescription(itemInfo.getDescription());
        // Tagging the view with the user id lets GroupInvitationUpdater tell whether the view was
        // reused for another invitation before the refresh returned.
        invitationView.setTag(itemInfo.getUserId());
        if(!userInfo.isValidVersion()) {
            // The cached data is still drawn below, so the view is filled now and updated again
            // when fresh info arrives.
            UserInfoManager.getInstance().requestUserInfo(itemInfo.getUserId(), new GroupInvitationUpdater(this, itemInfo));
        }
        bindUserInfo(userInfo);
    }

    void bindUserInfo(BBUserInfo userInfo) {
        invitationView.setTitle(userInfo.getDisplayName());
		invitationView.setAvatarId(userInfo.getAvatar());
		invitationView.setInnerUser(userInfo.getUserId());
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		bubbleView.addMenuItems(0);
	}

	@Override
	public boolean isRightView(View v) {
        return (v instanceof BBGroupInvitationItemView);
	}
}
