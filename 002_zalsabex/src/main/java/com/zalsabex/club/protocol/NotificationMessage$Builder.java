/*
 * Mutable builder for NotificationMessage with eleven optional fields. They are: numeric action
 * and content types, iOS and Android version numbers, a user id and a 64-bit id, raw content
 * bytes, and sound, service, receiver and subject strings. Each setter stores its argument and
 * returns the builder for chaining. build() hands the builder to the package-private
 * NotificationMessage constructor with no required-field check, so any field may be null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class NotificationMessage$Builder extends Message.Builder<NotificationMessage>
{

    public Integer action_type;
    public Integer ios_version;
    public Integer android_version;
    public Integer content_type;
    public Integer para_user_id;
    public Long para_did;
    public ByteString content;
    public String sound;
    public String service;
    public String receiver;
    public String subject;

    public final NotificationMessage$Builder action_type(Integer integer)
    {
        action_type = integer;
        return this;
    }

    public final NotificationMessage$Builder android_version(Integer integer)
    {
        android_version = integer;
        return this;
    }

    public final NotificationMessage build()
    {
        // There is no checkRequiredFields call because no field here is required. An untouched
        // builder therefore yields a message whose fields are all null.
        return new NotificationMessage(this);
    }

    public final NotificationMessage$Builder content(ByteString byteString)
    {
        content = byteString;
        return this;
    }

    public final NotificationMessage$Builder content_type(Integer integer)
    {
        content_type = integer;
        return this;
    }

    public final NotificationMessage$Builder ios_version(Integer integer)
    {
        ios_version = integer;
        return this;
    }

    public final NotificationMessage$Builder para_did(Long long1)
    {
        para_did = long1;
        return this;
    }

    public final NotificationMessage$Builder para_user_id(Integer integer)
    {
        para_user_id = integer;
        return this;
    }

    public final NotificationMessage$Builder receiver(String s)
    {
        receiver = s;
        return this;
    }

    public final NotificationMessage$Builder service(String s)
    {
        service = s;
        return this;
    }

    public final NotificationMessage$Builder sound(String s)
    {
        sound = s;
        return this;
    }

    public final NotificationMessage$Builder subject(String s)
    {
        subject = s;
        return this;
    }

    public NotificationMessage$Builder()
    {
    }

    /**
     * Copy constructor that starts from an existing message, so a caller can change a few fields
     * and build a new message. A null source yields an empty builder.
     */
    public NotificationMessage$Builder(NotificationMessage notificationMessage)
    {
        super(notificationMessage);
        if(notificationMessage != null)
        {
            subject = notificationMessage.subject;
            action_type = notificationMessage.action_type;
            content_type = notificationMessage.content_type;
            // The ByteString is shared rather than copied, which works because Wire's ByteString
            // is immutable.
            content = notificationMessage.content;
            receiver = notificationMessage.receiver;
            para_user_id = notificationMessage.para_user_id;
            para_did = notificationMessage.para_did;
            service = notificationMessage.service;
            sound = notificationMessage.sound;
            ios_version = notificationMessage.ios_version;
            android_version = notificationMessage.android_version;
        }
    }
}
