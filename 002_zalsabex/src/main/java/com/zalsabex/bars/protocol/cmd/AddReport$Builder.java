/*
 * Mutable builder for AddReport: the chaining setters fill requestid and report, then build()
 * hands this builder to the AddReport constructor, which copies both fields. The copy constructor
 * starts from an existing message, and a null message leaves both fields null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class AddReport$Builder extends Message.Builder<AddReport> {
    public ByteString requestid;
    public ReportInfo report;
    
    public AddReport$Builder() {
        
    }
    
    public AddReport$Builder(AddReport message) {
        super(message);
        
        if (message == null) {
            return;
        }
        
        this.requestid = message.requestid;
        this.report = message.report;
    }
    
    /**
     * 请求ID
     */
    public final AddReport$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        
        return this;
    }
    
    /**
     * 待举报的内容
     */
    public final AddReport$Builder report(ReportInfo report) {
        this.report = report;
        
        return this;
    }

    @Override
    public final AddReport build() {
        return new AddReport(this);
    }
}
