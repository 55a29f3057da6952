/*
 * Decodes a comment detail response, logs it, and passes it to the daily-life manager only when it
 * names an item.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.util.AppLog;

import com.sellevel.dailylife.CommentDetailResponse;

/**
 * this handler is used to handle the CommentDetailResponse command
 * 
 */
public final class CommentDetailProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 5;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        CommentDetailResponse response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, CommentDetailResponse.class);

        AppLog.debug("Comment list:%s", response);

        // An item_id of zero counts as no item, so such responses are only logged.
        if (response.item_id != 0) {
            DailyLifeManager.getInstance().handleCommentDetail(response);
        }

    }

}
