/*
 * Sends the resolution PendingIntent for a Google Play services error with request code 1011 when
 * the user clicks. When no such intent exists, a toast reports the Play services error instead.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class PlayServicesErrorToastListener implements View.OnClickListener {
	final BTBuddyLookAroundView view;
	final int errorCode;

	PlayServicesErrorToastListener(BTBuddyLookAroundView v,int e){view=v;errorCode=e;}

	@Override
	public final void onClick(View v) {
		try {
			PendingIntent intent = GooglePlayServicesUtil.getErrorPendingIntent(errorCode, view.getActivity(), 1011);
			if (intent != null) {
				intent.send();
			} else {
				ToastManager.getInstance().showToastWithLogRes( R.string.label_google_play_service_error);
			}
		} catch (PendingIntent.CanceledException e) {
			AppLog.logException(e);
		}
	}
}
