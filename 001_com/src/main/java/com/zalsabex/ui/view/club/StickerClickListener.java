/*
 * Opens the sticker selection activity for a sticker check-in, after setting the chat view's send
 * mode to 1.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.ui.view.sticker.BTStickerSelectionActivity;

final class StickerClickListener implements View.OnClickListener
{
    final StickerMenuItem menuItem;
	StickerClickListener(StickerMenuItem item)
	{
	    this.menuItem = item;
	}

	public final void onClick(View v)
	{
		this.menuItem.chatView.setSendMode(1);
		BTStickerSelectionActivity.start(this.menuItem.chatView.getActivity());
	}
}
