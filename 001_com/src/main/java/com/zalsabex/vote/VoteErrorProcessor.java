/*
 * Handles discussion command 16: it parses an ErrorInfo from the given slice of the array, logs
 * its Error field and posts the parsed object on the bus as "vote_error".
 */
package com.zalsabex.vote;

import Discussion.Vote.ErrorInfo;

import com.zalsabex.discussion.DiscussionProcessor;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.AppLog;

public final class VoteErrorProcessor
extends DiscussionProcessor {

    @Override
    public final int getCommand() {
        return 16;
    }

    @Override
    public final void handle(byte[] array, int startPos, int length) {
        ErrorInfo ei = ProtoCodec.CursorCodec.parseFrom(array, startPos, length, ErrorInfo.class);
        AppLog.debug("discussion vote error status %s", ei.Error);
        EventBus2.getInstance().post("vote_error", new BusEvent(ei));
    }
}
