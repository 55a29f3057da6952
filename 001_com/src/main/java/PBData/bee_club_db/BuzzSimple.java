/*
 * Immutable protobuf message pairing a 64-bit buzz id with an int32 comment version, both
 * optional, built through BuzzSimple$Builder.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzSimple extends Message {

  public static final Long DEFAULT_BUZZID = 0L;
  public static final Integer DEFAULT_COMMENTVERSION = 0;

  /** * 用64位 */
  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long buzzid;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer commentversion;

  BuzzSimple(BuzzSimple$Builder BuzzSimple$Builder) {
    super(BuzzSimple$Builder);
    this.buzzid = BuzzSimple$Builder.buzzid;
    this.commentversion = BuzzSimple$Builder.commentversion;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuzzSimple)) return false;
    BuzzSimple o = (BuzzSimple) other;
    // Null-safe comparison: two unset fields are equal, but an unset field is not equal to its
    // zero default.
    return equals(buzzid, o.buzzid)
        && equals(commentversion, o.commentversion);
  }

  @Override
  public final int hashCode() {
    int hashCode = this.hashCode;
    // The hash folds buzzid and then commentversion with the multiplier 37 and is cached, with 0
    // standing for not computed. Example: buzzid 10 and commentversion 4 give 10*37+4=374.
    if (hashCode == 0) {
      hashCode = 0;
      hashCode = hashCode * 37 + (buzzid != null ? buzzid.hashCode() : 0);
      hashCode = hashCode * 37 + (commentversion != null ? commentversion.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }
}
