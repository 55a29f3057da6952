/*
 * A single-field request carrying a discussion id, encoded as a Wire protobuf message. Instances
 * come only through the nested Builder, whose build() checks that DiscussionId is set before
 * calling the package-private constructor.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 请求讨论中我的选项信息
public final class RequestMyOption extends Message {

    /**
     * Neither the constructor nor the builder reads this value; DiscussionId is copied straight
     * from the builder.
     */
    public static final Long DEFAULT_DISCUSSIONID = 0L;

    // 讨论Id
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long DiscussionId;

    RequestMyOption(Builder builder) {
        super(builder);
        this.DiscussionId = builder.DiscussionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestMyOption)) return false;
        RequestMyOption o = (RequestMyOption)other;
        return equals(DiscussionId, o.DiscussionId);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose hash is 0 is recomputed on each call. For DiscussionId 7L the result is 7.
        int result = hashCode;
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestMyOption> {

        public Long DiscussionId;

        public Builder() {
            super();
        }

        public Builder(RequestMyOption message) {
            super(message);
            if (message == null) return;
            this.DiscussionId = message.DiscussionId;
        }

        // 讨论Id
        public final Builder DiscussionId(Long DiscussionId) {
            this.DiscussionId = DiscussionId;
            return this;
        }

        @Override
        public final RequestMyOption build() {
            // Stops the build when DiscussionId, tagged REQUIRED, is still null.
            checkRequiredFields();
            return new RequestMyOption(this);
        }
    }
}
