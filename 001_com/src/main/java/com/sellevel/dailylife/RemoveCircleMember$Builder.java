/*
 * Collects the fields of a RemoveCircleMember message through chained setters, either from scratch
 * or seeded from an existing message, and turns them into the immutable message in build().
 * Setters only store values, so nothing is validated until build(), which needs request_id and
 * circle_id to be set.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RemoveCircleMember$Builder extends Message.Builder< RemoveCircleMember > {

  public ByteString      request_id;
  public Integer         circle_id;
  public List< Integer > user_ids;

  public RemoveCircleMember$Builder() {
  }

  public RemoveCircleMember$Builder( RemoveCircleMember message ) {
    super( message );
    // A null message leaves every field null, the same as the no-argument constructor.
    if ( message == null )
      return;
    this.request_id = message.request_id;
    this.circle_id = message.circle_id;
    // The list is copied into a new ArrayList so edits made through this builder cannot reach the
    // source message's list; a null list stays null.
    this.user_ids = (message.user_ids == null ? null : new java.util.ArrayList<>(message.user_ids));
  }

  /*
   * 请求ID
   */
  public final RemoveCircleMember$Builder request_id( ByteString request_id ) {
    this.request_id = request_id;
    return this;
  }

  /*
   * 圈子ID
   */
  public final RemoveCircleMember$Builder circle_id( Integer circle_id ) {
    this.circle_id = circle_id;
    return this;
  }

  /*
   * 要移除的用户列表
   */
  public final RemoveCircleMember$Builder user_ids( List< Integer > user_ids ) {
    this.user_ids = user_ids;
    return this;
  }

  @Override
  public final RemoveCircleMember build() {
    checkRequiredFields();
    return new RemoveCircleMember( this );
  }
}
