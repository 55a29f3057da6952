/*
 * Immutable request for one or more buzzes in a club, made of a request id, a club id and a
 * repeated int64 list of buzz ids, built through GetBuzz$Builder. The constructor passes the
 * builder's list through the inherited immutableCopyOf. equals and hashCode treat that list as a
 * single List value, so element order and duplicates both matter.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzz extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    /**
     * Shared empty list offered as the default for the repeated field; the constructor does not
     * use it.
     */
    public static final List<Long> DEFAULT_BUZZIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    /**
     * REPEATED means the tag may occur many times in the encoded form, and each occurrence adds
     * one id to the list.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
    public final List<Long> BuzzIds;

    GetBuzz(GetBuzz$Builder getBuzz$Builder) {
        super(getBuzz$Builder);
        this.RequestId = getBuzz$Builder.RequestId;
        this.ClubId = getBuzz$Builder.ClubId;
        this.BuzzIds = immutableCopyOf(getBuzz$Builder.BuzzIds);
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetBuzz)) {
            return false;
        }
        GetBuzz getBuzz = (GetBuzz) obj;
        if (!(equals(this.RequestId, getBuzz.RequestId) && equals(this.ClubId, getBuzz.ClubId) && equals(this.BuzzIds, getBuzz.BuzzIds))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            if (this.RequestId != null) {
                i = this.RequestId.hashCode();
            } else {
                i = 0;
            }
            hashCode = i * 37;
            if (this.ClubId != null) {
                i = this.ClubId.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            // A list's hash depends on element order, so ids [1, 2] and [2, 1] hash to 994 and
            // 1024 and give different message hashes.
            if (this.BuzzIds != null) {
                i = this.BuzzIds.hashCode();
            } else {
                i = 0;
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
