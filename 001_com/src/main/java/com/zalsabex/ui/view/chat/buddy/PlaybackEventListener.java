/*
 * Starts voice playback when a chat cell is tapped. It starts the host's voice player, then queues
 * voice text in the session manager. A VoiceItemCell queues only its own text. Any other cell is
 * located in the chat items and queued, and if it is read and not type 1, later read non-type-1
 * voice cells are queued after it. Finally it calls stopPlaying and shows a reminder toast when
 * handset mode is on.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.VoiceCell;
import com.zalsabex.ui.view.chat.cell.buddy.local.VoiceItemCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.UiPrefs;
import com.veltenex.data.chat.ToastManager;

final class PlaybackEventListener implements Listener {
    final BuddyChatViewHost chat;

    PlaybackEventListener(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object data) {
        if (data instanceof BuddyCell) {
            BuddyCell cell = (BuddyCell) data;
            this.chat.startVoicePlayer();
            if (cell instanceof VoiceItemCell) {
                this.chat.sessionManager.enqueue(((VoiceItemCell) cell).getVoiceText());
            } else {
                // Once the tapped cell passes the check, the following voice cells that pass it are queued too
                boolean playNext = false;
                int i = 0;
                while (true) {
                    if (i >= this.chat.chatItems.getCount()) {
                        break;
                    }
                    BuddyCell item = (BuddyCell) this.chat.chatItems.getItem(i);
                    if (cell == item) {
                        // The tapped cell is cast to VoiceCell, so this throws if a non-voice cell
                        // reaches this branch.
                        VoiceCell vcell = (VoiceCell) item;
                        this.chat.sessionManager.enqueue(vcell.getVoiceText());
                        // Scanning ends after the tapped cell when it is unread or type 1. For
                        // example, with items [tapped read voice, text, read voice, unread voice],
                        // the first and third items are queued.
                        if (!vcell.isVoiceRead() || ((BBChatMsgInfo) item.getData()).getType() == 1) {
                            break;
                        }
                        playNext = true;
                    } else if (playNext && (item instanceof VoiceCell)) {
                        VoiceCell vcell2 = (VoiceCell) item;
                        if (((BBChatMsgInfo) item.getData()).getType() != 1 && vcell2.isVoiceRead()) {
                            this.chat.sessionManager.enqueue(vcell2.getVoiceText());
                        }
                    }
                    i++;
                }
            }
            this.chat.sessionManager.stopPlaying();
            if (UiPrefs.getInstance()._getBoolean("handset_mode", false)) {
                ToastManager.getInstance().showToastRes(R.string.label_handset_mode_on_reminder);
            }
        }
    }
}
