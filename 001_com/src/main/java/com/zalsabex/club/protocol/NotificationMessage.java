/*
 * Immutable Wire protocol buffer message for one notification: a subject, integer action and
 * content types, a binary content payload, a receiver, two numeric parameters, service and sound
 * strings, and two version numbers. Each public final field maps to a wire tag through
 * @ProtoField. Instances come either from the eleven-argument constructor or from
 * NotificationMessage$Builder.build(), and both paths end in the package-private constructor that
 * assigns every field. equals and hashCode use all eleven fields, and the hash is cached in the
 * inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class NotificationMessage
  extends Message
{
  /**
   * These are the schema defaults, but no constructor here applies them, so an absent field reads
   * as null on the message.
   */
  public static final Integer DEFAULT_ACTION_TYPE;
  public static final Integer DEFAULT_ANDROID_VERSION;
  public static final ByteString DEFAULT_CONTENT;
  public static final Integer DEFAULT_CONTENT_TYPE;
  public static final Integer DEFAULT_IOS_VERSION;
  public static final Long DEFAULT_PARA_DID;
  public static final Integer DEFAULT_PARA_USER_ID;
  public static final String DEFAULT_RECEIVER = "";
  public static final String DEFAULT_SERVICE = "";
  public static final String DEFAULT_SOUND = "";
  public static final String DEFAULT_SUBJECT = "";
  private static final long serialVersionUID = 0L;
  /**
   * Tags, not declaration order, fix the wire layout: subject is field 1 and android_version is
   * field 11. The Datatype picks the encoding, such as INT64 for para_did and BYTES for content.
   */
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer action_type;
  @ProtoField(tag=11, type=Message.Datatype.INT32)
  public final Integer android_version;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString content;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer content_type;
  @ProtoField(tag=7, type=Message.Datatype.INT64)
  public final Long para_did;
  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer para_user_id;
  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String receiver;
  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public final String service;
  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public final String sound;
  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public final Integer ios_version;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String subject;
  
  /**
   * Every numeric default is zero, and the content default is ByteString.EMPTY, an empty payload
   * rather than null.
   */
  static
  {
    DEFAULT_ACTION_TYPE = Integer.valueOf(0);
    DEFAULT_CONTENT_TYPE = Integer.valueOf(0);
    DEFAULT_CONTENT = ByteString.EMPTY;
    DEFAULT_PARA_USER_ID = Integer.valueOf(0);
    DEFAULT_PARA_DID = Long.valueOf(0L);
    DEFAULT_IOS_VERSION = Integer.valueOf(0);
    DEFAULT_ANDROID_VERSION = Integer.valueOf(0);
  }
  
  public NotificationMessage(String subject, Integer action_type, Integer content_type, ByteString content, String receiver, Integer para_user_id, Long para_did, String service, String sound, Integer ios_version, Integer android_version) {
      // A fresh, empty builder goes to super, so a message made this way carries no unknown
      // fields.
      this(new NotificationMessage$Builder(), subject, action_type, content_type, content, receiver, para_user_id, para_did, service, sound, ios_version, android_version);
  }

  NotificationMessage(NotificationMessage$Builder builder, String subject, Integer action_type, Integer content_type, ByteString content, String receiver, Integer para_user_id, Long para_did, String service, String sound, Integer ios_version, Integer android_version) {
      // super(builder) must come first in Java. The eleven assignments that follow store the
      // arguments as given, nulls included.
      super(builder);
    this.subject = subject;
    this.action_type = action_type;
    this.content_type = content_type;
    this.content = content;
    this.receiver = receiver;
    this.para_user_id = para_user_id;
    this.para_did = para_did;
    this.service = service;
    this.sound = sound;
    this.ios_version = ios_version;
    this.android_version = android_version;
  }
  
  /**
   * Passing the builder to super(builder) keeps any unknown fields it carried, so they survive a
   * decode and re-encode.
   */
  NotificationMessage(NotificationMessage$Builder builder) {
      this(builder, builder.subject, builder.action_type, builder.content_type, builder.content, builder.receiver, builder.para_user_id, builder.para_did, builder.service, builder.sound, builder.ios_version, builder.android_version);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    // Identity short-cuts the comparison. Any object that is not a NotificationMessage, null
    // included, is unequal.
    if (other == this) {
      return true;
    }
    if (!(other instanceof NotificationMessage)) {
      return false;
    }
    NotificationMessage message = (NotificationMessage)other;
    // Each field is compared in tag order through the two-argument equals helper inherited from
    // Message. Unknown fields take no part, so two messages that differ only there are equal.
    return (equals(this.subject, message.subject)) && (equals(this.action_type, message.action_type)) && (equals(this.content_type, message.content_type)) && (equals(this.content, message.content)) && (equals(this.receiver, message.receiver)) && (equals(this.para_user_id, message.para_user_id)) && (equals(this.para_did, message.para_did)) && (equals(this.service, message.service)) && (equals(this.sound, message.sound)) && (equals(this.ios_version, message.ios_version)) && (equals(this.android_version, message.android_version));
  }
  
  @Override
  public final int hashCode()
  {
    // Zero in the inherited hashCode field means not yet computed. If every field is null the
    // result is also 0, so it is recomputed on each call, which costs only time.
    int i = this.hashCode;
    if (i == 0)
    {
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, subject null and action_type 2 give 0*37+2 = 2, and
      // content_type 3 then gives 2*37+3 = 77.
      i = this.subject != null ? this.subject.hashCode() : 0;
      i = i * 37 + (this.action_type != null ? this.action_type.hashCode() : 0);
      i = i * 37 + (this.content_type != null ? this.content_type.hashCode() : 0);
      i = i * 37 + (this.content != null ? this.content.hashCode() : 0);
      i = i * 37 + (this.receiver != null ? this.receiver.hashCode() : 0);
      i = i * 37 + (this.para_user_id != null ? this.para_user_id.hashCode() : 0);
      i = i * 37 + (this.para_did != null ? this.para_did.hashCode() : 0);
      i = i * 37 + (this.service != null ? this.service.hashCode() : 0);
      i = i * 37 + (this.sound != null ? this.sound.hashCode() : 0);
      i = i * 37 + (this.ios_version != null ? this.ios_version.hashCode() : 0);
      i = i * 37 + (this.android_version != null ? this.android_version.hashCode() : 0);
      // Caching is sound because every field is final, so the hash cannot change after the first
      // computation.
      this.hashCode = i;
    }
    return i;
  }
}
