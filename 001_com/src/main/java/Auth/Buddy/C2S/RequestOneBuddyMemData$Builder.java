/*
 * Mutable Wire builder that collects Tag and UserId and turns them into an immutable
 * RequestOneBuddyMemData. Because build() checks required fields first, UserId must be set before
 * building.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestOneBuddyMemData$Builder
  extends Message.Builder<RequestOneBuddyMemData>
{
  public String Tag;
  public Integer UserId;
  
  public RequestOneBuddyMemData$Builder() {}
  
  /**
   * Starts from an existing message's field values. A null message leaves both fields null, the
   * same as the no-argument constructor.
   */
  public RequestOneBuddyMemData$Builder(RequestOneBuddyMemData message)
  {
    super(message);
    if (message != null)
    {
      this.Tag = message.Tag;
      this.UserId = message.UserId;
    }
  }
  
  @Override
  public final RequestOneBuddyMemData build()
  {
    // UserId is REQUIRED on the message, so this check stops the build while it is still null. Tag
    // may stay null.
    checkRequiredFields();
    return new RequestOneBuddyMemData(this);
  }
  
  /**
   * Setters assign without any checks and return this so calls chain, e.g. new
   * RequestOneBuddyMemData$Builder().UserId(5).build().
   */
  public final RequestOneBuddyMemData$Builder Tag(String tag)
  {
    this.Tag = tag;
    return this;
  }
  
  public final RequestOneBuddyMemData$Builder UserId(Integer userId)
  {
    this.UserId = userId;
    return this;
  }
}
