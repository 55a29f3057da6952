/*
 * Runnable that hides the keyboard and, when showSelectionMenu is set, opens the gallery picker
 * capped at 9 minus the grid's item count.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;

final class CameraPickTask implements Runnable {

	CameraPickTask(BTBuzzPostImageView imageView)
	{
		this.imageView = imageView;
	}
	
	final BTBuzzPostImageView imageView;
	
    @Override
    final public void run() {
    	InputMethodUtil.hideSoftInput(imageView.messageInput);
        if (imageView.showSelectionMenu) {
        	// The flag is cleared before the menu opens, so repeated runs open the menu only once
        	// until the flag is set again.
        	imageView.showSelectionMenu = false;
        
	        GalleryPicker.getInstance().showMenuWithLimit(imageView.getActivity(), 
					ResourceHelper.getString(R.string.bt_camera_choose),
					9 - imageView.imageGrid.getItemCount());

        }
    }
}
