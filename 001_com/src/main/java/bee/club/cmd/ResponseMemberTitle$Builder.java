/*
 * Gathers a ResponseMemberTitle's request id, error code, country code and list of
 * MemberTitleTemplate entries. Setters are chainable, and build hands the builder to the message
 * constructor. The copy constructor preloads the fields from an existing message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseMemberTitle$Builder
  extends Message.Builder<ResponseMemberTitle>
{
  public String RequestId;
  public Integer ErrorCode;
  public String CountryCode;
  public List<MemberTitleTemplate> MemberTitle;
  
  public ResponseMemberTitle$Builder() {}
  
  public ResponseMemberTitle$Builder(ResponseMemberTitle message)
  {
    super(message);
    // A null input leaves all four fields null.
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.CountryCode = message.CountryCode;
    // A new ArrayList, so list edits made here don't reach the source message.
    this.MemberTitle = (message.MemberTitle == null ? null : new java.util.ArrayList<>(message.MemberTitle));
  }
  
  public final ResponseMemberTitle$Builder RequestId(String value)
  {
    this.RequestId = value;
    return this;
  }
  
  public final ResponseMemberTitle$Builder ErrorCode(Integer value)
  {
    this.ErrorCode = value;
    return this;
  }
  
  public final ResponseMemberTitle$Builder CountryCode(String value)
  {
    this.CountryCode = value;
    return this;
  }
  
  public final ResponseMemberTitle$Builder MemberTitle(List<MemberTitleTemplate> value)
  {
    // Stores the caller's list reference as given, without copying it.
    this.MemberTitle = value;
    return this;
  }
  
  public final ResponseMemberTitle build()
  {
    return new ResponseMemberTitle(this);
  }
}
