package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;

/**
 * Success callback given to VoiceNoteManager.loadVoiceNote for each voice entry; run does not post
 * itself but queues a VoiceUploadResumeTask on the main thread, which reads reqInfo and lifeItem
 * from here.
 */
final class VoiceUploadDoneTask implements Runnable {
    final DailyLifeSender parent;
    final RequestId reqInfo;
    final BBDailyLifeItemInfo lifeItem;

    VoiceUploadDoneTask(final DailyLifeSender parent, final RequestId reqInfo,
            final BBDailyLifeItemInfo lifeItem) {
        this.parent = parent;
        this.reqInfo = reqInfo;
        this.lifeItem = lifeItem;
    }

    public final void run() {
        MainThread.getInstance().post(new VoiceUploadResumeTask(this));
    }

}
