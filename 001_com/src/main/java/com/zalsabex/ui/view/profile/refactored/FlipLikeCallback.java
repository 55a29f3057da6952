/*
 * When the user declines the like choice, this returns a result to the calling activity and closes
 * the profile. The result carries the flip flag and the profile's user id; a confirmed choice does
 * nothing.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.control.ProfileLikeCallback;

final class FlipLikeCallback implements ProfileLikeCallback
{
	final BBUserProfileView profileView;
	private boolean flipLike;

	FlipLikeCallback(BBUserProfileView profileView, boolean isFlip, byte marker)
	{
		this(profileView, isFlip);
	}

	private FlipLikeCallback(BBUserProfileView profileView, boolean isFlip)
	{
		this.profileView = profileView;
		this.flipLike = isFlip;
	}

	@Override
	public final void onChoice(boolean buddyConfirmed)
	{
		// The result is set before finishActivity, so it is already in place when the profile
		// closes.
		if (!buddyConfirmed) 
		{
			Intent intent = new Intent();
			intent.putExtra("flip_like", flipLike);
			intent.putExtra("flip_like_uid", profileView.userId);
			profileView.getActivity().setResult(Activity.RESULT_OK, intent);
			profileView.finishActivity();
		}
	}
}
