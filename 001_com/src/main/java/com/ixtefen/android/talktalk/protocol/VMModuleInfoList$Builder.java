package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class VMModuleInfoList$Builder extends Message.Builder<VMModuleInfoList> {
    public List<VMModuleInfoList$VMModuleInfo> Modules;

    public VMModuleInfoList$Builder() {
    }

    public VMModuleInfoList$Builder(VMModuleInfoList message) {
        super(message);
        if (message != null) {
            this.Modules = message.Modules == null ? null : new ArrayList<>(message.Modules);
        }
    }

    public final VMModuleInfoList$Builder Modules(List<VMModuleInfoList$VMModuleInfo> Modules) {
        this.Modules = checkForNulls(Modules);
        return this;
    }

    @Override
    public final VMModuleInfoList build() {
        return new VMModuleInfoList(this);
    }
}
