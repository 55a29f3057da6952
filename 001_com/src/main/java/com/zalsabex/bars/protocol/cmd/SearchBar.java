/*
 * An immutable Wire protobuf message that carries an opaque request id (tag 1, bytes), a keyword
 * string (tag 2) and two int32 values, keyid and country (tags 3 and 4). The public constructor
 * passes a fresh empty Builder, and Builder.build() passes itself; both paths end in the
 * four-argument package-private constructor, where super(builder) takes any unknown fields from
 * that builder. Each field may be null when it is not set, and the hash is computed lazily and
 * cached in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class SearchBar extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Nothing in this class substitutes these defaults, so a field left unset stays null in the
     * built message.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final String DEFAULT_KEYWORD = "";
    public static final Integer DEFAULT_KEYID = 0;
    public static final Integer DEFAULT_COUNTRY = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String keyword;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer keyid;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer country;

    public SearchBar(ByteString requestid, String keyword, Integer keyid, Integer country) {
        this(new Builder(), requestid, keyword, keyid, country);
    }

    SearchBar(Builder builder, ByteString requestid, String keyword, Integer keyid, Integer country) {
        super(builder);
        this.requestid = requestid;
        this.keyword = keyword;
        this.keyid = keyid;
        this.country = country;
    }

    /**
     * Only the builder calls this; super(builder) carries over any unknown fields the builder
     * collected.
     */
    SearchBar(Builder builder) {
        this(builder, builder.requestid, builder.keyword, builder.keyid, builder.country);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality covers only the four declared fields, each compared with the inherited
        // null-safe equals helper; unknown fields carried over from the builder are ignored.
        if (other == this) return true;
        if (!(other instanceof SearchBar)) return false;
        SearchBar o = (SearchBar) other;
        return equals(requestid, o.requestid)
                && equals(keyword, o.keyword)
                && equals(keyid, o.keyid)
                && equals(country, o.country);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty, so a message whose hash really is 0 (all fields null, for
        // example) recomputes it on every call. Example: null requestid and keyword, keyid 1 and
        // country 2 give ((0*37+0)*37+1)*37+2 = 39.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
            result = result * 37 + (keyid != null ? keyid.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchBar> {

        public ByteString requestid;
        public String keyword;
        public Integer keyid;
        public Integer country;

        public Builder() {
        }

        public Builder(SearchBar message) {
            super(message);
            // A null message leaves every field unset; otherwise the four immutable values are
            // copied by reference.
            if (message != null) {
                this.requestid = message.requestid;
                this.keyword = message.keyword;
                this.keyid = message.keyid;
                this.country = message.country;
            }
        }

        public final Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public final Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public final Builder keyid(Integer keyid) {
            this.keyid = keyid;
            return this;
        }

        public final Builder country(Integer country) {
            this.country = country;
            return this;
        }

        @Override
        public final SearchBar build() {
            return new SearchBar(this);
        }
    }
}
