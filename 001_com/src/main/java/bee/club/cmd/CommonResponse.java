/*
 * Immutable Wire protobuf message with six optional fields: a request id, an error code, a club
 * id, a repeated list of user ids, a message id and an Opt value. It is built from
 * CommonResponse$Builder. The constructor copies the fields as is and wraps UserIds in an
 * immutable copy. equals and hashCode both use all six fields in declaration order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommonResponse extends Message {
  /**
   * The constructor never substitutes these defaults, so an unset field stays null rather than
   * taking the value shown.
   */
  public static final String DEFAULT_REQUESTID = "";

  public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);

  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);

  public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();

  public static final Long DEFAULT_MSGID = Long.valueOf(0L);

  public static final Integer DEFAULT_OPT = Integer.valueOf(0);

  @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String RequestId;

  @ProtoField(tag = 2, type = Message.Datatype.INT32) public final Integer ErrorCode;

  @ProtoField(tag = 3, type = Message.Datatype.INT32) public final Integer ClubId;

  /**
   * Repeated int32 field; changing tag numbers breaks reading data already encoded with them.
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REPEATED) public final List<Integer> UserIds;

  @ProtoField(tag = 5, type = Message.Datatype.INT64) public final Long MsgId;

  @ProtoField(tag = 6, type = Message.Datatype.INT32) public final Integer Opt;

  CommonResponse(CommonResponse$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.ClubId = builder.ClubId;
    this.UserIds = immutableCopyOf(builder.UserIds);
    this.MsgId = builder.MsgId;
    this.Opt = builder.Opt;
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj == this) {
      return true;
    } else if(!(obj instanceof CommonResponse)) {
      return false;
    } else {
      CommonResponse o = (CommonResponse)obj;
      // Equality covers exactly the six declared fields, each pair compared by Message's
      // null-tolerant equals helper.
      return equals(this.RequestId, o.RequestId) && equals(this.ErrorCode, o.ErrorCode) && equals(this.ClubId, o.ClubId) && equals(this.UserIds, o.UserIds) && equals(this.MsgId, o.MsgId) && equals(this.Opt, o.Opt);
    }
  }

  @Override
  public final int hashCode() {
    int result = this.hashCode;
    // The hash is cached in Message's hashCode field, with 0 meaning not yet computed. Take
    // RequestId "", ErrorCode 0, ClubId 0, empty UserIds, MsgId 0 and Opt 0. These give 0, 0 and
    // 0, then 0*37+1 = 1 because an empty list hashes to 1, then 37, then 1369.
    if(result == 0) {
      result = this.RequestId != null?this.RequestId.hashCode():0;
      result = result * 37 + (this.ErrorCode != null?this.ErrorCode.hashCode():0);
      result = result * 37 + (this.ClubId != null?this.ClubId.hashCode():0);
      result = result * 37 + (this.UserIds != null?this.UserIds.hashCode():0);
      result = result * 37 + (this.MsgId != null?this.MsgId.hashCode():0);
      result = result * 37 + (this.Opt != null?this.Opt.hashCode():0);
      this.hashCode = result;
    }

    return result;
  }
}
