/*
 * Gathers a MetaType string and a Content byte string, set through chained setters or copied from
 * an existing MetaInfoList$MetaInfo, and builds the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class MetaInfoList$MetaInfo$Builder extends Message.Builder<MetaInfoList$MetaInfo> {

    public String MetaType;
    public ByteString Content;

    public MetaInfoList$MetaInfo$Builder() {
    }

    public MetaInfoList$MetaInfo$Builder(com.ixtefen.android.talktalk.protocol.MetaInfoList$MetaInfo message) {
        super(message);
        if (message == null) return;
        this.MetaType = message.MetaType;
        this.Content = message.Content;
    }

    public MetaInfoList$MetaInfo$Builder MetaType(String MetaType) {
        this.MetaType = MetaType;
        return this;
    }

    public MetaInfoList$MetaInfo$Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
    }

    @Override
    public com.ixtefen.android.talktalk.protocol.MetaInfoList$MetaInfo build() {
        // Both fields are REQUIRED, so this throws unless MetaType and Content are both non-null;
        // an empty string or ByteString.EMPTY still passes.
        checkRequiredFields();
        return new com.ixtefen.android.talktalk.protocol.MetaInfoList$MetaInfo(this);
    }
}
