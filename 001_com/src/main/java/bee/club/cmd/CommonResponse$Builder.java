/*
 * Chainable builder for CommonResponse. Each setter stores one field and returns this, and build()
 * hands the builder to CommonResponse's package-private constructor, which reads the public
 * fields. The copy constructor starts from an existing response; a null one leaves all fields
 * null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class CommonResponse$Builder extends Message.Builder<CommonResponse> {
  public String RequestId;
  public Integer ErrorCode;
  public Integer ClubId;
  public List<Integer> UserIds;
  public Long MsgId;
  public Integer Opt;

  public CommonResponse$Builder() {
  }

  public CommonResponse$Builder(CommonResponse message) {
    super(message);
    if(message != null) {
      this.RequestId = message.RequestId;
      this.ErrorCode = message.ErrorCode;
      this.ClubId = message.ClubId;
      // Copied into a fresh ArrayList so that edits made through this builder never reach the
      // source message's list.
      this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
      this.MsgId = message.MsgId;
      this.Opt = message.Opt;
    }

  }

  public final CommonResponse$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final CommonResponse$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final CommonResponse$Builder ClubId(Integer ClubId) {
    this.ClubId = ClubId;
    return this;
  }

  /**
   * Stores the caller's list without copying it. The CommonResponse constructor makes its own
   * immutable copy at build time.
   */
  public final CommonResponse$Builder UserIds(List<Integer> UserIds) {
    this.UserIds = UserIds;
    return this;
  }

  public final CommonResponse$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  public final CommonResponse$Builder Opt(Integer Opt) {
    this.Opt = Opt;
    return this;
  }

  @Override
  public final CommonResponse build() {
    return new CommonResponse(this);
  }
}
