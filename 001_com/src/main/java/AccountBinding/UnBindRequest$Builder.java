package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for UnBindRequest; both account and request_id are required.
 */
public final class UnBindRequest$Builder extends Message.Builder<UnBindRequest> {

  public BoundAccount account;
  public ByteString request_id;

  public UnBindRequest$Builder() {
  }

  /**
   * A null message leaves both fields unset.
   */
  public UnBindRequest$Builder(UnBindRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.account = message.account;
    this.request_id = message.request_id;
  }

  public final UnBindRequest$Builder account(BoundAccount account) {
    this.account = account;
    return this;
  }

  public final UnBindRequest$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final UnBindRequest build() {
    // Throws when account or request_id is missing.
    checkRequiredFields();
    return new UnBindRequest(this);
  }
}
