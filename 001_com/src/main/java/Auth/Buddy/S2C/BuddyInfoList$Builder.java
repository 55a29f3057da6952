/*
 * Builder for BuddyInfoList that gathers a list of BuddyInfo entries and an optional request id.
 * Its build() skips the required-field check because neither field is marked REQUIRED.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class BuddyInfoList$Builder extends Message.Builder<BuddyInfoList>
{
    public List<BuddyInfo> Buddies;
    public Integer RequestId;

    public BuddyInfoList$Builder() {
    }

    public BuddyInfoList$Builder(final BuddyInfoList TBuddyInfoList) {
        super(TBuddyInfoList);
        if (TBuddyInfoList != null) {
            // The buddy list is copied into a new ArrayList, so adding or removing entries here
            // leaves the source message's list unchanged. The BuddyInfo elements themselves are
            // shared.
            this.Buddies = (TBuddyInfoList.Buddies == null ? null : new java.util.ArrayList<>(TBuddyInfoList.Buddies));
            this.RequestId = TBuddyInfoList.RequestId;
        }
    }

    public final BuddyInfoList$Builder Buddies(final List<BuddyInfo> buddies) {
        // Keeps the caller's list itself without copying it.
        this.Buddies = buddies;
        return this;
    }

    public final BuddyInfoList$Builder RequestId(final Integer requestId) {
        this.RequestId = requestId;
        return this;
    }

    @Override
    public final BuddyInfoList build() {
        return new BuddyInfoList(this);
    }

}
