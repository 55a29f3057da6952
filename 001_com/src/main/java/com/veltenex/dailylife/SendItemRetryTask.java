package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.model.RequestId;

/**
 * Runnable that DailyLifeSender posts to the main thread for type 8 items; run posts the held item
 * with its request id and 0 through DailyLifeRequests, and no upload step comes first.
 */
final class SendItemRetryTask implements Runnable {
    final DailyLifeSender parent;
    final RequestId reqInfo;
    final BBDailyLifeItemInfo lifeItem;

    SendItemRetryTask(final DailyLifeSender parent, final RequestId reqInfo,
            final BBDailyLifeItemInfo lifeItem) {
        super();
        this.parent = parent;
        this.reqInfo = reqInfo;
        this.lifeItem = lifeItem;
    }

    public final void run() {
        DailyLifeRequests.getInstance().postItemWithLocation(reqInfo, lifeItem, 0);
    }

}
