/*
 * Gathers a request id and a list of buddy entries, then turns them into an immutable
 * BuddySimpleInfoList through build(). Neither field is required, so build() runs no
 * required-field check. Each setter returns the builder so calls can chain.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class BuddySimpleInfoList$Builder extends Message.Builder<BuddySimpleInfoList> {

    public List<BuddySimpleInfoListBuddySimpleInfo> Buddies;
    public Integer RequestId;

    public BuddySimpleInfoList$Builder() {
    }

    public BuddySimpleInfoList$Builder(BuddySimpleInfoList message) {
        super(message);
        if (message == null) return;
        // The list is copied so that edits made through this builder cannot change the source
        // message's list; a null list stays null.
        this.Buddies = (message.Buddies == null ? null : new java.util.ArrayList<>(message.Buddies));
        this.RequestId = message.RequestId;
    }

    public final BuddySimpleInfoList$Builder Buddies(List<BuddySimpleInfoListBuddySimpleInfo> Buddies) {
        // The list is stored by reference; build() makes the immutable copy.
        this.Buddies = Buddies;
        return this;
    }

    public final BuddySimpleInfoList$Builder RequestId(Integer RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    @Override
    public final BuddySimpleInfoList build() {
        return new BuddySimpleInfoList(this);
    }
}
