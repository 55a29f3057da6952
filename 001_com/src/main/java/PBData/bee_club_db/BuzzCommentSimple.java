/*
 * Immutable protobuf message holding a reduced form of a buzz comment: buzz id, comment id and
 * comment type, all optional. It is created through BuzzCommentSimple$Builder, whose build()
 * passes itself to the package-private constructor below. equals compares the three fields with
 * the null-safe helper, and hashCode folds them in tag order.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzCommentSimple extends Message {

  public static final Long DEFAULT_BUZZID = 0L;
  public static final Long DEFAULT_COMMENTID = 0L;
  public static final Integer DEFAULT_COMMENTTYPE = 0;

  /** * 当前评论的buzz id */
  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long buzzid;

  /** * 评论id */
  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long commentid;

  /** * 评论类型 */
  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer commenttype;

  BuzzCommentSimple(BuzzCommentSimple$Builder BuzzCommentSimple$Builder) {
    super(BuzzCommentSimple$Builder);
    this.buzzid = BuzzCommentSimple$Builder.buzzid;
    this.commentid = BuzzCommentSimple$Builder.commentid;
    this.commenttype = BuzzCommentSimple$Builder.commenttype;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuzzCommentSimple)) return false;
    BuzzCommentSimple o = (BuzzCommentSimple) other;
    // A null field matches only another null, so an unset commenttype differs from an explicit 0.
    return equals(buzzid, o.buzzid)
        && equals(commentid, o.commentid)
        && equals(commenttype, o.commenttype);
  }

  @Override
  public final int hashCode() {
    // The cached hash treats 0 as unset. Example: buzzid 1, commentid 2 and commenttype 3 give 1,
    // then 1*37+2=39, then 39*37+3=1446.
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = 0;
      hashCode = hashCode * 37 + (buzzid != null ? buzzid.hashCode() : 0);
      hashCode = hashCode * 37 + (commentid != null ? commentid.hashCode() : 0);
      hashCode = hashCode * 37 + (commenttype != null ? commenttype.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }
}
