/*
 * Immutable Wire protobuf message naming a buzz by club id and buzz id, plus an optional request
 * id. It is built by DeleteBuzz$Builder, whose build() checks the two required fields first.
 * equals and hashCode use all three fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuzz extends Message {
  public static final String DEFAULT_REQUESTID = "";

  /**
   * The constructor does not apply these defaults. For the two required ids, the builder rejects
   * null before the constructor runs.
   */
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);

  public static final Long DEFAULT_BUZZID = Long.valueOf(0L);

  @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String RequestId;

  /**
   * REQUIRED label: the builder's build() rejects a null value here, and the default 0 above is
   * never filled in for it.
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED) public final Integer ClubId;

  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED) public final Long BuzzId;

  DeleteBuzz(DeleteBuzz$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ClubId = builder.ClubId;
    this.BuzzId = builder.BuzzId;
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj == this) {
      return true;
    } else if(!(obj instanceof DeleteBuzz)) {
      return false;
    } else {
      DeleteBuzz o = (DeleteBuzz)obj;
      return equals(this.RequestId, o.RequestId) && equals(this.ClubId, o.ClubId) && equals(this.BuzzId, o.BuzzId);
    }
  }

  @Override
  public final int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      // For example, RequestId "" with ClubId 0 and BuzzId 0L hashes to 0, which is never cached
      // and is recomputed on each call.
      result = this.RequestId != null?this.RequestId.hashCode():0;
      result = result * 37 + (this.ClubId != null?this.ClubId.hashCode():0);
      result = result * 37 + (this.BuzzId != null?this.BuzzId.hashCode():0);
      this.hashCode = result;
    }

    return result;
  }
}
