/*
 * Defines a protobuf message holding a required announcement string and an optional FontStyleInfo
 * nested message. Values go through the Builder, whose build() enforces the required Announcement
 * field, or through the public constructor, which does not. Equality and the cached hash use both
 * fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class GiftScreenAnnouncement extends Message {

    public static final String DEFAULT_ANNOUNCEMENT = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING, label = REQUIRED)
    public final String Announcement;
    /**
     * With no datatype given, the field is encoded as the nested FontStyleInfo message. It may be
     * absent, and in that case Font is null.
     */
    @ProtoField(tag = 2)
    public final FontStyleInfo Font;

    public GiftScreenAnnouncement(String Announcement, FontStyleInfo Font) {
        this(new Builder(), Announcement, Font);
    }

    private GiftScreenAnnouncement(Builder builder, String Announcement, FontStyleInfo Font) {
        super(builder);
        this.Announcement = Announcement;
        this.Font = Font;
    }

    GiftScreenAnnouncement(Builder builder) {
        this(builder, builder.Announcement, builder.Font);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GiftScreenAnnouncement)) {
            return false;
        }
        GiftScreenAnnouncement o = (GiftScreenAnnouncement) other;
        return equals(Announcement, o.Announcement)
                && equals(Font, o.Font);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Announcement != null ? Announcement.hashCode() : 0;
            // A null Font adds 0, so an announcement with no font hashes to
            // Announcement.hashCode()*37.
            result = result * 37 + (Font != null ? Font.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GiftScreenAnnouncement> {

        public String Announcement;
        public FontStyleInfo Font;

        public Builder() {
        }

        public Builder(GiftScreenAnnouncement message) {
            super(message);
            if (message == null) return;
            this.Announcement = message.Announcement;
            // Font is copied by reference, so the builder and the source message share the same
            // FontStyleInfo instance.
            this.Font = message.Font;
        }

        public Builder Announcement(String Announcement) {
            this.Announcement = Announcement;
            return this;
        }

        public Builder Font(FontStyleInfo Font) {
            this.Font = Font;
            return this;
        }

        @Override
        public GiftScreenAnnouncement build() {
            // Only Announcement is required, so a builder with a null Font still builds.
            checkRequiredFields();
            return new GiftScreenAnnouncement(this);
        }
    }
}
