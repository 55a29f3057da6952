/*
 * Chainable builder for DeleteBuzz with a request id, a club id and a buzz id. build() validates
 * the builder before calling DeleteBuzz's constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class DeleteBuzz$Builder extends Message.Builder<DeleteBuzz> {
  public String RequestId;
  public Integer ClubId;
  public Long BuzzId;

  public DeleteBuzz$Builder() {
  }

  public DeleteBuzz$Builder(DeleteBuzz message) {
    super(message);
    if(message != null) {
      this.RequestId = message.RequestId;
      this.ClubId = message.ClubId;
      this.BuzzId = message.BuzzId;
    }

  }

  public final DeleteBuzz$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final DeleteBuzz$Builder ClubId(Integer ClubId) {
    this.ClubId = ClubId;
    return this;
  }

  public final DeleteBuzz$Builder BuzzId(Long BuzzId) {
    this.BuzzId = BuzzId;
    return this;
  }

  @Override
  public final DeleteBuzz build() {
    // Wire's required-field check throws when ClubId or BuzzId, both labelled REQUIRED, is still
    // null, so no DeleteBuzz is built without them.
    checkRequiredFields();
    return new DeleteBuzz(this);
  }
}
