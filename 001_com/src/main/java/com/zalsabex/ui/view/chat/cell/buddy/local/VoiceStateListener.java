/*
 * When a voice note finishes, this listener checks whether the note's id equals the owner cell's
 * voice text and the item is in whisper mode. Only then does it set the whisper state to 7 and
 * start a timer keyed by the cell's whisper message key, using the message's whisper timer.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.media.TimerManager;
import com.veltenex.event.Listener;

final class VoiceStateListener implements Listener
{
    final VoiceItemCell owner;

    VoiceStateListener(VoiceItemCell voiceItemCell)
    {
        owner = voiceItemCell;
    }

    @Override
    public final void fire(Object obj)
    {
        // Both checks must pass, so a note belonging to another cell or a message that is not a
        // whisper leaves the state and the timers untouched.
        if (((VoiceNotePlayingParam)obj).getVoiceNoteId().equals(((VoiceItem)owner.cellData).getText()) && owner.cellData.inWhisperMode())
        {
            owner.cellData.setWhisper(7);
            TimerManager.getInstance().startTimer(owner.getWhisperMessageKey2(), ((BBChatMsgInfo)owner.m_data).getWhisperTimer());
        }
    }
}
