/*
 * Mutable builder for a Search request; chained setters fill the four public fields and build
 * turns them into a Search.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class Search$Builder extends Message.Builder<Search>
{
	public String RequestId;
	public String Keyword;
	public Double Latitude;
	public Double Longitude;
	public Search$Builder()
	{
	}
	public Search$Builder(Search message)
	{
		super(message);
		if ( message == null )
		{
			return;
		}
		this.RequestId = message.RequestId;
		this.Keyword = message.Keyword;
		this.Latitude = message.Latitude;
		this.Longitude = message.Longitude;
	}	
	public final Search$Builder RequestId(String RequestId)
	{
		this.RequestId = RequestId;
		return this;
	}
	public final Search$Builder Keyword(String Keyword)
	{
		this.Keyword = Keyword;
		return this;
	}
	public final Search$Builder Latitude(Double Latitude)
	{
		this.Latitude = Latitude;
		return this;
	}
	public final Search$Builder Longitude(Double Longitude)
	{
		this.Longitude = Longitude;
		return this;
	}
	public final Search build()
	{
		// Keyword is the only field in Search labeled REQUIRED, so this check is what rejects a
		// builder whose Keyword was never set.
		checkRequiredFields();
		return new Search(this);
	}
}
