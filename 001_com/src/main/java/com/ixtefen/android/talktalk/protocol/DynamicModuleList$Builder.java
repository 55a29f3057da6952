package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class DynamicModuleList$Builder extends Message.Builder<DynamicModuleList> {
    public List<DynamicModuleList$DynamicModule> Module;

    public DynamicModuleList$Builder() {
    }

    public DynamicModuleList$Builder(DynamicModuleList message) {
        super(message);
        if (message != null) {
            this.Module = message.Module == null ? null : new ArrayList<>(message.Module);
        }
    }

    public final DynamicModuleList$Builder Module(List<DynamicModuleList$DynamicModule> Module) {
        this.Module = checkForNulls(Module);
        return this;
    }

    @Override
    public final DynamicModuleList build() {
        return new DynamicModuleList(this);
    }
}
