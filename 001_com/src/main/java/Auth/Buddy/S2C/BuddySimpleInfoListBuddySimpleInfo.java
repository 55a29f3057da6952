/*
 * Represents one entry in a BuddySimpleInfoList: a user id, a BuddyRelationInfo and a version
 * number, all marked required at tags 1 to 3. Instances come from the builder, whose build() makes
 * sure all three are present. equals and hashCode cover the three fields in tag order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class BuddySimpleInfoListBuddySimpleInfo extends Message {

    /**
     * There is no default constant for Info, and the constructor substitutes no defaults at all.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(label = REQUIRED, tag = 1, type = INT32)
    public final Integer UserId;

    @ProtoField(label = REQUIRED, tag = 2)
    public final BuddyRelationInfo Info;

    @ProtoField(label = REQUIRED, tag = 3, type = INT32)
    public final Integer Version;

    /**
     * The constructor is package-private and does no checking, because the builder's build() has
     * already verified the required fields.
     */
    BuddySimpleInfoListBuddySimpleInfo(BuddySimpleInfoListBuddySimpleInfo$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Info = builder.Info;
        this.Version = builder.Version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BuddySimpleInfoListBuddySimpleInfo)) return false;
        BuddySimpleInfoListBuddySimpleInfo o = (BuddySimpleInfoListBuddySimpleInfo) other;
        return equals(UserId, o.UserId)
                && equals(Info, o.Info)
                && equals(Version, o.Version);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field; 0 means not computed yet.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Info != null ? Info.hashCode() : 0);
            // Example: UserId 1, Info null and Version 2 give (1*37+0)*37+2 = 1371.
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
