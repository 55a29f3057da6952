/*
 * Mutable builder for the server's discussion-info reply. It holds the echoed request id, a list
 * of DiscussionInfo entries and a list of DiscussionMemberList entries. build() hands the builder
 * to DiscussionInfoList, which reads these three public fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class DiscussionInfoList$Builder extends Message.Builder<DiscussionInfoList> {

    public ByteString RequestId;

    public List<DiscussionInfo> infos;

    public List<DiscussionMemberList> memberLists;

    public DiscussionInfoList$Builder() {
    }

    /**
     * Seeds every field from an existing message so that one field can be changed and the message
     * rebuilt. A null message leaves every field null.
     */
    public DiscussionInfoList$Builder(DiscussionInfoList message) {
        super(message);
        if (message == null) return;
        RequestId = message.RequestId;
        // Both lists are copied so that mutating the builder never reaches the source message's
        // lists.
        infos = (message.infos == null ? null : new java.util.ArrayList<>(message.infos));
        memberLists = (message.memberLists == null ? null : new java.util.ArrayList<>(message.memberLists));
    }

    public DiscussionInfoList$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public DiscussionInfoList$Builder infos(List<DiscussionInfo> infos) {
        this.infos = checkForNulls(infos);
        return this;
    }

    /**
     * Rejects a list that contains null elements and stores the caller's list itself, so changes
     * the caller makes before build() still show up.
     */
    public DiscussionInfoList$Builder memberLists(List<DiscussionMemberList> memberLists) {
        this.memberLists = checkForNulls(memberLists);
        return this;
    }

    @Override
    public DiscussionInfoList build() {
        return new DiscussionInfoList(this);
    }

}
