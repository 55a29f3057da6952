/*
 * Wire message of three final fields built through GetUserFriendsAppScore$Builder, with
 * field-by-field equality and a hash computed once and then cached.
 */
package Mobile.Game;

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
   * appid is declared UINT32 but held in a Java Integer, so wire values above 2147483647 show up
   * as negative numbers.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer appid;

  GetUserFriendsAppScore(final GetUserFriendsAppScore$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.os_type = builder.os_type;
    this.appid = builder.appid;
  }

  @Override
  public final boolean equals(final Object p_object) {
    if (p_object == this)
      return true;
    if (!(p_object instanceof GetUserFriendsAppScore)) {
      return false;
    }
    GetUserFriendsAppScore l_other = (GetUserFriendsAppScore) p_object;
    return equals(reqid, l_other.reqid) && equals(os_type, l_other.os_type) && equals(appid, l_other.appid);
  }

  @Override
  public final int hashCode() {
    int l_hash = hashCode;
    if (l_hash == 0) {
      // Folds three field hashes with multiplier 37, null as 0: reqid null, os_type 2 and appid 5
      // give (0·37+2)·37+5 = 79.
      l_hash = (((reqid != null ? reqid.hashCode() : 0) * 37 + (os_type != null ? os_type.hashCode() : 0)) * 37 + (appid != null ? appid.hashCode() : 0));
      hashCode = l_hash;
    }
    return l_hash;
  }
}
