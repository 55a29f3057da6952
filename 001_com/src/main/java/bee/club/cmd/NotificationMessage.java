/*
 * Immutable Wire protobuf message carrying a notification, with eleven optional fields each bound
 * by its ProtoField annotation to a fixed wire tag from 1 to 11. Instances are made through
 * NotificationMessage$Builder.build(); the package-private constructor copies the builder's fields
 * as they are. equals compares all eleven fields pairwise and hashCode folds the same fields in
 * the same order, so equal messages hash alike.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotificationMessage extends Message {

    /**
     * Protobuf default values for each field; the constructor does not substitute them, so a field
     * never set on the builder stays null here.
     */
    public static final String DEFAULT_RECEIVER = "";
    public static final String DEFAULT_SERVICE = "";
    public static final String DEFAULT_SOUND = "";
    public static final String DEFAULT_SUBJECT = "";
    public static final Integer DEFAULT_ACTION_TYPE = 0;
    public static final Integer DEFAULT_CONTENT_TYPE = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_PARA_USER_ID = 0;
    public static final Long DEFAULT_PARA_DID = 0L;
    public static final Integer DEFAULT_IOS_VERSION = 0;
    public static final Integer DEFAULT_ANDROID_VERSION = 0;
    /**
     * Tags are the field numbers written to the wire; changing one breaks reading of data encoded
     * under the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String subject;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer action_type;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer content_type;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString content;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String receiver;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer para_user_id;
    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long para_did;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String service;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String sound;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer ios_version;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer android_version;


    NotificationMessage(NotificationMessage$Builder builder) {
        super(builder);
        this.subject = builder.subject;
        this.action_type = builder.action_type;
        this.content_type = builder.content_type;
        this.content = builder.content;
        this.receiver = builder.receiver;
        this.para_user_id = builder.para_user_id;
        this.para_did = builder.para_did;
        this.service = builder.service;
        this.sound = builder.sound;
        this.ios_version = builder.ios_version;
        this.android_version = builder.android_version;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once, and any object that is not a NotificationMessage,
        // null included, is unequal; fields are then compared with the inherited two-argument
        // equals helper, stopping at the first mismatch.
        if(o == this) return true;
        if(!(o instanceof NotificationMessage)) return false;
        NotificationMessage thisObj = (NotificationMessage) o;
        return equals(subject, thisObj.subject)
                && equals(action_type, thisObj.action_type)
                && equals(content_type, thisObj.content_type)
                && equals(content, thisObj.content)
                && equals(receiver, thisObj.receiver)
                && equals(para_user_id, thisObj.para_user_id)
                && equals(para_did, thisObj.para_did)
                && equals(service, thisObj.service)
                && equals(sound, thisObj.sound)
                && equals(ios_version, thisObj.ios_version)
                && equals(android_version, thisObj.android_version);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash works out to 0 recomputes it on every call.
        int result = hashCode;
        if(result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, a null
            // field counting as 0. Example: with only action_type = 2 set, the value is 0, then
            // 0*37+2 = 2, and the nine later null fields multiply it by 37 nine times, wrapping on
            // int overflow.
            result = (subject != null ? subject.hashCode() : 0);
            result = result * 37 + (action_type != null ? action_type.hashCode() : 0);
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (receiver != null ? receiver.hashCode() : 0);
            result = result * 37 + (para_user_id != null ? para_user_id.hashCode() : 0);
            result = result * 37 + (para_did != null ? para_did.hashCode() : 0);
            result = result * 37 + (service != null ? service.hashCode() : 0);
            result = result * 37 + (sound != null ? sound.hashCode() : 0);
            result = result * 37 + (ios_version != null ? ios_version.hashCode() : 0);
            result = result * 37 + (android_version != null ? android_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
