package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for Search; the setters return this so calls can be chained.
 */
public final class Search$Builder extends Message.Builder<Search>
{

    public String RequestId;
    public String Keyword;
    public Double Latitude;
    public Double Longitude;

    public final Search build()
    {
        // Throws if Keyword was left null, so build() cannot yield a Search with no keyword.
        checkRequiredFields();
        return new Search(this);
    }

    public final Search$Builder Keyword(String s)
    {
        Keyword = s;
        return this;
    }

    public final Search$Builder Latitude(Double double1)
    {
        Latitude = double1;
        return this;
    }

    public final Search$Builder Longitude(Double double1)
    {
        Longitude = double1;
        return this;
    }

    public final Search$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public Search$Builder()
    {
    }

    /**
     * Copies the fields of an existing message; a null argument leaves every field null.
     */
    public Search$Builder(Search search)
    {
        super(search);
        if (search != null)
        {
            RequestId = search.RequestId;
            Keyword = search.Keyword;
            Latitude = search.Latitude;
            Longitude = search.Longitude;
        }
    }
}
