/*
 * Immutable paged request naming a sub-channel, with required Page and SubChannelId and an
 * optional PageSize under tags 1 to 3. Values arrive through the builder, after its required-field
 * check, or directly through the public constructor without one. Equality and hashing cover all
 * three fields, with the hash cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestKickedUserList extends Message {

    private static final long     serialVersionUID = 0L;

    public static final Integer   DEFAULT_PAGE = Integer.valueOf(0);

    public static final Integer   DEFAULT_SUBCHANNELID = Integer.valueOf(0);

    public static final Integer   DEFAULT_PAGESIZE = Integer.valueOf(0);

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer          Page;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer          SubChannelId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer          PageSize;

    /**
     * Starts from an empty builder, so nothing checks that Page and SubChannelId are non-null on
     * this path.
     */
    public RequestKickedUserList(Integer Page, Integer SubChannelId, Integer PageSize) {
        this(new RequestKickedUserList$Builder(), Page, SubChannelId, PageSize);
    }

    RequestKickedUserList(RequestKickedUserList$Builder builder, Integer Page, Integer SubChannelId, Integer PageSize) {
        super(builder);
        this.Page = Page;
        this.SubChannelId = SubChannelId;
        this.PageSize = PageSize;
    }

    RequestKickedUserList(RequestKickedUserList$Builder builder) {
        this(builder, builder.Page, builder.SubChannelId, builder.PageSize);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestKickedUserList))
            return false;
        RequestKickedUserList o = (RequestKickedUserList) other;
        return equals(Page, o.Page) && equals(SubChannelId, o.SubChannelId)
                && equals(PageSize, o.PageSize);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With Page 1, SubChannelId 2 and PageSize 3 the hash is (1*37+2)*37+3 = 1446; a null
            // field contributes 0, and a total of 0 is never cached.
            result = Page != null ? Page.hashCode() : 0;
            result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            result = result * 37 + (PageSize != null ? PageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
