/*
 * Mutable builder for CheckVersionErrorInfo. Each chaining setter fills one public field and
 * returns the builder. build() passes the builder itself to the message's package-private
 * constructor, which reads the four fields as they stand at that moment.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CheckVersionErrorInfo$Builder extends Message.Builder<CheckVersionErrorInfo> {

    public Integer ErrorCode;
    public Integer ClientType;
    public Integer ClientVersion;
    public String Url;

    public CheckVersionErrorInfo$Builder() {
    }

    /**
     * The null check skips the field copies, so a builder made from null starts with all four
     * fields null.
     */
    public CheckVersionErrorInfo$Builder(CheckVersionErrorInfo info) {
        super(info);
        if (info != null) {
            ErrorCode = info.ErrorCode;
            ClientType = info.ClientType;
            ClientVersion = info.ClientVersion;
            Url = info.Url;
        }
    }

    public final CheckVersionErrorInfo$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final CheckVersionErrorInfo$Builder ClientType(Integer ClientType) {
        this.ClientType = ClientType;
        return this;
    }

    public final CheckVersionErrorInfo$Builder ClientVersion(Integer ClientVersion) {
        this.ClientVersion = ClientVersion;
        return this;
    }

    public final CheckVersionErrorInfo$Builder Url(String Url) {
        this.Url = Url;
        return this;
    }

    public final CheckVersionErrorInfo build() {
        // Throws if ErrorCode, ClientType or ClientVersion is still null; Url is optional and may
        // stay null.
        checkRequiredFields();
        return new CheckVersionErrorInfo(this);
    }
}
