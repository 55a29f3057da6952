package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for LocalClubInviteInfo. clubId is optional.
 */
public final class LocalClubInviteInfo$Builder extends Message.Builder<LocalClubInviteInfo> {
    public Integer clubId;

    public LocalClubInviteInfo$Builder() {
    }

    /**
     * A null message leaves clubId null.
     */
    public LocalClubInviteInfo$Builder(LocalClubInviteInfo message) {
        super(message);
        if (message != null) {
            this.clubId = message.clubId;
        }
    }

    public final LocalClubInviteInfo$Builder clubId(Integer clubId) {
        this.clubId = clubId;
        return this;
    }

    @Override
    public final LocalClubInviteInfo build() {
        // Always succeeds, even when clubId is null.
        return new LocalClubInviteInfo(this);
    }
}
