/*
 * Fires the profile Facebook data upload-finished event.
 */
package com.zalsabex.facebook;

import com.veltenex.core.event.GeneralEvents;

final class ResetTask implements Runnable{
	@Override
	public final void run() {
		GeneralEvents.getInstance().getProfileFBDataUploadFinish().fire((Object) null);
	}
}
