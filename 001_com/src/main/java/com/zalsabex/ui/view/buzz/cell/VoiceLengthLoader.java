package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.StringUtils;

/**
 * Fills in a missing voice length once the clip's duration can be read, saves it and shows it on
 * the owner's view.
 */
final class VoiceLengthLoader implements Runnable {

    final BBDLVoiceItemView owner;
    final String fileId;
    final BBDailyLifeItemInfo item;

    VoiceLengthLoader(final BBDLVoiceItemView owner, final String id) {
        this.owner = owner;
        this.fileId = id;
        this.item = owner.itemInfo;
    }

    @Override
    public final void run() {
        VoiceNoteManager vnm = VoiceNoteManager.getInstance();
        int duration = vnm.getVoiceNoteDuration(fileId);
        // The raw duration is rounded to a multiple of 1000 and then divided down to seconds. With
        // rounding to the nearest thousand, 2600 becomes 3000 and then 3.
        duration = StringUtils.roundToThousand(duration);
        duration = duration / 1000;

        // The write is skipped for a zero result, if another path already set a length, or if the
        // view was bound to another item meanwhile. This keeps a known length from being
        // overwritten.
        if (duration > 0 && owner.itemInfo == item && owner.itemInfo.getVoiceLength() == 0) {
            owner.itemInfo.setVoiceLength(duration);
            UserDatabase.getInstance().itemDao.update(owner.itemInfo);

            owner.voiceView.setVoiceLengthText(duration);
        }
    }

}
