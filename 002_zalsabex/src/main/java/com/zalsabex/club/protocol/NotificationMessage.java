/*
 * Immutable Wire notification payload of eleven optional fields tagged 1 to 11. They are: subject,
 * action type, content type, content bytes, receiver, a user id, a 64-bit id, service, sound, and
 * iOS and Android version numbers. Instances are made only through NotificationMessage$Builder,
 * whose values the constructor copies field by field. Unset fields remain null, and the DEFAULT_
 * constants give the values to report for them: empty strings, empty bytes and zeros. equals
 * compares all eleven fields, and hashCode folds them into one cached value.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotificationMessage extends Message
{

    /**
     * The string defaults are empty strings. The numeric and byte defaults are assigned in the
     * static block at the end.
     */
    public static final String DEFAULT_RECEIVER = "";
    public static final String DEFAULT_SERVICE = "";
    public static final String DEFAULT_SOUND = "";
    public static final String DEFAULT_SUBJECT = "";
    public static final Integer DEFAULT_ACTION_TYPE;
    public static final Integer DEFAULT_CONTENT_TYPE;
    public static final ByteString DEFAULT_CONTENT;
    public static final Integer DEFAULT_PARA_USER_ID;
    public static final Long DEFAULT_PARA_DID;
    public static final Integer DEFAULT_IOS_VERSION;
    public static final Integer DEFAULT_ANDROID_VERSION;
    @ProtoField(
        tag = 1,
        type = com.squareup.wire.Message.Datatype.STRING
    )
    public final String subject;
    @ProtoField(
        tag = 2,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer action_type;
    @ProtoField(
        tag = 3,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer content_type;
    @ProtoField(
        tag = 4,
        type = com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString content;
    @ProtoField(
        tag = 5,
        type = com.squareup.wire.Message.Datatype.STRING
    )
    public final String receiver;
    @ProtoField(
        tag = 6,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer para_user_id;
    @ProtoField(
        tag = 7,
        type = com.squareup.wire.Message.Datatype.INT64
    )
    public final Long para_did;
    @ProtoField(
        tag = 8,
        type = com.squareup.wire.Message.Datatype.STRING
    )
    public final String service;
    @ProtoField(
        tag = 9,
        type = com.squareup.wire.Message.Datatype.STRING
    )
    public final String sound;
    @ProtoField(
        tag = 10,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer ios_version;
    @ProtoField(
        tag = 11,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer android_version;

    /**
     * Each builder field is copied straight through with no validation, so any combination of
     * nulls is accepted.
     */
    NotificationMessage(NotificationMessage$Builder notificationmessage_builder)
    {
        super(notificationmessage_builder);
        subject = notificationmessage_builder.subject;
        action_type = notificationmessage_builder.action_type;
        content_type = notificationmessage_builder.content_type;
        content = notificationmessage_builder.content;
        receiver = notificationmessage_builder.receiver;
        para_user_id = notificationmessage_builder.para_user_id;
        para_did = notificationmessage_builder.para_did;
        service = notificationmessage_builder.service;
        sound = notificationmessage_builder.sound;
        ios_version = notificationmessage_builder.ios_version;
        android_version = notificationmessage_builder.android_version;
    }


    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof NotificationMessage))
            return false;
        obj = (NotificationMessage)obj;
        // All eleven fields must match under Wire's null-safe comparison. The && chain stops at
        // the first mismatch, with subject checked first.
        return equals(subject, ((NotificationMessage) (obj)).subject) && equals(action_type, ((NotificationMessage) (obj)).action_type) && equals(content_type, ((NotificationMessage) (obj)).content_type) && equals(content, ((NotificationMessage) (obj)).content) && equals(receiver, ((NotificationMessage) (obj)).receiver) && equals(para_user_id, ((NotificationMessage) (obj)).para_user_id) && equals(para_did, ((NotificationMessage) (obj)).para_did) && equals(service, ((NotificationMessage) (obj)).service) && equals(sound, ((NotificationMessage) (obj)).sound) && equals(ios_version, ((NotificationMessage) (obj)).ios_version) && equals(android_version, ((NotificationMessage) (obj)).android_version);
    }

    public final int hashCode()
    {
        // Fields are folded in declaration order, multiplying by 37 before each addition and
        // counting null as 0. For example, if only ios_version 1 and android_version 2 are set,
        // the result is 1*37 + 2 = 39. A total of 0 is left uncached and recomputed on the next
        // call.
        int j = hashCode;
        if(j == 0)
        {
            // The fold is order-dependent: swapping two fields changes the result. A field added
            // to equals must also be added here, or equal messages could hash differently.
            j = subject != null ? subject.hashCode() : 0;
            j = j * 37 + (action_type != null ? action_type.hashCode() : 0);
            j = j * 37 + (content_type != null ? content_type.hashCode() : 0);
            j = j * 37 + (content != null ? content.hashCode() : 0);
            j = j * 37 + (receiver != null ? receiver.hashCode() : 0);
            j = j * 37 + (para_user_id != null ? para_user_id.hashCode() : 0);
            j = j * 37 + (para_did != null ? para_did.hashCode() : 0);
            j = j * 37 + (service != null ? service.hashCode() : 0);
            j = j * 37 + (sound != null ? sound.hashCode() : 0);
            j = j * 37 + (ios_version != null ? ios_version.hashCode() : 0);
            j = j * 37 + (android_version != null ? android_version.hashCode() : 0);
            // The result is stored in the inherited hashCode field so later calls skip the eleven
            // lookups. Integer overflow in the fold simply wraps around.
            hashCode = j;
        }
        return j;
    }

    static 
    {
        // All numeric defaults are zero, and content defaults to empty bytes.
        DEFAULT_ACTION_TYPE = Integer.valueOf(0);
        DEFAULT_CONTENT_TYPE = Integer.valueOf(0);
        DEFAULT_CONTENT = ByteString.EMPTY;
        DEFAULT_PARA_USER_ID = Integer.valueOf(0);
        DEFAULT_PARA_DID = Long.valueOf(0L);
        DEFAULT_IOS_VERSION = Integer.valueOf(0);
        DEFAULT_ANDROID_VERSION = Integer.valueOf(0);
    }
}
