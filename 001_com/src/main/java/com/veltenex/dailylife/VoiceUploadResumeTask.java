/*
 * Posts the item held by its VoiceUploadDoneTask parent through DailyLifeRequests, with 0 as the
 * last argument, once the main thread runs it.
 */
package com.veltenex.dailylife;

final class VoiceUploadResumeTask implements Runnable {
    final VoiceUploadDoneTask parent;

    VoiceUploadResumeTask(final VoiceUploadDoneTask parent) {
        super();
        this.parent = parent;
    }

    public final void run() {
        DailyLifeRequests.getInstance().postItemWithLocation(
                parent.reqInfo, parent.lifeItem, 0);
    }

}
