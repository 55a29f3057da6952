/*
 * Click handler for a link item: when the view's tag is set, it fires the open-URL event with the
 * uri stored on that PublicAccountLinkCell; with no tag it does nothing.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.core.event.ChatUiEvents;

final class PublicAccountLinkClickListener implements View.OnClickListener {
	final PublicAccountLinkItemView view;
	PublicAccountLinkClickListener(PublicAccountLinkItemView view) { this.view = view; };
	@Override
	public final void onClick(View v) {
		if(view.getTag() != null) {
			PublicAccountLinkCell pushLinkCell = (PublicAccountLinkCell)view.getTag();
			ChatUiEvents.getInstance().getOpenUrl().fire(pushLinkCell.uri);
		}
	}
}
