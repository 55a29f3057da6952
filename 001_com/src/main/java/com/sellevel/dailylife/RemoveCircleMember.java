/*
 * Defines an immutable Wire protobuf message carrying a bytes request identifier, an integer
 * circle identifier and a list of integer user identifiers. The package-private constructor means
 * instances come only from RemoveCircleMember$Builder, whose build() checks the two REQUIRED
 * fields first. equals compares all three fields, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/*
 * 移除圈子成员
 */
public final class RemoveCircleMember extends Message {

  /**
   * The constructor never reads these defaults, so an unset field is null in the message rather
   * than holding its default.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer    DEFAULT_CIRCLE_ID  = 0;

  public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();

  /*
   * 请求ID
   */
  @ProtoField( tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
  public final ByteString request_id;

  /*
   * 圈子ID
   */
  @ProtoField( tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED )
  public final Integer circle_id;

  /*
   * 要移除的用户列表
   */
  @ProtoField( tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED )
  public final List<Integer> user_ids;

  RemoveCircleMember( RemoveCircleMember$Builder builder ) {
    super( builder );

    this.request_id = builder.request_id;
    this.circle_id = builder.circle_id;
    // The builder's list is passed through the inherited immutableCopyOf helper instead of being
    // stored as given.
    this.user_ids = immutableCopyOf( builder.user_ids );
  }

  @Override
  public final boolean equals( Object other ) {
    if ( other == this )
      return true;
    if ( !( other instanceof RemoveCircleMember ) )
      return false;
    RemoveCircleMember o = (RemoveCircleMember) other;
    return equals( request_id, o.request_id ) && equals( circle_id, o.circle_id )
           && equals( user_ids, o.user_ids );
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero doubles as "not yet computed", so a message whose fields happen to hash to exactly 0
    // recomputes on every call. Example: null request_id, circle_id 5 and an empty user_ids list
    // give 0, then 0*37+5 = 5, then 5*37+1 = 186, because an empty list hashes to 1.
    if ( result == 0 ) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + ( circle_id != null ? circle_id.hashCode() : 0 );
      result = result * 37 + ( user_ids != null ? user_ids.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

}
