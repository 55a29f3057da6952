/*
 * Builder for BuddyOnlineList that holds a list of BuddyOnline entries and passes itself to the
 * BuddyOnlineList constructor in build(). The field is repeated, so no required check is made.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class BuddyOnlineList$Builder extends Message.Builder<BuddyOnlineList>
{
    public List<BuddyOnline> Buddies;

    public BuddyOnlineList$Builder() {
    }

    public BuddyOnlineList$Builder(final BuddyOnlineList TBuddyOnlineList) {
        super(TBuddyOnlineList);
        if (TBuddyOnlineList != null) {
            // Copied into a new ArrayList so edits made through this builder do not alter the
            // source message's list.
            this.Buddies = (TBuddyOnlineList.Buddies == null ? null : new java.util.ArrayList<>(TBuddyOnlineList.Buddies));
        }
    }

    public final BuddyOnlineList$Builder Buddies(final List<BuddyOnline> list) {
        this.Buddies = list;
        return this;
    }

    @Override
    public final BuddyOnlineList build() {
        return new BuddyOnlineList(this);
    }

}
