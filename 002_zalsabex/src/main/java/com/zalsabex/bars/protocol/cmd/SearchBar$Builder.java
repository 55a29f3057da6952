/*
 * Mutable builder for SearchBar messages. Callers set requestid, keyword, keyid and country
 * through chained setters or the public fields, then build() hands the builder to the SearchBar
 * constructor, which reads each field as it stands at that moment.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class SearchBar$Builder extends Message.Builder<SearchBar>
{
    public ByteString requestid;
    public String keyword;
    public Integer keyid;
    public Integer country;

    public SearchBar$Builder()
    {
    }

    /**
     * Copy constructor for editing an existing message. With null it stops right after super, so
     * all four fields stay null.
     */
    public SearchBar$Builder(SearchBar searchBar)
    {
        super(searchBar);
        if (searchBar == null)
            return;
        this.requestid = searchBar.requestid;
        this.keyword = searchBar.keyword;
        this.keyid = searchBar.keyid;
        this.country = searchBar.country;
    }

    public final SearchBar$Builder requestid(ByteString requestid)
    {
        this.requestid = requestid;
        return this;
    }

    public final SearchBar$Builder keyword(String keyword)
    {
        this.keyword = keyword;
        return this;
    }

    public final SearchBar$Builder keyid(Integer keyid)
    {
        this.keyid = keyid;
        return this;
    }

    public final SearchBar$Builder country(Integer country)
    {
        this.country = country;
        return this;
    }

    public final SearchBar build()
    {
        return new SearchBar(this);
    }
}
