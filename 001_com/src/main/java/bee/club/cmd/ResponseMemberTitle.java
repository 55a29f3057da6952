/*
 * An immutable response holding a request id, an error code, a country code and a repeated
 * MemberTitleTemplate list, mapped to protobuf tags 1 to 4 for Wire. It is made only through
 * ResponseMemberTitle$Builder. equals and hashCode cover the same four fields in tag order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberTitle
  extends Message
{
  /**
   * The constructor doesn't use these defaults, so an unset CountryCode or RequestId is null on
   * the message rather than this constant.
   */
  public static final String DEFAULT_COUNTRYCODE = "";
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
  public static final List<MemberTitleTemplate> DEFAULT_MEMBERTITLE = Collections.emptyList();
  @ProtoField(type=Message.Datatype.STRING, tag=1)
  public final String RequestId;
  @ProtoField(type=Message.Datatype.INT32, tag=2)
  public final Integer ErrorCode;
  @ProtoField(type=Message.Datatype.STRING, tag=3)
  public final String CountryCode;
  @ProtoField(label=Message.Label.REPEATED, tag=4)
  public final List<MemberTitleTemplate> MemberTitle;
  
  ResponseMemberTitle(ResponseMemberTitle$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.CountryCode = builder.CountryCode;
    this.MemberTitle = immutableCopyOf(builder.MemberTitle);
  }
  
  public final boolean equals(Object other)
  {
    boolean result = true;
    
    if (other == this) {}
    else if (!(other instanceof ResponseMemberTitle)) {
      result = false;
    }
    else {
      ResponseMemberTitle that = (ResponseMemberTitle)other;
      if ((!equals(this.RequestId, that.RequestId)) || (!equals(this.ErrorCode, that.ErrorCode)) || (!equals(this.CountryCode, that.CountryCode)) || (!equals(this.MemberTitle, that.MemberTitle))) {
        result = false;
      }
    }
    return result;
  }
  
  public final int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0) {
      // Example: RequestId null, ErrorCode 1, CountryCode null and MemberTitle null give ((0 * 37
      // + 1) * 37 + 0) * 37 + 0 = 1369, which is cached in the inherited hashCode field.
      hash = (((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37 + (this.CountryCode != null ? this.CountryCode.hashCode() : 0)) * 37 + (this.MemberTitle != null ? this.MemberTitle.hashCode() : 0);
      
      this.hashCode = hash;
    }
    return hash;
  }
}
