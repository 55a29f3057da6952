/*
 * Edit-text popup on bt_game_message_share_popup with a leave-a-message hint; ChatSender fills its
 * title, detail text and game_avatar image itself.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.EditTextPopup;

final class GameMessageSharePopup extends EditTextPopup {
    public GameMessageSharePopup(Context context) {
        super(context);

        setHint(context.getResources().getString(R.string.label_leave_a_message));
    }

    @Override
    protected int getResourceID() {
        return R.layout.bt_game_message_share_popup;
    }
}
