/*
 * Immutable request for information on several users at once, holding a repeated list of entries
 * (field 1) and a request id (field 2). Both construction paths store the list through the base
 * class's immutableCopyOf rather than keeping the argument as given. Equality compares the lists
 * in order, element by element, and then the request ids. The hash is cached after its first
 * nonzero computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoList extends Message {

    /**
     * The constructors do not fall back to these values, so an unset RequestId stays null.
     */
    public static final List<RequestUserInfoList$UserInfo> DEFAULT_USERINFOLIST = Collections.emptyList();
    public static final Integer DEFAULT_REQUESTID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<RequestUserInfoList$UserInfo> UserInfoList;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer RequestId;

    public RequestUserInfoList(List<RequestUserInfoList$UserInfo> list, Integer requestId) {
        this(new RequestUserInfoList$Builder(), list, requestId);
    }

    RequestUserInfoList(RequestUserInfoList$Builder builder, List<RequestUserInfoList$UserInfo> list, Integer requestId) {
        super(builder);
        this.UserInfoList = immutableCopyOf(list);
        this.RequestId = requestId;
    }

    RequestUserInfoList(RequestUserInfoList$Builder builder) {
        this(builder, builder.UserInfoList, builder.RequestId);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if ((obj instanceof RequestUserInfoList)) {
                RequestUserInfoList other = (RequestUserInfoList) obj;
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
            // A null list counts as 1, the same as an empty list's hashCode. So an empty list with
            // RequestId 4 gives 1*37 + 4 = 41, and a null list gives the same.
            int otherResult = (this.UserInfoList != null ? this.UserInfoList.hashCode() : 1) * 37;
            result = (this.RequestId != null ? this.RequestId.hashCode() : 0) + otherResult;

            this.hashCode = result;
        }
        return result;
    }
}
