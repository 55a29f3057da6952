/*
 * Activity that shows a user's buzz timeline. showTimeLine starts it with the user id stored in
 * the extras under "b.user.id", and _onUIBuild reads that id back to build the timeline view.
 * While the activity lives, it keeps a listener registered with MediaPicker that forwards picked
 * images to the cover control, if the layout has one. The listener is unregistered in onDestroy.
 */
package com.zalsabex.buzz.ui.timeline;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.zalsabex.buzz.R;
import com.veltenex.manager.media.MediaPicker;
import com.veltenex.ui.base.BBBaseActionReferralActivity;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.BBCoverControl;

public class BTBuzzTimeLineActivity extends BBBaseActionReferralActivity {
	public static void showTimeLine(Context context, int userId) {
		Intent intent = new Intent();
		intent.setClass(context, BTBuzzTimeLineActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("b.user.id", userId);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private LocationUpdateListener onImageSelect = new LocationUpdateListener() {
		public void run(int type, Object locationData) {
			BBCoverControl cc = (BBCoverControl) findViewById(R.id.dl_cover);
			if (cc != null) {
				cc.handleImageSelect(type, locationData);
			}
		}
	};

	protected int getActivityCode() {
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MediaPicker.getInstance().register(this, onImageSelect);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registration is repeated on every resume as well as in onCreate, each time with the same
		// listener.
		MediaPicker.getInstance().register(this, onImageSelect);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		int userId = _getIntParamFromIntent("b.user.id");
		setContentView(new BTBuzzTimeLineView(this, userId));
		// While this activity is in front, the volume keys adjust the voice-call stream.
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
	}

	/**
	 * Handle onDestroy stage
	 */
	@Override
	protected void onDestroy() {
		MediaPicker.getInstance().unregister(onImageSelect);
		// The field is cleared only after unregister, which needs the same listener reference.
		onImageSelect = null;
		super.onDestroy();
	}
}
