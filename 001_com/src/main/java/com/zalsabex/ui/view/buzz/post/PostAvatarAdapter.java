/*
 * List data source that turns the post view's tagged user ids into small avatar controls, each
 * wired to a TimelineOpenClickListener for its id.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.DimensionConstants;

final class PostAvatarAdapter implements ListDataSource {

	PostAvatarAdapter(BBBuzzPostView postView)
	{
		this.postView = postView;
	}
	
	final BBBuzzPostView postView;
	
	@Override
	final public int getCount() {
		return postView.taggedIds.size();
	}

	@Override
	final public View getView(final int index) {
		// getView builds a new control on every call, and index must be below getCount. Each
		// avatar is a square of three times sizeTen, with a right margin of sizeThree.
		BBUserAvatarMiniControl view = new BBUserAvatarMiniControl(postView.getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				DimensionConstants.sizeTen*3, 
				DimensionConstants.sizeTen*3);
		params.setMargins(0, 0, DimensionConstants.sizeThree, 0);
		view.setLayoutParams(params);
		int userId = postView.taggedIds.get(index);
		view.setUserId(userId);
		view.setOnClickListener(new TimelineOpenClickListener(this, userId));
		return view;
	}
}
