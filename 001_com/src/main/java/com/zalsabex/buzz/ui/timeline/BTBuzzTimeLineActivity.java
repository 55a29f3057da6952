/*
 * Hosts the timeline view for the user id passed in the intent and forwards gallery picks to the
 * cover control. showTimeLine stores the id under the key that _onUIBuild reads back to build the
 * view. The image callback is attached to the shared GalleryPicker on create and again on resume,
 * and it is cleared on destroy.
 */
package com.zalsabex.buzz.ui.timeline;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.zalsabex.buzz.R;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseActionReferralActivity;
import com.veltenex.ui.control.BBCoverControl;

public class BTBuzzTimeLineActivity extends BBBaseActionReferralActivity{
	private ActivityResultCallback onImageSelect = new ActivityResultCallback() {
		@Override
		public void run(int messageType, Object object) {
			// The cover control is looked up on each result because the view is built in
			// _onUIBuild. If no cover control is found, the result is dropped.
			BBCoverControl coverControl = (BBCoverControl)BTBuzzTimeLineActivity.this.findViewById(R.id.dl_cover);
			if (coverControl != null) {
				coverControl.onResult(messageType, object);
			}
		}
	};
	
	public static void showTimeLine(Context context, int uid) {
		Intent intent = new Intent();
		intent.setClass(context, BTBuzzTimeLineActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putInt("b.user.id", uid);
		
		intent.putExtras(bundle);
		
		context.startActivity(intent);
	}
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GalleryPicker.getInstance().attach(this, onImageSelect);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Attaching again on resume points the shared picker back at this activity each time it
		// returns to the foreground.
		GalleryPicker.getInstance().attach(this, onImageSelect);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		int uid = _getIntParamFromIntent("b.user.id");
		
		BTBuzzTimeLineView view = new BTBuzzTimeLineView(this, uid);
		setContentView(view);
		
		// While this screen is shown, the volume keys act on the voice call stream.
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
	}
	
	@Override
	protected void onDestroy() {
		GalleryPicker.getInstance().clearCallback(onImageSelect);
		// The field is nulled after the picker lets go of the callback, so this activity no longer
		// references it.
		onImageSelect = null;
		
		super.onDestroy();
	}


	@Override
	protected int getReferralType() {
		return 1;
	}
}
