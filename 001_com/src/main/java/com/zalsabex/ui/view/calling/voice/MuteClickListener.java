/*
 * Toggles the microphone mute, keeping the view's muted flag, the button's selected state and a
 * confirming toast in step.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.call.AudioRouter;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class MuteClickListener implements View.OnClickListener {
	final BTCallingVoiceView callView;

	MuteClickListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onClick(View view) {
		LinearLayout muteButton = (LinearLayout) callView.m_contentView
				.findViewById(R.id.btn_call_mute);
		// The view's flag decides the direction, and it is flipped before the audio call is made.
		// If the button is missing from the layout, nothing changes, flag included.
		if (muteButton != null) {
			if (callView.muted) {
				callView.muted = false;
				// Unmuting clears the selected state so the button no longer shows as active.
				AudioRouter.unmuteMicrophone();
				ToastManager.getInstance().showToast(
						ResourceHelper.getString(R.string.hud_voice_unmuted));
				muteButton.setSelected(false);
			} else {
				callView.muted = true;
				AudioRouter.muteMicrophone();
				ToastManager.getInstance().showToast(
						ResourceHelper.getString(R.string.hud_voice_muted));
				muteButton.setSelected(true);
			}
		}
	}
}
