/*
 * Wraps a single REQUIRED int32 userid as an immutable Wire protobuf message, which
 * LocalContactInfo uses as its Contact field. The nested Builder's build() calls
 * checkRequiredFields() before construction, so userid must be set first. equals() compares only
 * userid, and hashCode() is userid's hash, cached once it is nonzero.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalContactRawInfo extends Message {
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer userid;

    LocalContactRawInfo(Builder builder) {
        super(builder);
        this.userid = builder.userid;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof LocalContactRawInfo) {
            return equals(this.userid, ((LocalContactRawInfo) other).userid);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Integer hashes to its own value, so userid 5 gives 5; userid 0 or null gives 0, which is
        // not cached and is recomputed on each call.
        if (this.userid != null) {
            result = this.userid.hashCode();
        } else {
            result = 0;
        }
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalContactRawInfo> {
        public Integer userid;

        public Builder() {}

        public Builder(LocalContactRawInfo message) {
            super(message);
            // A null message leaves userid null, the same state the no-argument constructor gives.
            if (message != null) {
                this.userid = message.userid;
            }
        }

        public final Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public final LocalContactRawInfo build() {
            // The check comes before the constructor, so a Builder without userid produces no
            // message.
            checkRequiredFields();
            return new LocalContactRawInfo(this);
        }
    }
}
