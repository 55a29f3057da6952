package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChildUserAddtionList$Builder extends Message.Builder<ChildUserAddtionList> {
    public List<ChildUserAddtionList$ChildUserAddtionTab> AdditionInfo;

    public ChildUserAddtionList$Builder() {
    }

    public ChildUserAddtionList$Builder(ChildUserAddtionList message) {
        super(message);
        if (message != null) {
            this.AdditionInfo = message.AdditionInfo == null ? null : new ArrayList<>(message.AdditionInfo);
        }
    }

    public final ChildUserAddtionList$Builder AdditionInfo(List<ChildUserAddtionList$ChildUserAddtionTab> AdditionInfo) {
        this.AdditionInfo = checkForNulls(AdditionInfo);
        return this;
    }

    @Override
    public final ChildUserAddtionList build() {
        return new ChildUserAddtionList(this);
    }
}
