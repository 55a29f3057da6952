/*
 * Represents one piece of content, a string tag paired with raw bytes, as an immutable Wire
 * message in which both fields are required. The builder path enforces that both are present, but
 * the public constructor accepts nulls. Equality and hashing use the two fields and ignore unknown
 * fields, and the hash is cached after it is first used.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class MetaInfoList$MetaInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so an unset field stays null.
     */
    public static final String DEFAULT_METATYPE = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 1)
    public final String MetaType;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 2)
    public final ByteString Content;
    public MetaInfoList$MetaInfo(String MetaType, ByteString Content) {
        this(new MetaInfoList$MetaInfo$Builder(), MetaType, Content);
    }

    MetaInfoList$MetaInfo(MetaInfoList$MetaInfo$Builder builder, String MetaType, ByteString Content) {
        super(builder);
        this.MetaType = MetaType;
        this.Content = Content;
    }

    MetaInfoList$MetaInfo(MetaInfoList$MetaInfo$Builder builder) {
        this(builder, builder.MetaType, builder.Content);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.ixtefen.android.talktalk.protocol.MetaInfoList$MetaInfo)) return false;
        com.ixtefen.android.talktalk.protocol.MetaInfoList$MetaInfo o = (com.ixtefen.android.talktalk.protocol.MetaInfoList$MetaInfo) other;
        // Content is compared by the bytes it holds, so two distinct ByteString objects with equal
        // bytes make the messages equal.
        return equals(MetaType, o.MetaType)
                && equals(Content, o.Content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // ByteString's hash is based on its content, so equal bytes hash alike. Example: a
            // MetaType with hash h and a null Content give h*37.
            result = MetaType != null ? MetaType.hashCode() : 0;
            result = result * 37 + (Content != null ? Content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
