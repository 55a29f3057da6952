/*
 * An immutable response carrying a request id, an error code and a repeated LevelRule list, as
 * Wire protobuf fields tagged 1 to 3. It is built only through ResponseLevelRule$Builder. equals
 * and hashCode use the same three fields, so equal messages hash alike.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseLevelRule
  extends Message
{
  /**
   * The constructor never substitutes these defaults, so an unset builder field becomes a null
   * message field.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
  public static final List<LevelRule> DEFAULT_RULE = Collections.emptyList();
  @ProtoField(type=Message.Datatype.STRING, tag=1)
  public final String RequestId;
  @ProtoField(type=Message.Datatype.INT32, tag=2)
  public final Integer ErrorCode;
  @ProtoField(label=Message.Label.REPEATED, tag=3)
  public final List<LevelRule> Rule;
  
  ResponseLevelRule(ResponseLevelRule$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.Rule = immutableCopyOf(builder.Rule);
  }
  
  public final boolean equals(Object other)
  {
    boolean result = true;
    
    if (other == this) {}
    else if (!(other instanceof ResponseLevelRule)) {
      result = false;
    }
    else {
      ResponseLevelRule that = (ResponseLevelRule)other;
      if ((!equals(this.RequestId, that.RequestId)) || (!equals(this.ErrorCode, that.ErrorCode)) || (!equals(this.Rule, that.Rule))) {
        result = false;
      }
    }
    return result;
  }
  
  public final int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0) {
      // Worked example: RequestId null, ErrorCode 2 and Rule null give (0 * 37 + 2) * 37 + 0 = 74,
      // which is then cached so later calls skip the arithmetic.
      hash = ((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37 + (this.Rule != null ? this.Rule.hashCode() : 0);
      
      this.hashCode = hash;
    }
    return hash;
  }
}
