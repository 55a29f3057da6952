/*
 * Immutable Wire message for a search request with request id, keyword, key id and country under
 * tags 1 to 4. It can only be created through SearchBar$Builder because the constructor is
 * package-private. equals and a cached hashCode both walk the four fields in tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchBar extends Message
{

    /**
     * The constructor does not apply these defaults, so unset fields stay null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    public static final String DEFAULT_KEYWORD = "";

    public static final Integer DEFAULT_KEYID = Integer.valueOf(0);

    public static final Integer DEFAULT_COUNTRY = Integer.valueOf(0);

    @ProtoField(tag=1, type=Message.Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String keyword;

    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer keyid;

    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer country;

    SearchBar(SearchBar$Builder builder)
    {
        super(builder);
        this.requestid = builder.requestid;
        this.keyword = builder.keyword;
        this.keyid = builder.keyid;
        this.country = builder.country;
    }

    public boolean equals(Object object)
    {
        boolean result = false;
        if (object == this)
            result = true;
        else if (!(object instanceof SearchBar))
            return result;
        else {
            SearchBar searchBar = (SearchBar) object;

            // Country is compared only when the first three fields match.
            if ((equals(this.requestid, searchBar.requestid)) && (equals(this.keyword, searchBar.keyword)) && (equals(this.keyid, searchBar.keyid)))
                result = equals(this.country, searchBar.country);
        }
        return result;
    }

    public int hashCode() {
        int i = this.hashCode;
        // Zero means the hash is not yet computed, so an all-null message recomputes it on each
        // call. Example: with only keyid 2 and country 3 set, the result is 37*2 + 3 = 77.
        if (i == 0) {
            int j = 37 * (requestid != null ? this.requestid.hashCode() : 0);
            int k = 37 * (j + (keyword != null ? this.keyword.hashCode() : 0));
            int l = 37 * (k + (keyid != null ? this.keyid.hashCode() : 0));
            i = l + (country != null ? this.country.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
