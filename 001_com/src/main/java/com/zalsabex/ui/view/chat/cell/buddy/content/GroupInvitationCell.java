/*
 * Shows a club invitation bubble. It is filled from local club data when that data is valid, and
 * otherwise from a ClubGetInfoRequest whose reply arrives through ClubInfoLoadListener. createUI
 * subscribes that listener to the "CLUB_INFO_LOAD" bus event. onBindData stores the bound view in
 * a shared field and tags it with the club id, and the listener fills the view only when the
 * reply's id matches that tag.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupInvitationCell extends WhisperCell {
	/**
	 * Holds the last bound view; ClubInfoLoadListener reads it when club info arrives.
	 */
	BBGroupInvitationItemView view;
	
	MainThreadSubscriber clubInfoListener = new ClubInfoLoadListener(this);
	
	public GroupInvitationCell() {
		super();
	}

	@Override
	protected int _getViewResId() {return 0;}
	
	
	@Override
	public int getItemViewType()
	{
		return 35;
	}
	@Override
	public View createUI(Context context)
	{
		// The same listener instance, created with the cell, is subscribed each time a view is
		// created.
		EventBus2.getInstance().subscribe("CLUB_INFO_LOAD", clubInfoListener);
		return new BBGroupInvitationItemView(context, Gravity.LEFT);
	}
	
	@Override
	public boolean isRightView(View view){
		return view instanceof BBGroupInvitationItemView;
	}
	
	@Override
	protected final ChatItem createCellData()
	{
		return new BBGroupInvitationItemInfo((BBChatMsgInfo) m_data);
	}
	
	@Override
	public void onBindData(View itemView)
	{
		super.onBindData(itemView);
		view = (BBGroupInvitationItemView) itemView;
		BBGroupInvitationItemInfo message = (BBGroupInvitationItemInfo)cellData;
		BTClubInfo info = new BTClubInfo(message.getClubId());
		// The tag is set before either branch, so a later bus reply can be matched to this view.
		view.setTag(message.getClubId());
		if (info.isValid()) {
			view.setTitle(info.getName());
			view.setDescription(ResourceHelper.getString(R.string.label_club_post_invite));
			view.setClubId(info.getClubId());
			view.setAvatarId(info.getIcon());
		} else {
			
			// Only this one club id is requested. The reply fills the title, club id and avatar,
			// but not the description set in the other branch.
			List<Integer> clubs = new ArrayList<Integer>();
			clubs.add(message.getClubId());
			(new ClubGetInfoRequest(clubs, false)).start();
		}
	}
	
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		menuView.handleMenuItem((Integer) action);
	}
	
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		menuView.addMenuItems(0);
	}
}
