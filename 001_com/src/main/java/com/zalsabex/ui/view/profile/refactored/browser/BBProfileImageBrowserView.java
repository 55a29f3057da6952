/*
 * Pages through a user's profile photos with one loading view per photo id. getImageInfoList
 * builds the id list from the user's extended info, or falls back to the avatar, and sets the
 * starting page. The base class then creates, scrolls away and destroys the page views through the
 * overridden hooks.
 */
package com.zalsabex.ui.view.profile.refactored.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.app.LongConstants;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.profile.image.BBProfileImageLoadingView;

import java.util.ArrayList;

public class BBProfileImageBrowserView extends BBBaseImageBrowserView {

	private final long userId;
	private final int initialIndex;

	@Override
	protected View instantiateItemView(ViewGroup container, Object item, int position) {
		Long imageId = (Long) item;
		BBProfileImageLoadingView imageView = new BBProfileImageLoadingView(getContext(), 
				String.format("%d/%d", position + 1, this.getTotalItemCount()));
		imageView.loadImage(imageId);
		return imageView;
	}
	
	public BBProfileImageBrowserView(Context context, final long uid, final int initialIndex) {
		super(context);
		this.userId = uid;
		this.initialIndex = initialIndex;
		
		this.m_actionBar.setVisibility(View.GONE);
	}

	@Override
	protected void onPageItemSelected(int index, Object item) {
	}

	@Override
	protected ArrayList<Long> getImageInfoList() {
		BBUserExtendedInfo extendedInfo = UserInfoManager.getInstance().getUserExtendedInfo(userId);
		// Sets the starting page from the index given at construction, and does so on every call
		// before the list is returned.
		this.setSelectedItemIndex(initialIndex);
		ArrayList<Long> iconList = null;
		
		// loadUserInfo takes an int, so the cast narrows the long id.
		BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo((int) userId);
		if (extendedInfo != null) {
			iconList = extendedInfo.getParsedIconList();
			// A default first icon is replaced by the user's avatar unless the user is banned
			if(!iconList.isEmpty() && userInfo != null && !userInfo.isUserBanned() && iconList.get(0).equals(LongConstants.value)){
					iconList = new ArrayList<Long>();
					iconList.add(userInfo.getAvatar());
			}
		}
		else  {
			iconList = new ArrayList<Long>();
			if (userInfo != null) {
				iconList.add(userInfo.getAvatar());
			}
		}
		
		return iconList;
	}

	@Override
	protected void destroyItemView(View itemView) {
		BBProfileImageLoadingView imageView = (BBProfileImageLoadingView) itemView;
		// Each destroyed page is recycled. The cast relies on every page coming from
		// instantiateItemView.
		imageView.recycle();
	}

	@Override
	protected void onViewScrolledAway(View itemView) {
		BBProfileImageLoadingView imageView = (BBProfileImageLoadingView) itemView;
		imageView.onScrolledAway();
	}

	@Override
	protected void initPopupMenuUI(PopupMenu popupMenu) {
	}

	@Override
	protected void onPopupMenuItemClicked(int itemStringId) {
	}

}
