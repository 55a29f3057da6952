/*
 * Immutable Wire protobuf request asking for the scores that a user's friends have in one app,
 * keyed by reqid, os_type and app id. It is built only from its builder, and equals and hashCode
 * use all three fields, with the hash cached.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserFriendsAppScore extends Message {

  public static final String DEFAULT_REQID = "";
  public static final Integer DEFAULT_OS_TYPE = 0;
  public static final Integer DEFAULT_APPID = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String reqid;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer os_type;

  /**
   * A 32-bit unsigned app id held in an Integer, unlike the Long UINT64 app id in GameOAuth, so
   * moving an id between the two needs an explicit conversion.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer appid;

  GetUserFriendsAppScore(GetUserFriendsAppScore$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.os_type = builder.os_type;
    this.appid = builder.appid;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserFriendsAppScore)) return false;
    GetUserFriendsAppScore o = (GetUserFriendsAppScore) other;
    return equals(reqid, o.reqid)
        && equals(os_type, o.os_type)
        && equals(appid, o.appid);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = reqid != null ? reqid.hashCode() : 0;
      result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
      result = result * 37 + (appid != null ? appid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
