/*
 * Bundles zero or more RequestUserInfoResult entries under one 64-bit RequestId and an int Error
 * code. The constructor passes the builder's list through immutableCopyOf and copies the two
 * scalars. equals compares the list entry by entry through List.equals. hashCode folds the list
 * hash, RequestId and Error together with the multiplier 37.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoListResult
        extends Message {

    /**
     * Readers should treat an absent UserInfos as this empty list; the constructor does not put
     * the defaults in.
     */
    public static final List<RequestUserInfoResult> DEFAULT_USERINFOS = Collections.emptyList();
    public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
    public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
    /**
     * Each repeated entry is an embedded RequestUserInfoResult, which has its own required UserId.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<RequestUserInfoResult> UserInfos;
    @ProtoField(type = Message.Datatype.INT64, tag = 2)
    public final Long RequestId;
    @ProtoField(type = Message.Datatype.INT32, tag = 3)
    public final Integer Error;

    RequestUserInfoListResult(RequestUserInfoListResult$Builder builder) {
        super(builder);
        this.UserInfos = immutableCopyOf(builder.UserInfos);
        this.RequestId = builder.RequestId;
        this.Error = builder.Error;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RequestUserInfoListResult)) {
            return false;
        }
        RequestUserInfoListResult other = (RequestUserInfoListResult) object;
        return equals(this.UserInfos, other.UserInfos) &&
                equals(this.RequestId, other.RequestId) &&
                equals(this.Error, other.Error);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The list hash walks every entry's hash on the first call, and the result is then cached.
        // For example, an empty list (hash 1), RequestId 5 and Error null give (1*37+5)*37 = 1554.
        result = this.UserInfos != null ? this.UserInfos.hashCode() : 0;
        result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
        result = result * 37 + (this.Error != null ? this.Error.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
