/*
 * Fluent builder for RecommendedInfo with three public nullable fields: a country number and two
 * OrderedObjList values. Each setter assigns its field and returns this, and build passes the
 * builder to a new RecommendedInfo.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class RecommendedInfo$Builder extends Message.Builder<RecommendedInfo> {
    public Integer country;
    public OrderedObjList barlist;
    public OrderedObjList threadlist;

    public RecommendedInfo$Builder() {
    }

    /**
     * A null info leaves all three fields null. The two lists are shared by reference with the
     * source message, not copied.
     */
    public RecommendedInfo$Builder(RecommendedInfo info) {
        super(info);
        if (info != null) {
            this.country = info.country;
            this.barlist = info.barlist;
            this.threadlist = info.threadlist;
        }

    }

    public final RecommendedInfo$Builder country(Integer country) {
        this.country = country;
        return this;
    }

    public final RecommendedInfo$Builder barlist(OrderedObjList barlist) {
        this.barlist = barlist;
        return this;
    }

    public final RecommendedInfo$Builder threadlist(OrderedObjList threadlist) {
        this.threadlist = threadlist;
        return this;
    }

    public final RecommendedInfo build() {
        return new RecommendedInfo(this);
    }
}
