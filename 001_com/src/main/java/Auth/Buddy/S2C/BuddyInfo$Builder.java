/*
 * Mutable builder for BuddyInfo. It holds a required user id, optional nested user, status and
 * relation messages, and a unique-id string. The setters return the builder for chaining, and
 * build() runs the required-field check before passing the builder to the BuddyInfo constructor.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class BuddyInfo$Builder extends Message.Builder<BuddyInfo>
{
    public Integer UserId;
    public BuddyRelationInfo RelationInfo;
    public UserStatusInfo StatusInfo;
    public UserInfo UserInfo;
    public String UniqueId;

    public BuddyInfo$Builder() {
    }

    /**
     * Copies all five fields from an existing message so it can be edited and rebuilt. The nested
     * messages are shared by reference, not copied, and a null argument leaves every field null.
     */
    public BuddyInfo$Builder(final BuddyInfo TBuddyInfo) {
        super(TBuddyInfo);
        if (TBuddyInfo != null) {
            this.UserId = TBuddyInfo.UserId;
            this.UserInfo = TBuddyInfo.UserInfo;
            this.StatusInfo = TBuddyInfo.StatusInfo;
            this.RelationInfo = TBuddyInfo.RelationInfo;
            this.UniqueId = TBuddyInfo.UniqueId;
        }
    }

    public final BuddyInfo$Builder RelationInfo(final BuddyRelationInfo relationInfo) {
        this.RelationInfo = relationInfo;
        return this;
    }

    public final BuddyInfo$Builder StatusInfo(final UserStatusInfo userStatusInfo) {
        this.StatusInfo = userStatusInfo;
        return this;
    }

    public final BuddyInfo$Builder UniqueId(final String uniqueId) {
        this.UniqueId = uniqueId;
        return this;
    }

    public final BuddyInfo$Builder UserId(final Integer userId) {
        this.UserId = userId;
        return this;
    }

    public final BuddyInfo$Builder UserInfo(final UserInfo userInfo) {
        this.UserInfo = userInfo;
        return this;
    }

    @Override
    public final BuddyInfo build() {
        // Fails while UserId, the only REQUIRED field, is null. The nested messages and UniqueId
        // may be left unset.
        checkRequiredFields();
        return new BuddyInfo(this);
    }

}
