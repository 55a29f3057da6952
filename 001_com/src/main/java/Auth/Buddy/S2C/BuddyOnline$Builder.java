/*
 * Builder for BuddyOnline that pairs a user id with a UserStatusInfo message. Both fields are
 * REQUIRED, so build() runs the required-field check before constructing the message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class BuddyOnline$Builder extends Message.Builder<BuddyOnline>
{
    public UserStatusInfo Status;
    public Integer UserId;

    public BuddyOnline$Builder() {
    }

    public BuddyOnline$Builder(final BuddyOnline TBuddyOnline) {
        super(TBuddyOnline);
        if (TBuddyOnline != null) {
            this.UserId = TBuddyOnline.UserId;
            this.Status = TBuddyOnline.Status;
        }
    }

    public final BuddyOnline$Builder Status(final UserStatusInfo userStatusInfo) {
        this.Status = userStatusInfo;
        return this;
    }

    public final BuddyOnline$Builder UserId(final Integer userId) {
        this.UserId = userId;
        return this;
    }

    @Override
    public final BuddyOnline build() {
        // Rejects the build if either UserId or Status is still null. Setting only one of them is
        // not enough.
        checkRequiredFields();
        return new BuddyOnline(this);
    }
    
}
