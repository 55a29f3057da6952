package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for LocalClubExtraInfo. It has no required fields.
 */
public final class LocalClubExtraInfo$Builder extends Message.Builder<LocalClubExtraInfo> {
    public List<Long> IconId;
    public String Detail;

    public LocalClubExtraInfo$Builder() {
    }

    public LocalClubExtraInfo$Builder(LocalClubExtraInfo message) {
        super(message);
        if (message != null) {
            // Copies the list so that edits through this builder do not touch the source message.
            this.IconId = (message.IconId == null ? null : new java.util.ArrayList<>(message.IconId));
            this.Detail = message.Detail;
        }
    }

    public final LocalClubExtraInfo$Builder IconId(List<Long> IconId) {
        // Stored by reference until build(), where the message makes its immutable copy.
        this.IconId = IconId;
        return this;
    }

    public final LocalClubExtraInfo$Builder Detail(String Detail) {
        this.Detail = Detail;
        return this;
    }

    @Override
    public final LocalClubExtraInfo build() {
        return new LocalClubExtraInfo(this);
    }
}
