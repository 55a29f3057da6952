/*
 * Fills in a missing voice note length. onBindData hands this runnable to playVoiceNoteIfCached
 * when the stored length is 0. run then computes the length in whole units, saves it to the item
 * and shows it on the row view captured at bind time.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import com.veltenex.media.VoiceNoteManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.StringUtils;

final class VoiceLengthLoader implements Runnable {
    final String fileId;
    final BBDLTimeLineBuddyItemHost.BBTimeLineBuddyItemView itemView;
    final BBDLTimeLineBuddyItemHost host;
    VoiceLengthLoader(BBDLTimeLineBuddyItemHost host, String fileId, BBDLTimeLineBuddyItemHost.BBTimeLineBuddyItemView view){
        this.host = host;
        this.fileId = fileId;
        this.itemView = view;
        
    }
    
    @Override
    public final void run() {
        VoiceNoteManager.getInstance();
        // The duration is rounded with roundToThousand and then integer-divided by 1000. A result
        // of 0 writes nothing.
        int voiceNoteLength = StringUtils.roundToThousand(VoiceNoteManager.getVoiceNoteDuration(fileId));
        voiceNoteLength = voiceNoteLength / 1000;
        // The length is written only while it is still 0, so a later run leaves an already saved
        // value untouched.
        if (voiceNoteLength > 0 && host.m_data.getVoiceLength() == 0) {
            host.m_data.setVoiceLength(voiceNoteLength);
            UserDatabase.getInstance().dailyLifeItemDao.save(host.m_data);
            itemView.voiceNote.setVoiceLengthText(voiceNoteLength);
        }        
    }
}
