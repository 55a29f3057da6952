/*
 * Builder for VMModuleInfoList$VMModuleInfo that holds the Url and Token strings until build turns
 * them into an immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VMModuleInfoList$VMModuleInfo$Builder extends Message.Builder<VMModuleInfoList$VMModuleInfo>
{
    public String Url;
    public String Token;

    public VMModuleInfoList$VMModuleInfo$Builder() {
    }

    public VMModuleInfoList$VMModuleInfo$Builder(VMModuleInfoList$VMModuleInfo message) {
        super(message);
        // A null message leaves both fields null, as the no-argument constructor does.
        if (message == null) {
            return;
        }
        this.Url = message.Url;
        this.Token = message.Token;
    }

    public final VMModuleInfoList$VMModuleInfo$Builder Url(String Url) {
        this.Url = Url;
        return this;
    }

    public final VMModuleInfoList$VMModuleInfo$Builder Token(String Token) {
        this.Token = Token;
        return this;
    }

    @Override
    public final VMModuleInfoList$VMModuleInfo build() {
        // Both Url and Token are REQUIRED, so checkRequiredFields rejects the build while either
        // one is null.
        checkRequiredFields();
        return new VMModuleInfoList$VMModuleInfo(this);
    }
}
