/*
 * Runs when playback stops to fill in a missing voice length. It reads the note's duration, and if
 * that gives at least one second while the item still stores 0, it saves the length to the item
 * and the database and shows it on the voice note view.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.media.PlaybackStopper;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.StringUtils;

final class VoiceLengthTask implements PlaybackStopper {
    final BTBuzzDetailView detailView;
    final String voiceId;

    VoiceLengthTask(BTBuzzDetailView buzzDetailView, String str) {
        detailView = buzzDetailView;
        voiceId = str;
    }

    @Override
    public final void stopPlaying() {
        VoiceNoteManager.getInstance();
        int mSeconds = StringUtils.roundToThousand(VoiceNoteManager.getVoiceNoteDuration(voiceId)) / 1000;
        if (mSeconds > 0 && detailView.buzzItem.getVoiceLength() == 0) {
            detailView.buzzItem.setVoiceLength(mSeconds);
            UserDatabase.getInstance().dailyLifeDao.update(detailView.buzzItem);
            detailView.voiceNoteView.setVoiceLengthText(mSeconds);
        }
    }
}
