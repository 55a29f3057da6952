/*
 * Immutable Wire message asking for one page of banned MAC entries. Page is the only REQUIRED
 * field (tag 1); PageSize (tag 2), SubChannelId (tag 3) and the pattern string (tag 4) are
 * optional. Instances come from the builder or from the four-value constructor. equals compares
 * all four fields, and hashCode mixes them in the same order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBannedMacList extends Message {

	public static final Integer DEFAULT_PAGE = 0;
	public static final String DEFAULT_PATTERN = "";
	public static final Integer DEFAULT_SUBCHANNELID = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
	public final Integer Page;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String pattern;
	private static final long serialVersionUID = 0L;
	/**
	 * Page size
	 * 
	 * */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer PageSize;

	RequestBannedMacList(RequestBannedMacList$Builder builder) {
		super(builder);
		Page = builder.Page;
		PageSize = builder.PageSize;
		SubChannelId = builder.SubChannelId;
		pattern = builder.pattern;
	}

	public RequestBannedMacList(Integer Page, Integer PageSize,
			Integer SubChannelId, String pattern) {
		// Message's constructor needs a builder, so a fresh empty one is passed to super. The
		// field values come from the arguments.
		super(new RequestBannedMacList$Builder());
		this.Page = Page;
		this.PageSize = PageSize;
		this.SubChannelId = SubChannelId;
		this.pattern = pattern;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof RequestBannedMacList)) {
			return false;
		}
		RequestBannedMacList otherRequestBannedMacList = (RequestBannedMacList) o;
		return (equals(Page, otherRequestBannedMacList.Page)
				&& equals(PageSize, otherRequestBannedMacList.PageSize)
				&& equals(SubChannelId,
						otherRequestBannedMacList.SubChannelId) && equals(
					pattern, otherRequestBannedMacList.pattern));
	}

	@Override
	public final int hashCode() {
		// hashCode is Message's cached field, and 0 means not yet computed, so a hash that works
		// out to 0 (for example when all fields are null) is recomputed on each call. Example:
		// Page=1, PageSize=20 and the rest null gives ((1*37+20)*37+0)*37+0 = 78033.
		int i = hashCode;
		if (i == 0) {
			i = (Page != null ? Page.hashCode() : 0);
			i = i * 37 + (PageSize != null ? PageSize.hashCode() : 0);
			i = i * 37
					+ (SubChannelId != null ? SubChannelId.hashCode() : 0);
			i = i * 37 + (pattern != null ? pattern.hashCode() : 0);
			hashCode = i;
		}
		return i;
	}

}
