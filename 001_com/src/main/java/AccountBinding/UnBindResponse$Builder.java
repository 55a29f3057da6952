/*
 * Mutable builder for UnBindResponse with a single field, request_id. build() checks that the
 * field is set, then passes this builder to the message constructor, which reads it.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UnBindResponse$Builder extends Message.Builder<UnBindResponse> {

  public ByteString request_id;

  public UnBindResponse$Builder() {
  }

  public UnBindResponse$Builder(UnBindResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
  }

  public final UnBindResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final UnBindResponse build() {
    checkRequiredFields();
    return new UnBindResponse(this);
  }
}
