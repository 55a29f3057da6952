package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;

/**
 * Success callback of the image upload route in DailyLifeSender. Its run does no posting itself:
 * it queues a MediaTokenResumeTask on the main thread, which reads reqInfo and lifeItem from this
 * object to post the item.
 */
final class MediaTokenTask implements Runnable {
    final DailyLifeSender parent;
    final RequestId reqInfo;
    final BBDailyLifeItemInfo lifeItem;

    MediaTokenTask(final DailyLifeSender parent, final RequestId reqInfo,
            final BBDailyLifeItemInfo lifeItem) {
        super();
        this.parent = parent;
        this.reqInfo = reqInfo;
        this.lifeItem = lifeItem;
    }

    public final void run() {
        MainThread.getInstance().post(new MediaTokenResumeTask(this));
    }
}
