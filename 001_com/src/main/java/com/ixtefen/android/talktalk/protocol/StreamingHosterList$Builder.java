package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class StreamingHosterList$Builder extends Message.Builder<StreamingHosterList> {
    public List<Hoster> hosters;

    public StreamingHosterList$Builder() {
    }

    public StreamingHosterList$Builder(StreamingHosterList message) {
        super(message);
        if (message != null) {
            this.hosters = message.hosters == null ? null : new ArrayList<>(message.hosters);
        }
    }

    public final StreamingHosterList$Builder hosters(List<Hoster> hosters) {
        this.hosters = checkForNulls(hosters);
        return this;
    }

    @Override
    public final StreamingHosterList build() {
        return new StreamingHosterList(this);
    }
}
