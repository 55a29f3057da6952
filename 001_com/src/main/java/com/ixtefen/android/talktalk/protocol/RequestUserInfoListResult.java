/*
 * Immutable reply to a list request, holding the per-user result entries (repeated field 1) and
 * the request id (field 2). Both constructors store the list through the base class's
 * immutableCopyOf, and no field is required. Equality compares the lists in order, element by
 * element, and then the request ids. The hash is cached once it is nonzero.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoListResult extends Message {

    public static final List<RequestUserInfoListResult$MyInfo> DEFAULT_USERINFOLIST = Collections.emptyList();
    /**
     * An unset RequestId stays null, because the constructors never apply this default.
     */
    public static final Integer DEFAULT_REQUESTID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<RequestUserInfoListResult$MyInfo> UserInfoList;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer RequestId;

    public RequestUserInfoListResult(List<RequestUserInfoListResult$MyInfo> list, Integer requestId) {
        this(new RequestUserInfoListResult$Builder(), list, requestId);
    }

    RequestUserInfoListResult(RequestUserInfoListResult$Builder builder, List<RequestUserInfoListResult$MyInfo> list, Integer requestId) {
        super(builder);
        this.UserInfoList = immutableCopyOf(list);
        this.RequestId = requestId;
    }

    RequestUserInfoListResult(RequestUserInfoListResult$Builder builder) {
        this(builder, builder.UserInfoList, builder.RequestId);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if ((obj instanceof RequestUserInfoListResult)) {
                RequestUserInfoListResult other = (RequestUserInfoListResult) obj;
                result = this.equals(this.UserInfoList, other.UserInfoList) && this.equals(this.RequestId, other.RequestId);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result;

        result = this.hashCode;
        if (result == 0) {
            // A null list contributes 1, equal to an empty list's hashCode, so both give 37 before
            // the request id is added. With RequestId 10, the result is 47.
            int otherResult = (this.UserInfoList != null ? this.UserInfoList.hashCode() : 1) * 37;
            result = (this.RequestId != null ? this.RequestId.hashCode() : 0) + otherResult;

            this.hashCode = result;
        }
        return result;
    }
}
