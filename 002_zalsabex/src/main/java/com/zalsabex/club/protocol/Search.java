/*
 * Immutable Wire message for a search request with a request id, a required keyword and optional
 * latitude and longitude doubles under tags 1 to 4. Search$Builder checks required fields before
 * the package-private constructor copies its values; equals and a cached hashCode cover all four
 * fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Search extends Message
{
	public static final String DEFAULT_KEYWORD = "";
	public static final String DEFAULT_REQUESTID = "";
	public static final Double DEFAULT_LATITUDE = 0D;
	public static final Double DEFAULT_LONGITUDE = 0D;
	@ProtoField(tag = 1, type = Datatype.STRING) public final String RequestId;
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED) public final String Keyword;
	@ProtoField(tag = 3, type = Datatype.DOUBLE) public final Double Latitude;
	@ProtoField(tag = 4, type = Datatype.DOUBLE) public final Double Longitude;
	Search(final Search$Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.Keyword = builder.Keyword;
		this.Latitude = builder.Latitude;
		this.Longitude = builder.Longitude;
	}	
	@Override
	public final boolean equals(Object other)
	{
		if (other == this )
		{
			return true;
		}
		if (!(other instanceof Search))
		{
			return false;
		}
		final Search o = (Search) other;
		return equals(this.RequestId, o.RequestId) && equals(this.Keyword, o.Keyword) && equals(this.Latitude, o.Latitude) && equals(this.Longitude, o.Longitude);
	}	
	@Override
	public final int hashCode()
	{
		// Example: RequestId null, Keyword "a" and both coordinates null give 0, then 0*37+97=97,
		// then 97*37=3589, then 3589*37=132793.
		int result = hashCode;
		if (result == 0)
		{
			result = (this.RequestId != null ? this.RequestId.hashCode() : 0);
			result = result * 37 + (this.Keyword != null ? this.Keyword.hashCode() : 0);
			result = result * 37 + (this.Latitude != null ? this.Latitude.hashCode() : 0);
			result = result * 37 + (this.Longitude != null ? this.Longitude.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
