/*
 * Opens the gallery album menu for a picture check-in, titled with the camera-choose string, after
 * setting the chat view's send mode to 1.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.util.ResourceHelper;

final class PictureClickListener implements View.OnClickListener
{
    final PictureMenuItem menuItem;
	PictureClickListener(PictureMenuItem item)
	{
	    this.menuItem = item;
	}

	public final void onClick(View v)
	{
        // Send mode is set before the picker opens, matching the other check-in items.
        this.menuItem.chatView.setSendMode(1);
        GalleryPicker.getInstance().showAlbumMenu(this.menuItem.chatView.getActivity(), ResourceHelper.getString(R.string.bt_camera_choose));
	}
}
