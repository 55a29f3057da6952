/*
 * Runnable that fills in a missing voice length for the shown buzz item from the voice note's
 * duration. It then saves the item and updates the voice view.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.media.VoiceNoteManager;

class VoiceLengthUpdater implements Runnable {

    final BTBuzzDetailView detailView;
    final String voiceId;

    VoiceLengthUpdater(BTBuzzDetailView detailView, String voiceId) {
        this.detailView = detailView;
        this.voiceId = voiceId;
    }

    @Override
    public void run() {
        // Integer division by 1000 turns 2500 into 2, while anything below 1000 gives 0 and skips
        // the update. A length already set is kept.
        int duration = VoiceNoteManager.getVoiceNoteDuration(voiceId) / 1000;
        if (duration > 0 && detailView.mItemInfo.getVoiceLength() == 0) {
            detailView.mItemInfo.setVoiceLength(duration);
            DatabaseManager.getBuzzItemDao().save(detailView.mItemInfo);
            detailView.m_voiceView.setVoiceLengthText(duration);
        }
    }
}
