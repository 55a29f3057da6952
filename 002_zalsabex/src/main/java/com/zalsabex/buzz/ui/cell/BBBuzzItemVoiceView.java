/*
 * Binds a voice note. It reads the first media entry's file id and gives it, with the stored
 * length, to the voice note view. When the stored length is 0, it downloads the file, measures its
 * duration, and saves the result to the item and the database. A bind counter lets the download
 * callback tell whether the view was bound again meanwhile.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.ui.BBVoiceNoteView;
import com.veltenex.util.Logger;
import com.veltenex.util.MediaUtil;
import com.veltenex.manager.VoiceManager;

import java.util.NoSuchElementException;

class BBBuzzItemVoiceView extends BBBuzzBaseItemView {

    BBVoiceNoteView voiceNoteView;
    /**
     * Incremented on every bindData. The callback compares the value it captured with this one.
     */
    private int bindCount;


    public BBBuzzItemVoiceView(Context context, int viewType) {
        super(context, viewType);
        voiceNoteView = (BBVoiceNoteView) findViewById(R.id.dl_voice);
    }

    @Override
    public void bindData() {
        super.bindData();
        // Taken before the early return, so even a bind with no media makes callbacks from earlier
        // binds stale.
        final int bindGeneration = ++bindCount;

        BBBuzzMediaInfo info = null;
        try{
            info = itemInfo.getReadonlyMediaList().iterator().next();
        } catch (IllegalStateException | NoSuchElementException e){
            Logger.logError(e);
            // With no media there is nothing to play, so the rest of the binding is skipped.
            return;
        }

        voiceNoteView.init();
        final String fileId = info.getFileId();

        voiceNoteView.setVoiceInfo(fileId, itemInfo.getVoiceLength());

        if (itemInfo.getVoiceLength() == 0) {
            VoiceManager.getInstance().downloadVoice(fileId, new Runnable() {

                @Override
                public void run() {
                    // Integer division by 1000 truncates: a result of 2500 gives 2, and any result
                    // under 1000 gives 0, which the check below rejects.
                    int length = MediaUtil.getAudioDuration(VoiceManager.getInstance().getVoicePath(fileId)) / 1000;
                    // Rechecks that the length is still 0, so a length filled in meanwhile is not
                    // overwritten, and that the view was not bound again meanwhile.
                    if (length > 0 && bindGeneration == bindCount && itemInfo.getVoiceLength() == 0) {
                        itemInfo.setVoiceLength(length);
                        // Saving the length means later binds find it nonzero and skip the
                        // download.
                        DatabaseManager.getBuzzItemDao().save(itemInfo);
                        voiceNoteView.setVoiceLengthText(length);
                    }

                }
            });
        }

    }
}
