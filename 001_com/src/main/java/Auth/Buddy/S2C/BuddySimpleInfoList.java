/*
 * Immutable message pairing an optional request id with a repeated list of
 * BuddySimpleInfoListBuddySimpleInfo entries, created through BuddySimpleInfoList$Builder. equals
 * and hashCode cover both fields and treat null as an ordinary value.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * List of buddy simple info
 */
public final class BuddySimpleInfoList extends Message {

    /**
     * The constructor does not apply these defaults, so a RequestId left unset stays null rather
     * than 0.
     */
    public static final List<BuddySimpleInfoListBuddySimpleInfo> DEFAULT_BUDDIES = Collections.emptyList();
    public static final Integer DEFAULT_REQUESTID = 0;

    @ProtoField(label = REPEATED, tag = 1)
    public final List<BuddySimpleInfoListBuddySimpleInfo> Buddies;

    @ProtoField(tag = 2, type = INT32)
    public final Integer RequestId;

    BuddySimpleInfoList(BuddySimpleInfoList$Builder builder) {
        super(builder);
        // The builder's list is copied into an immutable list, so later changes to the builder's
        // list do not reach this message.
        this.Buddies = immutableCopyOf(builder.Buddies);
        this.RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BuddySimpleInfoList)) return false;
        BuddySimpleInfoList o = (BuddySimpleInfoList) other;
        return equals(Buddies, o.Buddies) && equals(RequestId, o.RequestId);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the hash, and 0 means not yet computed; a hash that
        // really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = Buddies != null ? Buddies.hashCode() : 0;
            // Example: an empty Buddies list (hash 1) and RequestId 7 give 1*37+7 = 44.
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
