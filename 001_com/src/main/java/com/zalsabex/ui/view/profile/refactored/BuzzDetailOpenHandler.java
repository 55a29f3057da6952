/*
 * Opens the buzz detail activity for the feed id the listener receives; the argument must be a
 * non-null Long because it is unboxed without a check.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.veltenex.event.Listener;

final class BuzzDetailOpenHandler implements Listener
{
	final BBUserProfileView profileView;

	BuzzDetailOpenHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void fire(Object o1)
	{
		long feedId = (Long)o1;
		BTBuzzDetailActivity.openDetail(profileView.getActivity(), feedId);
	}
}
