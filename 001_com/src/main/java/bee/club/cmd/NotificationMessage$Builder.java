/*
 * Collects notification fields one setter at a time and turns them into an immutable
 * NotificationMessage in build(), which hands this builder to the message's package-private
 * constructor. Every setter stores its argument without checks and returns the same builder, so
 * calls chain in any order and a later call overwrites an earlier one. The copy constructor seeds
 * all eleven fields from an existing message so a few can be changed and the message rebuilt.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class NotificationMessage$Builder extends Message.Builder<NotificationMessage> {

    public String subject;

    public Integer action_type;

    public Integer content_type;

    public ByteString content;

    public String receiver;

    public Integer para_user_id;

    /**
     * Held as Long because the message encodes it as a 64-bit INT64 field, unlike the other
     * numeric fields, which are INT32.
     */
    public Long para_did;

    public String service;

    public String sound;

    public Integer ios_version;

    public Integer android_version;


    public NotificationMessage$Builder() {
        super();
    }

    /**
     * With a null message the builder stays empty and every field is null; otherwise each field is
     * taken over by reference, so the content ByteString is shared with the source message, not
     * copied.
     */
    public NotificationMessage$Builder(final NotificationMessage message) {
        super(message);
        if(message != null) {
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

    public final NotificationMessage$Builder subject(final String subject) {
        this.subject = subject;
        return this;
    }

    public final NotificationMessage$Builder action_type(final Integer action_type) {
        this.action_type = action_type;
        return this;
    }

    public final NotificationMessage$Builder content_type(final Integer content_type) {
        this.content_type = content_type;
        return this;
    }

    public final NotificationMessage$Builder content(final ByteString content) {
        this.content = content;
        return this;
    }

    public final NotificationMessage$Builder receiver(final String receiver) {
        this.receiver = receiver;
        return this;
    }

    public final NotificationMessage$Builder para_user_id(final Integer para_user_id) {
        this.para_user_id = para_user_id;
        return this;
    }

    public final NotificationMessage$Builder para_did(final Long para_did) {
        this.para_did = para_did;
        return this;
    }

    public final NotificationMessage$Builder service(final String service) {
        this.service = service;
        return this;
    }
    public final NotificationMessage$Builder sound(final String sound) {
        this.sound = sound;
        return this;
    }
    public final NotificationMessage$Builder ios_version(final Integer ios_version) {
        this.ios_version = ios_version;
        return this;
    }
    public final NotificationMessage$Builder android_version(final Integer android_version) {
        this.android_version = android_version;
        return this;
    }

    /**
     * No field is required or checked here; any field never set reaches the message as null, not
     * as its DEFAULT_ constant.
     */
    @Override
    public final NotificationMessage build() {
        return new NotificationMessage(this);
    }
}
