/*
 * An immutable Wire message for one page of a banned IP list request: a REQUIRED page number plus
 * an optional page size and an optional sub-channel id. It comes from
 * RequestBannedIPList$Builder.build(), which checks Page, or from the public constructor, which
 * does not. equals and the cached hash cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBannedIPList extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Nothing in this class reads these defaults; PageSize and SubChannelId left unset stay null
	 * rather than 0.
	 */
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Integer DEFAULT_SUBCHANNELID = 0;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
	public final Integer Page;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer PageSize;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	public RequestBannedIPList(Integer Page, Integer PageSize, Integer SubChannelId) {
	    this(new RequestBannedIPList$Builder(), Page, PageSize, SubChannelId);
	}

	RequestBannedIPList(RequestBannedIPList$Builder builder, Integer Page, Integer PageSize, Integer SubChannelId) {
	    super(builder);
		this.Page = Page;
		this.PageSize = PageSize;
		this.SubChannelId = SubChannelId;
	}

	RequestBannedIPList(RequestBannedIPList$Builder builder) {
	    this(builder, builder.Page, builder.PageSize, builder.SubChannelId);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RequestBannedIPList)) return false;
		RequestBannedIPList other = (RequestBannedIPList) o;
		return equals(Page, other.Page)
				&& equals(PageSize, other.PageSize)
				&& equals(SubChannelId, other.SubChannelId);
	}

	@Override
	public final int hashCode() {
		// Example: Page 2, PageSize 20 and a null SubChannelId give 2, then 2*37+20=94, then
		// 94*37=3478. The value is cached unless it comes out as 0.
		int result = hashCode;
		if (result == 0) {
			result = Page != null ? Page.hashCode() : 0;
			result = result * 37 + (PageSize != null ? PageSize.hashCode() : 0);
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
