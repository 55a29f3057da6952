/*
 * Carries extra game data as an immutable Wire protobuf message: a required GameId plus optional
 * OpenId, MediaTagName and MessageExt strings. Instances come from Builder.build(), which checks
 * the required field and then copies the builder's four fields into the final fields. equals and
 * hashCode work on those same four fields, and the hash is cached in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable Wire message created only through Builder. Unset optional fields
 * stay null rather than taking the DEFAULT_ values.
 */
public final class LocalGameExtraInfo extends Message {
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";
    public static final String DEFAULT_OPENID = "";
    public static final Integer DEFAULT_GAMEID = 0;
    /**
     * GameId is the only REQUIRED field, so build() fails while it is null. The three strings may
     * stay unset.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer GameId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String OpenId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String MediaTagName;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MessageExt;

    LocalGameExtraInfo(Builder builder) {
        super(builder);
        this.GameId = builder.GameId;
        this.OpenId = builder.OpenId;
        this.MediaTagName = builder.MediaTagName;
        this.MessageExt = builder.MessageExt;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalGameExtraInfo)) {
            return false;
        }
        LocalGameExtraInfo o = (LocalGameExtraInfo) other;
        // Each field is compared with Message's null-safe helper, so a field left null on both
        // sides counts as equal. Only the four declared fields are compared.
        if (equals(this.GameId, o.GameId) && equals(this.OpenId, o.OpenId) && equals(this.MediaTagName, o.MediaTagName) && equals(this.MessageExt, o.MessageExt)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        // 0 doubles as "not yet computed", so a message that really hashes to 0, such as one with
        // all fields null, recomputes on each call. The fields are final, so the cached value
        // never goes stale.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode2;
            if (this.GameId != null) {
                hashCode2 = this.GameId.hashCode();
            } else {
                hashCode2 = 0;
            }
            // The four hashes are folded as ((GameId*37 + OpenId)*37 + MediaTagName)*37 +
            // MessageExt, with null as 0. For example, GameId 1 with the rest null gives 37^3 =
            // 50653.
            int i = hashCode2 * 37;
            if (this.OpenId != null) {
                hashCode2 = this.OpenId.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.MediaTagName != null) {
                i = this.MediaTagName.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.MessageExt != null) {
                hashCode = this.MessageExt.hashCode();
            }
            result = i + hashCode;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LocalGameExtraInfo> {
        public String OpenId;
        public Integer GameId;
        public String MediaTagName;
        public String MessageExt;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so that it can be changed and rebuilt. A null
         * message gives an empty builder.
         */
        public Builder(LocalGameExtraInfo message) {
            super(message);
            if (message != null) {
                this.GameId = message.GameId;
                this.OpenId = message.OpenId;
                this.MediaTagName = message.MediaTagName;
                this.MessageExt = message.MessageExt;
            }
        }

        public final Builder GameId(Integer value) {
            this.GameId = value;
            return this;
        }

        public final Builder OpenId(String value) {
            this.OpenId = value;
            return this;
        }

        public final Builder MediaTagName(String value) {
            this.MediaTagName = value;
            return this;
        }

        public final Builder MessageExt(String value) {
            this.MessageExt = value;
            return this;
        }

        @Override
        public final LocalGameExtraInfo build() {
            // Runs first so that a builder lacking GameId never reaches the constructor.
            checkRequiredFields();
            return new LocalGameExtraInfo(this);
        }
    }
}
