/*
 * The user-row counterpart of ClearMenuAnimationTask. UserContactCell.hideMenu posts it 400 ms
 * after the fade-out, and it clears the menu host's animation.
 */
package com.zalsabex.ui.view.contact.cell;

import android.widget.RelativeLayout;

final class ClearUserMenuAnimationTask implements Runnable {
	final UserContactCell cell;
	final RelativeLayout menuHost;

	ClearUserMenuAnimationTask(UserContactCell userContactCell,
			RelativeLayout relativeLayout) {
		this.cell = userContactCell;
		this.menuHost = relativeLayout;
	}

	@Override
	public final void run() {
		this.menuHost.clearAnimation();
	}
}
