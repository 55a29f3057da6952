package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class MetaInfoList$Builder extends Message.Builder<MetaInfoList> {
    public List<MetaInfoList$MetaInfo> Media;

    public MetaInfoList$Builder() {
    }

    public MetaInfoList$Builder(MetaInfoList message) {
        super(message);
        if (message != null) {
            this.Media = message.Media == null ? null : new ArrayList<>(message.Media);
        }
    }

    public final MetaInfoList$Builder Media(List<MetaInfoList$MetaInfo> Media) {
        this.Media = checkForNulls(Media);
        return this;
    }

    @Override
    public final MetaInfoList build() {
        return new MetaInfoList(this);
    }
}
