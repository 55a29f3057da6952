/*
 * Gathers the eight values of a ResponseLimit: a request id, an error code, and six integer counts
 * and flags covering creation, joining and members. Each setter assigns one field and returns this
 * for chaining. build passes the builder to the message's package-private constructor, which
 * copies every field as it is. The copy constructor starts from an existing message so a changed
 * copy can be built.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class ResponseLimit$Builder
  extends Message.Builder<ResponseLimit>
{
  public String RequestId;
  public Integer ErrorCode;
  public Integer CreateLimit;
  public Integer JoinLimit;
  public Integer CreateUsed;
  public Integer JoinUsed;
  public Integer MemberMax;
  public Integer UserFlag;
  
  public ResponseLimit$Builder() {}
  
  public ResponseLimit$Builder(ResponseLimit message)
  {
    super(message);
    // With a null message all eight fields stay null, as with the no-argument constructor.
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.CreateLimit = message.CreateLimit;
    this.JoinLimit = message.JoinLimit;
    this.CreateUsed = message.CreateUsed;
    this.JoinUsed = message.JoinUsed;
    this.MemberMax = message.MemberMax;
    this.UserFlag = message.UserFlag;
  }
  
  public final ResponseLimit$Builder RequestId(String value)
  {
    this.RequestId = value;
    return this;
  }
  
  public final ResponseLimit$Builder ErrorCode(Integer value)
  {
    this.ErrorCode = value;
    return this;
  }
  
  public final ResponseLimit$Builder CreateLimit(Integer value)
  {
    this.CreateLimit = value;
    return this;
  }
  
  public final ResponseLimit$Builder JoinLimit(Integer value)
  {
    this.JoinLimit = value;
    return this;
  }
  
  public final ResponseLimit$Builder CreateUsed(Integer value)
  {
    this.CreateUsed = value;
    return this;
  }
  
  public final ResponseLimit$Builder JoinUsed(Integer value)
  {
    this.JoinUsed = value;
    return this;
  }
  
  public final ResponseLimit$Builder MemberMax(Integer value)
  {
    this.MemberMax = value;
    return this;
  }
  
  public final ResponseLimit$Builder UserFlag(Integer value)
  {
    this.UserFlag = value;
    return this;
  }
  
  public final ResponseLimit build()
  {
    // No field is checked here. A CreateUsed above CreateLimit, or a negative number, passes
    // through unchanged.
    return new ResponseLimit(this);
  }
}
