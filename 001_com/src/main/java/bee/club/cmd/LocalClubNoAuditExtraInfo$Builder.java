/*
 * Gathers a cover id and two repeated lists for a LocalClubNoAuditExtraInfo and builds the message
 * from them. Starting from an existing message lets a caller edit a copy of it.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class LocalClubNoAuditExtraInfo$Builder extends Message.Builder<LocalClubNoAuditExtraInfo> {
    public Long cover;
    public List<String> rankTitles;
    public List<Long> stickybuzzid;

    public LocalClubNoAuditExtraInfo$Builder() {
    }

    public LocalClubNoAuditExtraInfo$Builder(LocalClubNoAuditExtraInfo message) {
        super(message);
        if(message != null) {
            this.cover = message.cover;
            // New ArrayLists are made so that edits to this builder's lists never reach the lists
            // of the source message. A null list stays null.
            this.rankTitles = (message.rankTitles == null ? null : new java.util.ArrayList<>(message.rankTitles));
            this.stickybuzzid = (message.stickybuzzid == null ? null : new java.util.ArrayList<>(message.stickybuzzid));
        }

    }

    public final LocalClubNoAuditExtraInfo$Builder cover(Long cover) {
        this.cover = cover;
        return this;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it before build() are seen by
     * build().
     */
    public final LocalClubNoAuditExtraInfo$Builder rankTitles(List<String> rankTitles) {
        this.rankTitles = rankTitles;
        return this;
    }

    public final LocalClubNoAuditExtraInfo$Builder stickybuzzid(List<Long> stickybuzzid) {
        this.stickybuzzid = stickybuzzid;
        return this;
    }

    @Override
    public final LocalClubNoAuditExtraInfo build() {
        return new LocalClubNoAuditExtraInfo(this);
    }
}
