package AccountBinding;

import com.squareup.wire.Message;

/**
 * Builder for RequestContactList; only version is required.
 */
public final class RequestContactList$Builder extends Message.Builder<RequestContactList> {

  public Integer version;
  public String provider;

  public RequestContactList$Builder() {
  }

  /**
   * Copying from null leaves both fields unset.
   */
  public RequestContactList$Builder(RequestContactList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.version = message.version;
    this.provider = message.provider;
  }

  public final RequestContactList$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  public final RequestContactList$Builder provider(String provider) {
    this.provider = provider;
    return this;
  }

  @Override
  public final RequestContactList build() {
    // Fails when version is missing and allows provider to stay null.
    checkRequiredFields();
    return new RequestContactList(this);
  }
}
