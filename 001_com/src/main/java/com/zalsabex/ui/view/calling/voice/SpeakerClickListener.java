/*
 * Toggles speakerphone routing, keeping the view's speakerOn flag, the button's selected state and
 * a confirming toast in step.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.call.AudioRouter;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class SpeakerClickListener implements View.OnClickListener {
	final BTCallingVoiceView callView;

	SpeakerClickListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onClick(View view) {
		LinearLayout button = (LinearLayout) callView.m_contentView
				.findViewById(R.id.btn_call_speaker);
		if (button != null) {
			// The flag starts false, so the first click enables the speaker. If the button is
			// missing from the layout, nothing is toggled, flag included.
			if (callView.speakerOn) {
				callView.speakerOn = false;
				// turn off speaker
				AudioRouter.disableSpeakerphone();
				ToastManager.getInstance().showToast(
						ResourceHelper.getString(R.string.label_speaker_off));
				button.setSelected(false);
			} else {
				callView.speakerOn = true;
				// turn on speaker
				AudioRouter.enableSpeakerphone();

				ToastManager.getInstance().showToast(
						ResourceHelper.getString(R.string.label_speaker_on));
				// The selected state marks the button as active for as long as the speaker stays
				// on.
				button.setSelected(true);
			}
		}
	}
}
