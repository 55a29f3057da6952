package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder; it holds the caller's list as given until build copies it.
 */
public final class LocalClubNoAuditExtraInfo$Builder extends Message.Builder<LocalClubNoAuditExtraInfo> {
    public Long cover;
    public List<String> rankTitles;

    public LocalClubNoAuditExtraInfo$Builder() {}

    public LocalClubNoAuditExtraInfo$Builder(LocalClubNoAuditExtraInfo message) {
        super(message);
        if (message != null) {
            this.cover = message.cover;
            // The list is copied so edits made through this builder do not reach the source
            // message.
            this.rankTitles = (message.rankTitles == null ? null : new java.util.ArrayList<>(message.rankTitles));
        }
    }

    public final LocalClubNoAuditExtraInfo$Builder cover(Long cover) {
        this.cover = cover;
        return this;
    }

    public final LocalClubNoAuditExtraInfo$Builder rankTitles(List<String> rankTitles) {
        this.rankTitles = rankTitles;
        return this;
    }

    @Override
    public final LocalClubNoAuditExtraInfo build() {
        return new LocalClubNoAuditExtraInfo(this);
    }
}
