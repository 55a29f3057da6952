package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class SearchBar$Builder extends Message.Builder<SearchBar> {

    /**
     * Fields are public and mutable; nothing is checked until build().
     */
    public ByteString requestid;
    public String keyword;
    public Integer keyid;
    public Integer country;

    public SearchBar$Builder() {
    }

    /**
     * Copies every field from an existing message so one field can be changed; a null message
     * leaves all fields null.
     */
    public SearchBar$Builder(SearchBar message) {
        super(message);
        if (message != null) {
            this.requestid = message.requestid;
            this.keyword = message.keyword;
            this.keyid = message.keyid;
            this.country = message.country;
        }
    }

    public final SearchBar$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final SearchBar$Builder keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public final SearchBar$Builder keyid(Integer keyid) {
        this.keyid = keyid;
        return this;
    }

    public final SearchBar$Builder country(Integer country) {
        this.country = country;
        return this;
    }

    @Override
    public final SearchBar build() {
        // Fields still null stay null in the message; defaults are not applied here.
        return new SearchBar(this);
    }
}
