/*
 * Reacts to a finished voice note on behalf of one VoiceCell. If the note's id equals the cell's
 * voice item text and the item is in whisper mode, it sets the item's whisper value and starts a
 * timer.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.media.TimerManager;
import com.veltenex.event.Listener;

final class VoiceWhisperListener implements Listener {
    final VoiceCell owner;

    VoiceWhisperListener(VoiceCell voiceCell) {
        owner = voiceCell;
    }

    @Override
    public final void fire(Object e) {
        VoiceNotePlayingParam vn = (VoiceNotePlayingParam) e;
        VoiceItem vi = (VoiceItem) owner.cellData;
        if (vn.getVoiceNoteId().equals(vi.getText())
                && owner.cellData.inWhisperMode()) {
            // start the timer
            vi.setWhisper(7);
            // The timer key comes from the cell, and the timer length comes from the message's
            // whisper timer.
            TimerManager.getInstance().startTimer(owner.getWhisperMessageKey2(),((BBChatMsgInfo) owner.m_data).getWhisperTimer());
        }
    }
}
