package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

/**
 * Mutable builder for ReportExtraInfo; a null source leaves content null.
 */
public final class ReportExtraInfo$Builder extends Message.Builder<ReportExtraInfo> {
    public String content;

    public ReportExtraInfo$Builder() {
    }

    public ReportExtraInfo$Builder(ReportExtraInfo info) {
        super(info);
        if (info != null) {
            this.content = info.content;
        }

    }

    public final ReportExtraInfo$Builder content(String content) {
        this.content = content;
        return this;
    }

    /**
     * No validation; content may be null in the result.
     */
    public final ReportExtraInfo build() {
        return new ReportExtraInfo(this);
    }
}
