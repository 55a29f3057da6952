/*
 * Immutable protobuf message whose only field is a REQUIRED request_id in bytes. Its nested
 * Builder sets that field directly or through a chained setter. build() checks that request_id is
 * present before passing the builder to the package-private constructor. equals and hashCode
 * depend on request_id alone.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request bound accounts
 **/

public final class RequestBoundAccounts extends Message {

    /**
     * The constructor does not apply this default, so an unset request_id makes build() fail
     * instead.
     */
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    RequestBoundAccounts(Builder ba$Builder) {
        super(ba$Builder);
        this.request_id = ba$Builder.request_id;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RequestBoundAccounts)) return false;
        RequestBoundAccounts m = (RequestBoundAccounts) o;
        return equals(request_id, m.request_id);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With a single field, the hash is request_id's own hash, or 0 when it is null, and it
            // is stored for later calls.
            hashCode = result = (request_id != null ? request_id.hashCode() : 0);
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestBoundAccounts> {

      public ByteString request_id;

      public Builder() {
      }

      public Builder(RequestBoundAccounts message) {
        super(message);
        if (message == null) {
          return;
        }
        this.request_id = message.request_id;
      }

      public final Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
      }

      @Override
      public final RequestBoundAccounts build() {
        // Fails while request_id is null.
        checkRequiredFields();
        return new RequestBoundAccounts(this);
      }
    }
}
