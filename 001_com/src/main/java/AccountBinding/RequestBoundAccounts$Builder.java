package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for RequestBoundAccounts; request_id must be set before build().
 */
public final class RequestBoundAccounts$Builder extends Message.Builder<RequestBoundAccounts> {

  public ByteString request_id;

  public RequestBoundAccounts$Builder() {
  }

  /**
   * A null message gives an empty builder.
   */
  public RequestBoundAccounts$Builder(RequestBoundAccounts message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
  }

  public final RequestBoundAccounts$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final RequestBoundAccounts build() {
    // Rejects a missing request_id.
    checkRequiredFields();
    return new RequestBoundAccounts(this);
  }
}
