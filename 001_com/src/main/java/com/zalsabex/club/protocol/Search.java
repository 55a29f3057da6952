/*
 * Immutable Wire protocol-buffer message carrying a request id, a required keyword and an optional
 * latitude/longitude pair, with a nested mutable Builder that produces it. Callers fill the
 * Builder through its chained setters and call build(), which rejects a missing Keyword before the
 * package-private constructor copies the four builder fields in. The public four-argument
 * constructor goes straight to the private one with a fresh, empty builder, so it never runs that
 * check. equals and hashCode compare and combine the same four fields in tag order, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Search extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_KEYWORD = "";
    public static final Double DEFAULT_LATITUDE = 0D;
    public static final Double DEFAULT_LONGITUDE = 0D;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    /**
     * Keyword is the only REQUIRED field of this message; Builder.build enforces it through
     * checkRequiredFields, but the public constructor stores a null Keyword as given.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Keyword;
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double Latitude;
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double Longitude;

    /**
     * Bypasses checkRequiredFields, so this path can produce a Search whose required Keyword is
     * null.
     */
    public Search(String s, String s1, Double double1, Double double2) {
        this(new Builder(), s, s1, double1, double2);
    }

    private Search(Builder builder, String s, String s1, Double double1, Double double2) {
        super(builder);
        RequestId = s;
        Keyword = s1;
        Latitude = double1;
        Longitude = double2;
    }

    Search(Builder builder)
    {
        this(builder, builder.RequestId, builder.Keyword, builder.Latitude, builder.Longitude);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof Search))
            {
                flag = false;
            } else
            {
                Search search = (Search)obj;
                // Each field goes through Message's null-aware equals helper, so two messages with
                // the same field left null still match; the first field that differs returns false
                // at once.
                if (!equals(RequestId, search.RequestId) || !equals(Keyword, search.Keyword) || !equals(Latitude, search.Latitude) || !equals(Longitude, search.Longitude))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    public final int hashCode()
    {
        int i = hashCode;
        // A cached 0 means "not yet computed", so a message whose combined hash is 0, for example
        // one with all four fields null, is recomputed on every call.
        if (i == 0)
        {
            int k = 0;
            int l;
            if (RequestId != null)
            {
                l = RequestId.hashCode();
            } else
            {
                l = 0;
            }
            // Fields fold in tag order: each step multiplies the running value by 37 and adds the
            // next field's hash, or 0 when that field is null.
            int i1 = ((l * 37 + (Keyword != null ? Keyword.hashCode() : 0)) * 37 + (Latitude != null ? Latitude.hashCode() : 0)) * 37;
            if (Longitude != null)
            {
                k = Longitude.hashCode();
            }
            i = k + i1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<Search>
    {

        public String RequestId;
        public String Keyword;
        public Double Latitude;
        public Double Longitude;

        public final Search build()
        {
            // Throws when Keyword is null, so Keyword must be set on the Builder before build is
            // called.
            checkRequiredFields();
            return new Search(this);
        }

        public final Builder Keyword(String s)
        {
            Keyword = s;
            return this;
        }

        public final Builder Latitude(Double double1)
        {
            Latitude = double1;
            return this;
        }

        public final Builder Longitude(Double double1)
        {
            Longitude = double1;
            return this;
        }

        public final Builder RequestId(String s)
        {
            RequestId = s;
            return this;
        }

        public Builder()
        {
        }

        public Builder(Search search)
        {
            super(search);
            // A null source leaves every field null, the same as the no-argument constructor.
            if (search != null)
            {
                RequestId = search.RequestId;
                Keyword = search.Keyword;
                Latitude = search.Latitude;
                Longitude = search.Longitude;
            }
        }
    }
}
