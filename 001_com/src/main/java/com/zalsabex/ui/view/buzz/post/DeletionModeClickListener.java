/*
 * Click handler that hides the keyboard on the message input before switching the image grid into
 * deletion mode.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class DeletionModeClickListener implements View.OnClickListener {

	DeletionModeClickListener(BTBuzzPostImageView imageView)
	{
		this.imageView = imageView;
	}
	
	final BTBuzzPostImageView imageView;
	
	@Override
	final public void onClick(View v) {
		InputMethodUtil.hideSoftInput(imageView.messageInput);
		imageView.imageGrid.enterDeletionMode();
	}
}
