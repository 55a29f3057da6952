/*
 * An immutable Wire protobuf message that holds the result of a remove: a required Sid, plus
 * optional ErrorCode, RequestId, Version and OldVersion. Instances come only from Builder.build(),
 * which validates required fields and then hands the builder to the package-private constructor.
 * equals and hashCode cover all five fields in declaration order, and the hash is cached after it
 * is first computed.
 */
package Service.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RemoteRemoveResult extends Message {

    public static final Integer DEFAULT_SID = 0;
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Long DEFAULT_REQUESTID = 0L;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_OLDVERSION = 0;

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer Sid;

    @ProtoField(tag = 2, type = INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 3, type = INT64)
    public final Long RequestId;

    @ProtoField(tag = 4, type = INT32)
    public final Integer Version;

    @ProtoField(tag = 5, type = INT32)
    public final Integer OldVersion;

    /**
     * Fields are taken straight from the builder. Unset optional fields stay null here and do not
     * take the values of the DEFAULT_ constants.
     */
    RemoteRemoveResult(Builder builder) {
        super(builder);
        this.Sid = builder.Sid;
        this.ErrorCode = builder.ErrorCode;
        this.RequestId = builder.RequestId;
        this.Version = builder.Version;
        this.OldVersion = builder.OldVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RemoteRemoveResult)) return false;
        RemoteRemoveResult o = (RemoteRemoveResult) other;
        // Each comparison goes through Wire's null-safe equals helper. The chain stops at the
        // first field that differs.
        return equals(Sid, o.Sid)
                && equals(ErrorCode, o.ErrorCode)
                && equals(RequestId, o.RequestId)
                && equals(Version, o.Version)
                && equals(OldVersion, o.OldVersion);
    }

    @Override
    public int hashCode() {
        // For example, Sid 1 and ErrorCode 0 with the rest null give 1, 37, 1369, 50653, 1874161,
        // because Integer 0 and null both add 0. If a hash truly comes out as 0, it is recomputed
        // on every call, since 0 is also the marker for "not cached".
        int result = hashCode;
        if (result == 0) {
            result = Sid != null ? Sid.hashCode() : 0;
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (OldVersion != null ? OldVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RemoteRemoveResult> {

        public Integer Sid;
        public Integer ErrorCode;
        public Long RequestId;
        public Integer Version;
        public Integer OldVersion;

        public Builder() {
        }

        public Builder(RemoteRemoveResult message) {
            super(message);
            // A null message gives an empty builder. Otherwise every field, including the optional
            // ones, is carried over so it can be edited.
            if (message == null) return;
            this.Sid = message.Sid;
            this.ErrorCode = message.ErrorCode;
            this.RequestId = message.RequestId;
            this.Version = message.Version;
            this.OldVersion = message.OldVersion;
        }

        public Builder Sid(Integer Sid) {
            this.Sid = Sid;
            return this;
        }

        public Builder ErrorCode(Integer ErrorCode) {
            this.ErrorCode = ErrorCode;
            return this;
        }

        public Builder RequestId(Long RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public Builder Version(Integer Version) {
            this.Version = Version;
            return this;
        }

        public Builder OldVersion(Integer OldVersion) {
            this.OldVersion = OldVersion;
            return this;
        }

        @Override
        public RemoteRemoveResult build() {
            // Sid is the only REQUIRED field, so this is the only check that can stop the build.
            // An ErrorCode or RequestId that is left unset still builds.
            checkRequiredFields();
            return new RemoteRemoveResult(this);
        }
    }
}
