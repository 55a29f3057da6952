package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class SingerInfoList$Builder extends Message.Builder<SingerInfoList> {
    public List<SingerInfo> Singers;

    public SingerInfoList$Builder() {
    }

    public SingerInfoList$Builder(SingerInfoList message) {
        super(message);
        if (message != null) {
            this.Singers = message.Singers == null ? null : new ArrayList<>(message.Singers);
        }
    }

    public final SingerInfoList$Builder Singers(List<SingerInfo> Singers) {
        this.Singers = checkForNulls(Singers);
        return this;
    }

    @Override
    public final SingerInfoList build() {
        return new SingerInfoList(this);
    }
}
