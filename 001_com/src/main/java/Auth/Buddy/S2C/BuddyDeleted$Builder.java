/*
 * Builder for BuddyDeleted that holds a list of user ids. Its build() hands the builder to the
 * BuddyDeleted constructor, with no required fields to check.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class BuddyDeleted$Builder extends Message.Builder<BuddyDeleted>
{
    public List<Integer> UserId;

    public BuddyDeleted$Builder() {
    }

    public BuddyDeleted$Builder(final BuddyDeleted TBuddyDeleted) {
        super(TBuddyDeleted);
        if (TBuddyDeleted != null) {
            // A fresh ArrayList copy, so changes made through this builder stay out of the
            // original message's list.
            this.UserId = (TBuddyDeleted.UserId == null ? null : new java.util.ArrayList<>(TBuddyDeleted.UserId));
        }
    }

    public final BuddyDeleted$Builder UserId(final List<Integer> list) {
        this.UserId = list;
        return this;
    }

    @Override
    public final BuddyDeleted build() {
        return new BuddyDeleted(this);
    }

}
