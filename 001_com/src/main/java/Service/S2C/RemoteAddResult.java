/*
 * An immutable Wire protobuf message that holds the result of an add: a required Sid and
 * RequestId, plus optional Action, Version and OldVersion. It is built only through its Builder,
 * whose build() checks required fields before the constructor copies each value across. equals
 * compares all five fields, and hashCode mixes them in the same order with a factor of 37, then
 * caches the result in the inherited hashCode field.
 */
package Service.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RemoteAddResult extends Message {

    public static final Integer DEFAULT_SID = 0;
    public static final Long DEFAULT_REQUESTID = 0L;
    public static final Integer DEFAULT_ACTION = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_OLDVERSION = 0;

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer Sid;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long RequestId;

    @ProtoField(tag = 3, type = INT32)
    public final Integer Action;

    @ProtoField(tag = 4, type = INT32)
    public final Integer Version;

    @ProtoField(tag = 5, type = INT32)
    public final Integer OldVersion;

    /**
     * Values are copied as they are, so an unset optional field stays null in the message. The
     * DEFAULT_ constants are not filled in here.
     */
    RemoteAddResult(Builder builder) {
        super(builder);
        this.Sid = builder.Sid;
        this.RequestId = builder.RequestId;
        this.Action = builder.Action;
        this.Version = builder.Version;
        this.OldVersion = builder.OldVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RemoteAddResult)) return false;
        RemoteAddResult o = (RemoteAddResult) other;
        // Wire's two-argument equals helper treats two nulls as equal, so a field left unset on
        // both sides still matches.
        return equals(Sid, o.Sid)
                && equals(RequestId, o.RequestId)
                && equals(Action, o.Action)
                && equals(Version, o.Version)
                && equals(OldVersion, o.OldVersion);
    }

    @Override
    public int hashCode() {
        // For example, Sid 2 and RequestId 7 with the other fields null give 2, then 81, then
        // 2997, then 110889, then 4102893. A null field adds 0 before the next multiply.
        int result = hashCode;
        if (result == 0) {
            result = Sid != null ? Sid.hashCode() : 0;
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (OldVersion != null ? OldVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RemoteAddResult> {

        public Integer Sid;
        public Long RequestId;
        public Integer Action;
        public Integer Version;
        public Integer OldVersion;

        public Builder() {
        }

        public Builder(RemoteAddResult message) {
            super(message);
            // A null source returns a blank builder instead of throwing.
            if (message == null) return;
            this.Sid = message.Sid;
            this.RequestId = message.RequestId;
            this.Action = message.Action;
            this.Version = message.Version;
            this.OldVersion = message.OldVersion;
        }

        public Builder Sid(Integer Sid) {
            this.Sid = Sid;
            return this;
        }

        public Builder RequestId(Long RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public Builder Action(Integer Action) {
            this.Action = Action;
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
        public RemoteAddResult build() {
            // The build fails when Sid or RequestId is null. Action, Version and OldVersion may be
            // left out.
            checkRequiredFields();
            return new RemoteAddResult(this);
        }
    }
}
