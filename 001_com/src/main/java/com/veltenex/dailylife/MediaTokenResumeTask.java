/*
 * Posts the item held by its MediaTokenTask parent through DailyLifeRequests, with 0 as the last
 * argument, when the main thread runs it.
 */
package com.veltenex.dailylife;

final class MediaTokenResumeTask implements Runnable {
    final MediaTokenTask parent;

    MediaTokenResumeTask(final MediaTokenTask parent) {
        super();
        this.parent = parent;
    }

    public final void run() {
        DailyLifeRequests.getInstance().postItemWithLocation(
                parent.reqInfo, parent.lifeItem, 0);
    }
}
