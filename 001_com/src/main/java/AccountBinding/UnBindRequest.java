/*
 * Immutable protobuf message carrying a BoundAccount in tag 1 and request_id bytes in tag 2, and
 * both are REQUIRED. Its nested Builder sets them directly or through chained setters, and build()
 * checks both before the package-private constructor reads them. equals and hashCode combine
 * account first, then request_id.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnBindRequest extends Message {

    /**
     * Only request_id has a default constant, and the constructor does not apply it.
     */
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final BoundAccount account;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    UnBindRequest(Builder unbindrequest$Builder) {
        super(unbindrequest$Builder);
        this.account = unbindrequest$Builder.account;
        this.request_id = unbindrequest$Builder.request_id;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnBindRequest)) {
            return false;
        }
        UnBindRequest m = (UnBindRequest) o;
        return equals(account, m.account)
            && equals(request_id, m.request_id);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The order matters: account's hash is multiplied by 37 before request_id's hash is
            // added, matching the field order used in equals.
            result = account != null ? account.hashCode() : 0;
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnBindRequest> {

      public BoundAccount account;
      public ByteString request_id;

      public Builder() {
      }

      public Builder(UnBindRequest message) {
        super(message);
        if (message == null) {
          return;
        }
        // The BoundAccount is shared by reference with the source message.
        this.account = message.account;
        this.request_id = message.request_id;
      }

      public final Builder account(BoundAccount account) {
        this.account = account;
        return this;
      }

      public final Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
      }

      @Override
      public final UnBindRequest build() {
        // Fails if either account or request_id is null.
        checkRequiredFields();
        return new UnBindRequest(this);
      }
    }
}
