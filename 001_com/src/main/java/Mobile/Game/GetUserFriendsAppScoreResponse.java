/*
 * Wire message holding a request id, a success flag and a repeated list of ScoreInfo messages,
 * built only through its builder. Equality compares the three fields, and the hash is computed
 * once, then cached.
 */
package Mobile.Game;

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
   * Carries no Datatype, unlike the scalar fields; its elements are ScoreInfo objects.
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED)
  public final List<ScoreInfo> score;

  GetUserFriendsAppScoreResponse(final GetUserFriendsAppScoreResponse$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.success = builder.success;
    // The score list alone goes through immutableCopyOf; reqid and success are assigned directly.
    this.score = immutableCopyOf(builder.score);
  }

  @Override
  public final boolean equals(final Object p_object) {
    if (p_object == this)
      return true;
    if (!(p_object instanceof GetUserFriendsAppScoreResponse)) {
      return false;
    }
    GetUserFriendsAppScoreResponse l_other = (GetUserFriendsAppScoreResponse) p_object;
    return equals(reqid, l_other.reqid) && equals(success, l_other.success) && equals(score, l_other.score);
  }

  @Override
  public final int hashCode() {
    int l_hash = hashCode;
    if (l_hash == 0) {
      // Combines the reqid, success and score hashes with multiplier 37, null as 0; score
      // contributes the list's own hashCode, which depends on each ScoreInfo's hash.
      l_hash = (((reqid != null ? reqid.hashCode() : 0) * 37 + (success != null ? success.hashCode() : 0)) * 37 + (score != null ? score.hashCode() : 0));
      hashCode = l_hash;
    }
    return l_hash;
  }
}
