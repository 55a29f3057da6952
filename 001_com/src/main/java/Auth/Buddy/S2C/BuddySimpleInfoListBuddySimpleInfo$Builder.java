/*
 * Fills the three fields of one buddy entry: user id, relation info and version. build() checks
 * that all three are set before it creates the immutable entry. The copy constructor loads an
 * existing entry's fields so that a changed copy can be built.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class BuddySimpleInfoListBuddySimpleInfo$Builder extends Message.Builder<BuddySimpleInfoListBuddySimpleInfo> {

    public Integer UserId;
    public BuddyRelationInfo Info;
    public Integer Version;

    public BuddySimpleInfoListBuddySimpleInfo$Builder() {
    }

    public BuddySimpleInfoListBuddySimpleInfo$Builder(BuddySimpleInfoListBuddySimpleInfo message) {
        super(message);
        // A null message leaves every field null, the same state as the no-argument constructor.
        if (message == null) return;
        this.UserId = message.UserId;
        // Info is shared by reference with the source entry.
        this.Info = message.Info;
        this.Version = message.Version;
    }

    public final BuddySimpleInfoListBuddySimpleInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final BuddySimpleInfoListBuddySimpleInfo$Builder Info(BuddyRelationInfo Info) {
        this.Info = Info;
        return this;
    }

    public final BuddySimpleInfoListBuddySimpleInfo$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    @Override
    public final BuddySimpleInfoListBuddySimpleInfo build() {
        // Throws if UserId, Info or Version is still null, because the message labels all three as
        // required.
        checkRequiredFields();
        return new BuddySimpleInfoListBuddySimpleInfo(this);
    }
}
