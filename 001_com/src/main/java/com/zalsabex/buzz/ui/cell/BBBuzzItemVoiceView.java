/*
 * Shows one voice note in a list row and fills in a missing duration. bindData takes the item's
 * first media entry and sets up the BBVoiceNoteView. When the stored length is 0 it asks
 * VoiceNoteManager for a cached copy, and the callback writes the measured length to the item, the
 * database and the view.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.ui.BBVoiceNoteView;
import com.veltenex.util.Logger;
import com.veltenex.media.VoiceNoteManager;

import java.util.Collection;
import java.util.NoSuchElementException;

class BBBuzzItemVoiceView extends BBBuzzBaseItemView
{
    BBVoiceNoteView voiceNoteView;
    /**
     * Incremented on every bind, including binds that return early. Callbacks compare it with the
     * value they captured to detect that the view has been rebound since.
     */
    private int bindCount;

    public BBBuzzItemVoiceView(Context context, int viewType)
    {
        super(context, viewType);
       
        voiceNoteView = (BBVoiceNoteView) findViewById(R.id.dl_voice);
    }

    @Override
    public void bindData()
    {
        super.bindData();
        final int bindGeneration = ++bindCount;
        BBBuzzMediaInfo voiceInfo = null;
        try
        {
            Collection<?> mediaCollection = itemInfo
                    .getReadonlyMediaList();
            // Only the first media entry is used; an empty list throws NoSuchElementException,
            // which this catch handles.
            voiceInfo = (BBBuzzMediaInfo) mediaCollection.iterator().next();
        }
        catch (IllegalStateException | NoSuchElementException e)
        {
            Logger.logError(e);
            return;
        }

        voiceNoteView.init();
        final String fileId = voiceInfo.getFileId();
        voiceNoteView.setVoiceInfo(fileId, itemInfo.getVoiceLength());
        
        if (itemInfo.getVoiceLength() == 0)
        {
            VoiceNoteManager.getInstance().playVoiceNoteIfCached(fileId, new Runnable()
            {
                @Override
                public void run()
                {
                    // Integer division truncates: 4500 becomes 4, and anything under 1000 becomes
                    // 0, which the check below discards.
                    int duration = VoiceNoteManager.getVoiceNoteDuration(fileId) / 1000;
                    // itemInfo is read when the callback runs, so this generation check stops a
                    // stale callback from writing its duration into whatever item the view shows
                    // now.
                    if (duration > 0 && bindGeneration == bindCount)
                    {
                        if (itemInfo.getVoiceLength() == 0)
                        {
                            itemInfo.setVoiceLength(duration);
                            DatabaseManager.getBuzzItemDao().save(itemInfo);
                            voiceNoteView.setVoiceLengthText(duration);
                        }
                    }
                }
            });
        }
    }
}
