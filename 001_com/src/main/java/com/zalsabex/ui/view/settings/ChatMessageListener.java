/*
 * Main-thread subscriber for chat_arrived events on the Me tab. For a game message-center message,
 * it adds the new badge to the game label only when the game row is visible, the star flag is off
 * and UnreadManager reports a game-center session. It never removes a badge; GameCountCallback
 * resets the label on the next show.
 */
package com.zalsabex.ui.view.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.UnreadManager;
import com.veltenex.util.ResourceHelper;

final class ChatMessageListener extends MainThreadSubscriber {

	final BTSettingMeView settingMeView;

	ChatMessageListener(BTSettingMeView view) {
		settingMeView = view;
	}

	@Override
	public final void onEvent(BusEvent e) {
		if (e != null && e.data instanceof BBChatMsgInfo) {
			BBChatMsgInfo info = (BBChatMsgInfo) e.data;
			if (info.isGameMessageCenterMessage()) {
				boolean visible = (settingMeView.findViewById(R.id.setting_game).getVisibility() == View.VISIBLE);
				if (visible) {
					Drawable drawable = ResourceHelper.getDrawable(R.drawable.icon_new_small);
					TextView gameLabelText = (TextView) settingMeView.findViewById(R.id.game_label_text);
					if (!AppUpdateManager.getInstance()._getBoolean("star_enabled", false)) {
						if (UnreadManager.getInstance().hasGameCenterSession()) {
							gameLabelText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
						}
					}		
				}
			}
		}
	}

}
