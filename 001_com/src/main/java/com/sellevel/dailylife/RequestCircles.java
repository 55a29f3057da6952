/*
 * Defines an immutable Wire protobuf message holding a required bytes request id and a required
 * int version. The package-private constructor means instances come from RequestCircles$Builder,
 * whose build() checks that both fields are present. equals and hashCode each cover the two
 * fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*
 * 根据圈子版本请求圈子信息
 */
public final class RequestCircles extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  /**
   * The constructor never reads these defaults; they only describe the protobuf defaults of the
   * two fields.
   */
  public static final Integer    DEFAULT_VERSION    = 0;

  /*
   * 请求ID
   */
  @ProtoField( tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
  public final ByteString request_id;

  /*
   * 当前圈子版本号
   */
  @ProtoField( tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED )
  public final Integer version;

  RequestCircles( RequestCircles$Builder builder ) {
    super( builder );
    this.request_id = builder.request_id;
    this.version = builder.version;
  }

  @Override
  public final boolean equals( Object other ) {
    if ( other == this )
      return true;
    if ( !( other instanceof RequestCircles ) )
      return false;
    RequestCircles o = (RequestCircles) other;
    return equals( request_id, o.request_id ) && equals( version, o.version );
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Example: a null request_id and version 3 give 0*37 + 3 = 3. The result is stored in the
    // inherited hashCode field, so later calls skip the arithmetic unless the hash is 0.
    if ( result == 0 ) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + ( version != null ? version.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

}
