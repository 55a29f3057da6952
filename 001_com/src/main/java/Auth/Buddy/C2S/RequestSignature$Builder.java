/*
 * Mutable builder for RequestSignature's repeated UserId list. build() skips checkRequiredFields
 * because the message has no required field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestSignature$Builder
  extends Message.Builder<RequestSignature>
{
  public List<Integer> UserId;
  
  public RequestSignature$Builder() {}
  
  public RequestSignature$Builder(RequestSignature message)
  {
    super(message);
    if (message != null) {
      // Copies the list into a new ArrayList, so the builder holds its own editable list rather
      // than the message's list.
      this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
    }
  }
  
  @Override
  public final RequestSignature build()
  {
    return new RequestSignature(this);
  }
  
  /**
   * Stores the caller's list by reference, so edits made to it before build() are seen when the
   * message is built.
   */
  public final RequestSignature$Builder UserId(List<Integer> userIds)
  {
    this.UserId = userIds;
    return this;
  }
}
