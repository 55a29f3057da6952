/*
 * Immutable Wire protobuf reply listing friends' ScoreInfo entries for one request, together with
 * the echoed reqid and a success flag. The constructor freezes the score list, and equals and
 * hashCode cover all three fields, comparing the list element by element.
 */
package bee.oauthproxy.cmd;

import Mobile.Game.ScoreInfo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserFriendsAppScoreResponse extends Message {

  public static final String DEFAULT_REQID = "";
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final List<ScoreInfo> DEFAULT_SCORE = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String reqid;

  @ProtoField(tag = 2, type = Message.Datatype.BOOL)
  public final Boolean success;

  /**
   * Repeated message field: entries keep their order, and equals compares them pairwise.
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED)
  public final List<ScoreInfo> score;

  GetUserFriendsAppScoreResponse(GetUserFriendsAppScoreResponse$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.success = builder.success;
    // An unmodifiable copy is taken at construction. A null success and an empty list are both
    // possible, so callers should check before use.
    this.score = immutableCopyOf(builder.score);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserFriendsAppScoreResponse)) return false;
    GetUserFriendsAppScoreResponse o = (GetUserFriendsAppScoreResponse) other;
    return equals(reqid, o.reqid)
        && equals(success, o.success)
        && equals(score, o.score);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = reqid != null ? reqid.hashCode() : 0;
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (score != null ? score.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
