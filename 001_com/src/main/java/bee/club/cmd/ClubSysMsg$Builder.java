/*
 * Mutable, chainable builder for ClubSysMsg. Each setter stores one field and returns the builder,
 * and build() passes the builder to ClubSysMsg's package-private constructor, which reads these
 * public fields directly. The copy constructor seeds every field from an existing message, so a
 * caller can change a few values and rebuild. Fields left unset stay null; nothing here fills in
 * the DEFAULT_ constants of ClubSysMsg.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ClubSysMsg$Builder
  extends Message.Builder<ClubSysMsg>
{
  public String RequestId;
  public Long MsgId;
  public Integer ClubId;
  public Integer OpId;
  public Integer MsgCode;
  public List<Integer> UserIds;
  public Integer Timestamp;
  public Integer Version;
  public Integer MemberVersion;
  public Boolean UnderReview;
  public Boolean HasNoti;
  public ByteString Noti;
  
  public ClubSysMsg$Builder() {}
  
  /**
   * A null message leaves every field null, the same state as the no-argument constructor.
   * super(message) runs first because Java requires it.
   */
  public ClubSysMsg$Builder(ClubSysMsg message)
  {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.MsgId = message.MsgId;
    this.ClubId = message.ClubId;
    this.OpId = message.OpId;
    this.MsgCode = message.MsgCode;
    // UserIds is copied into a new ArrayList so that adding to the builder's list cannot reach the
    // source message's list. The other values are shared references.
    this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
    this.Timestamp = message.Timestamp;
    this.Version = message.Version;
    this.MemberVersion = message.MemberVersion;
    this.UnderReview = message.UnderReview;
    this.HasNoti = message.HasNoti;
    this.Noti = message.Noti;
  }
  
  public final ClubSysMsg$Builder RequestId(String RequestId)
  {
    this.RequestId = RequestId;
    return this;
  }
  
  public final ClubSysMsg$Builder MsgId(Long MsgId)
  {
    this.MsgId = MsgId;
    return this;
  }
  
  public final ClubSysMsg$Builder ClubId(Integer ClubId)
  {
    this.ClubId = ClubId;
    return this;
  }
  
  public final ClubSysMsg$Builder OpId(Integer OpId)
  {
    this.OpId = OpId;
    return this;
  }
  
  public final ClubSysMsg$Builder MsgCode(Integer MsgCode)
  {
    this.MsgCode = MsgCode;
    return this;
  }
  
  /**
   * Keeps the caller's list itself, not a copy, so changes to it before build() show up in the
   * built message. The ClubSysMsg constructor takes its own copy at that point.
   */
  public final ClubSysMsg$Builder UserIds(List<Integer> UserIds)
  {
    this.UserIds = UserIds;
    return this;
  }
  
  public final ClubSysMsg$Builder Timestamp(Integer Timestamp)
  {
    this.Timestamp = Timestamp;
    return this;
  }
  
  public final ClubSysMsg$Builder Version(Integer Version)
  {
    this.Version = Version;
    return this;
  }
  
  public final ClubSysMsg$Builder MemberVersion(Integer MemberVersion)
  {
    this.MemberVersion = MemberVersion;
    return this;
  }
  
  public final ClubSysMsg$Builder UnderReview(Boolean UnderReview)
  {
    this.UnderReview = UnderReview;
    return this;
  }
  
  public final ClubSysMsg$Builder HasNoti(Boolean HasNoti)
  {
    this.HasNoti = HasNoti;
    return this;
  }
  
  public final ClubSysMsg$Builder Noti(ByteString Noti)
  {
    this.Noti = Noti;
    return this;
  }
  
  @Override
  public final ClubSysMsg build()
  {
    return new ClubSysMsg(this);
  }
}
