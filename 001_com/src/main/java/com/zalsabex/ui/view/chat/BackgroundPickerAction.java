/*
 * Badge action drawn with the background icon. Pressing it opens the shared gallery picker's album
 * menu over the background-select view's activity. The pressed view is not used.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.Badge;

final class BackgroundPickerAction extends Badge {
	final BBBackgroundSelectView view;
	
    BackgroundPickerAction(BBBackgroundSelectView view) {
    	super();
        this.view = view;
    }

	@Override
	public final int getDrawable() {
		return R.drawable.icon_background;
	}
	
    @Override
    public final void doAction(View srcView) {
        GalleryPicker.getInstance().showAlbumMenu(view.getActivity(), "");
    }
    
}
