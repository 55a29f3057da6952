/*
 * Immutable protobuf message whose single REQUIRED field is request_id in bytes, built from an
 * UnBindResponse$Builder. equals compares only request_id, and hashCode is request_id's hash,
 * cached in the inherited field.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnBindResponse extends Message {

    /**
     * The constructor never applies this default; request_id comes straight from the builder.
     */
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    UnBindResponse(UnBindResponse$Builder unbindresp$Builder) {
        super(unbindresp$Builder);
        request_id = unbindresp$Builder.request_id;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnBindResponse)) {
            return false;
        }
        UnBindResponse m = (UnBindResponse) o;
        return equals(request_id, m.request_id);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            hashCode = result = request_id != null ? request_id.hashCode() : 0;
        }
        return result;
    }
}
