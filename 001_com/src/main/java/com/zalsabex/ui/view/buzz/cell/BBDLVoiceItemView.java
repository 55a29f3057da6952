package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.util.AppLog;

import java.util.NoSuchElementException;

/**
 * Daily Life Item (Voice).
 */
final class BBDLVoiceItemView extends BBDLBaseDailyItemView {

	BBVoiceNoteView voiceView;

	public BBDLVoiceItemView(final Context context, final int mediaType) {
		super(context, mediaType);
        voiceView = (BBVoiceNoteView)findViewById(R.id.dl_voice);
	}

    @Override
	public final void bind() {
		super.bind();

        final BBDailyMediaInfo mi;
        try {
            // Only the first media entry is used as the voice clip. An IllegalStateException or an
            // empty media list is logged and binding stops, leaving the voice view unset.
            mi = itemInfo.getReadonlyMediaList().iterator().next();
        } catch (IllegalStateException | NoSuchElementException e) {
            AppLog.logException(e);
            return;
        }

        voiceView.startAnimation();

        final String voiceFileId = mi.getFileId();

        voiceView.setVoiceInfo(voiceFileId, itemInfo.getVoiceLength());

        // A stored length of zero means it is not known yet, so the loader tries to work it out
        // from the cached voice note.
        if (itemInfo.getVoiceLength() == 0) {
            final VoiceNoteManager vnm = VoiceNoteManager.getInstance();
            vnm.playVoiceNoteIfCached(voiceFileId, new VoiceLengthLoader(this, voiceFileId));
        }
	}

}
