/*
 * Gathers a RequestId, an ErrorCode and a LevelRule list for a ResponseLevelRule. Setters are
 * chainable, and build hands the builder to the message constructor. The copy constructor starts
 * from an existing message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseLevelRule$Builder
  extends Message.Builder<ResponseLevelRule>
{
  public String RequestId;
  public Integer ErrorCode;
  public List<LevelRule> Rule;
  
  public ResponseLevelRule$Builder() {}
  
  public ResponseLevelRule$Builder(ResponseLevelRule message)
  {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    // A fresh ArrayList keeps later edits through this builder from reaching the source message's
    // list.
    this.Rule = (message.Rule == null ? null : new java.util.ArrayList<>(message.Rule));
  }
  
  public final ResponseLevelRule$Builder RequestId(String value)
  {
    this.RequestId = value;
    return this;
  }
  
  public final ResponseLevelRule$Builder ErrorCode(Integer value)
  {
    this.ErrorCode = value;
    return this;
  }
  
  public final ResponseLevelRule$Builder Rule(List<LevelRule> value)
  {
    // The given list is kept by reference, not copied.
    this.Rule = value;
    return this;
  }
  
  public final ResponseLevelRule build()
  {
    return new ResponseLevelRule(this);
  }
}
