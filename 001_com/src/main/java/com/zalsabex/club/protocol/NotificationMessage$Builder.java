/*
 * Mutable holder for a NotificationMessage's eleven nullable fields. Callers set any of them
 * through chained setters, each of which stores its argument and returns the same builder, then
 * call build() to turn them into an immutable message. The copy constructor seeds a builder from
 * an existing message, so a caller can change a few fields and build a new one.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class NotificationMessage$Builder
  extends Message.Builder<NotificationMessage>
{
  /**
   * Fields are public and start null. A field never set reaches the message as null, not as the
   * matching DEFAULT_ constant.
   */
  public Integer action_type;
  public Integer android_version;
  public ByteString content;
  public Integer content_type;
  public Long para_did;
  public Integer para_user_id;
  public String receiver;
  public String service;
  public String sound;
  public Integer ios_version;
  public String subject;
  
  public NotificationMessage$Builder() {}
  
  public NotificationMessage$Builder(NotificationMessage message)
  {
    // Only the known fields are copied below, and only when message is non-null. The unknown
    // fields are left to super(message).
    super(message);
    if (message != null)
    {
      this.subject = message.subject;
      this.action_type = message.action_type;
      this.content_type = message.content_type;
      this.content = message.content;
      this.receiver = message.receiver;
      this.para_user_id = message.para_user_id;
      this.para_did = message.para_did;
      this.service = message.service;
      this.sound = message.sound;
      this.ios_version = message.ios_version;
      this.android_version = message.android_version;
    }
  }
  
  public final NotificationMessage$Builder action_type(Integer action_type)
  {
    this.action_type = action_type;
    return this;
  }
  
  public final NotificationMessage$Builder android_version(Integer android_version)
  {
    this.android_version = android_version;
    return this;
  }
  
  @Override
  public final NotificationMessage build()
  {
    // build() hands the whole builder to the message constructor, which reads each field into a
    // final field. Setter calls made afterwards do not change a message already built.
    return new NotificationMessage(this);
  }
  
  public final NotificationMessage$Builder content(ByteString content)
  {
    this.content = content;
    return this;
  }
  
  public final NotificationMessage$Builder content_type(Integer content_type)
  {
    this.content_type = content_type;
    return this;
  }
  
  public final NotificationMessage$Builder para_did(Long para_did)
  {
    this.para_did = para_did;
    return this;
  }
  
  public final NotificationMessage$Builder para_user_id(Integer para_user_id)
  {
    this.para_user_id = para_user_id;
    return this;
  }
  
  public final NotificationMessage$Builder receiver(String receiver)
  {
    this.receiver = receiver;
    return this;
  }
  
  public final NotificationMessage$Builder service(String service)
  {
    this.service = service;
    return this;
  }
  
  public final NotificationMessage$Builder sound(String sound)
  {
    this.sound = sound;
    return this;
  }
  
  public final NotificationMessage$Builder ios_version(Integer ios_version)
  {
    this.ios_version = ios_version;
    return this;
  }
  
  public final NotificationMessage$Builder subject(String subject)
  {
    this.subject = subject;
    return this;
  }
}
