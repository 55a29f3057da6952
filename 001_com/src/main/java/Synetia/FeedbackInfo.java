/*
 * Holds one feedback submission as an immutable Wire protobuf message. It has two int32 fields for
 * software version and OS type, and four strings for OS version, title, comment and email. A
 * Builder collects the values, and build() passes it to the constructor, which copies all six
 * references unchanged. An unset field therefore stays null rather than taking its DEFAULT_
 * constant. equals compares the six fields pairwise, and hashCode folds them in tag order with a
 * multiplier of 37, caching the result in the field inherited from Message.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FeedbackInfo extends Message {
    /**
     * Nothing in this class applies these defaults: the constructor copies nulls through, so
     * readers have to fall back to them themselves.
     */
    public static final String DEFAULT_COMMENT = "";
    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_OSVERSION = "";
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_SOFTWAREVERSION = Integer.valueOf(0);
    /**
     * Assigned zero in the static block below rather than inline; either way it is set once when
     * the class initializes.
     */
    public static final Integer DEFAULT_OSTYPE;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer SoftwareVersion;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer OSType;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String OSVersion;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Title;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String Comment;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String Email;

    FeedbackInfo(Builder builder) {
        super(builder);
        this.SoftwareVersion = builder.SoftwareVersion;
        this.OSType = builder.OSType;
        this.OSVersion = builder.OSVersion;
        this.Title = builder.Title;
        this.Comment = builder.Comment;
        this.Email = builder.Email;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof FeedbackInfo)) {
            result = false;
        } else {
            FeedbackInfo it = (FeedbackInfo) obj;
            // Stops at the first differing field, checked in tag order.
            if (!equals(this.SoftwareVersion, it.SoftwareVersion) || !equals(this.OSType, it.OSType) || !equals(this.OSVersion, it.OSVersion) || !equals(this.Title, it.Title) || !equals(this.Comment, it.Comment) || !equals(this.Email, it.Email)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int commentHash = 0;
        int hashCode;
        // A cached value of zero means not yet computed, so a message whose fields all hash to
        // zero is rehashed on each call.
        if ((hashCode = this.hashCode) == 0) {
            int softwareVersionHash = this.SoftwareVersion != null ? this.SoftwareVersion.hashCode() : 0;
            int osTypeHash = this.OSType != null ? this.OSType.hashCode() : 0;
            int osVersionHash = this.OSVersion != null ? this.OSVersion.hashCode() : 0;
            int titleHash = this.Title != null ? this.Title.hashCode() : 0;
            if (this.Comment != null) {
                commentHash = this.Comment.hashCode();
            }

            // Example: SoftwareVersion 2, OSType 1 and all strings null gives 75 * 37^4 =
            // 140562075, since an Integer hashes to its own value; larger results wrap silently in
            // int arithmetic.
            hashCode = ((((softwareVersionHash * 37 + osTypeHash) * 37 + osVersionHash) * 37 + titleHash) * 37 + commentHash) * 37 + (this.Email != null ? this.Email.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    static {
        DEFAULT_OSTYPE = Integer.valueOf(0);
    }

    public static final class Builder extends Message.Builder<FeedbackInfo> {
        public Integer SoftwareVersion;
        public Integer OSType;
        public String OSVersion;
        public String Title;
        public String Comment;
        public String Email;

        public Builder() {
        }

        /**
         * Copies the six fields of an existing message so a variant can be built; a null message
         * leaves every field null.
         */
        public Builder(FeedbackInfo message) {
            super(message);
            if (message != null) {
                this.SoftwareVersion = message.SoftwareVersion;
                this.OSType = message.OSType;
                this.OSVersion = message.OSVersion;
                this.Title = message.Title;
                this.Comment = message.Comment;
                this.Email = message.Email;
            }

        }

        public final Builder SoftwareVersion(Integer SoftwareVersion) {
            this.SoftwareVersion = SoftwareVersion;
            return this;
        }

        public final Builder OSType(Integer OSType) {
            this.OSType = OSType;
            return this;
        }

        public final Builder OSVersion(String OSVersion) {
            this.OSVersion = OSVersion;
            return this;
        }

        public final Builder Title(String Title) {
            this.Title = Title;
            return this;
        }

        public final Builder Comment(String Comment) {
            this.Comment = Comment;
            return this;
        }

        public final Builder Email(String Email) {
            this.Email = Email;
            return this;
        }

        /**
         * No field is required, so any of the six may be null in the result.
         */
        @Override
        public final FeedbackInfo build() {
            return new FeedbackInfo(this);
        }
    }
}
