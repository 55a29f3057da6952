/*
 * Click handler that hides the keyboard on the message input and opens the gallery picker, capped
 * at the grid's free slots.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;

final class CameraPickClickListener implements View.OnClickListener {

	CameraPickClickListener(BTBuzzPostImageView imageView)
	{
		this.imageView = imageView;
	}

	final BTBuzzPostImageView imageView;
	
	@Override
	final public void onClick(View v) {
		InputMethodUtil.hideSoftInput(imageView.messageInput);
		// The limit is 9 minus the current item count, so with 4 images in the grid the picker
		// allows 5 more.
		GalleryPicker.getInstance().showMenuWithLimit(imageView.getActivity(), 
				ResourceHelper.getString(R.string.bt_camera_choose),
				9 - imageView.imageGrid.getItemCount());
	}
}
