/*
 * Mutable, chainable builder for ResponseNotification. Callers set requestid, notifications and
 * error through setters that each return this same builder, then call build(). build() hands the
 * builder to the message's package-private constructor, which reads these public fields as they
 * stand at that moment.
 */
package com.zalsabex.bars.protocol.cmd;

import com.zalsabex.bars.protocol.noti.Notification;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ResponseNotification$Builder extends Message.Builder<ResponseNotification>
{

	public ByteString requestid;

  public List<Notification> notifications;

  public Integer error;

  public ResponseNotification$Builder()
  {
  }

  public ResponseNotification$Builder( ResponseNotification message )
  {
    super( message );
    // A null source message leaves every field null, the same state the no-argument constructor
    // gives.
    if( message == null )
      return;
    this.requestid = message.requestid;
    // The list is copied into a fresh ArrayList, so editing the builder's list leaves the source
    // message's list alone.
    this.notifications = (message.notifications == null ? null : new java.util.ArrayList<>(message.notifications));
    this.error = message.error;
  }

  public final ResponseNotification$Builder requestid( ByteString requestid )
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseNotification$Builder notifications( List<Notification> notifications )
  {
    // checkForNulls rejects a list that contains null elements before the list is kept.
    this.notifications = checkForNulls( notifications );
    return this;
  }

  public final ResponseNotification$Builder error( Integer error )
  {
    this.error = error;
    return this;
  }

  @Override
  public final ResponseNotification build()
  {
    return new ResponseNotification( this );
  }
}
