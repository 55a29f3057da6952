/*
 * Gathers the ten fields of a ChatInfo2 and passes itself to the ChatInfo2 constructor in build().
 * FromId, Message and MsgId must be set before build(), which checks them. The other seven fields,
 * including the lowercase type and flags integers, may stay null. Each setter stores its argument
 * as given and returns the builder, so calls can chain in any order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChatInfo2$Builder extends Message.Builder<ChatInfo2> {

    public Integer FromId;
    public String MetaTag;
    public ByteString Message;
    public Integer Timestamp;
    public Long MsgId;
    public String Parameter;
    public Integer type;
    public ByteString Options;
    public String SubMetaTag;
    public Integer flags;

    public ChatInfo2$Builder() {
    }

    public ChatInfo2$Builder(ChatInfo2 message) {
        super(message);
        // With a null source every field stays null, the same as with the no-argument constructor.
        if (message == null) return;
        // Fields are copied by reference. String and ByteString values are immutable, so the copy
        // and the source cannot affect each other through them.
        this.FromId = message.FromId;
        this.MetaTag = message.MetaTag;
        this.Message = message.Message;
        this.Timestamp = message.Timestamp;
        this.MsgId = message.MsgId;
        this.Parameter = message.Parameter;
        this.type = message.type;
        this.Options = message.Options;
        this.SubMetaTag = message.SubMetaTag;
        this.flags = message.flags;
    }

    public final ChatInfo2$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public final ChatInfo2$Builder MetaTag(String MetaTag) {
        this.MetaTag = MetaTag;
        return this;
    }

    public final ChatInfo2$Builder Message(ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final ChatInfo2$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final ChatInfo2$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final ChatInfo2$Builder Parameter(String Parameter) {
        this.Parameter = Parameter;
        return this;
    }

    public final ChatInfo2$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    public final ChatInfo2$Builder Options(ByteString Options) {
        this.Options = Options;
        return this;
    }

    public final ChatInfo2$Builder SubMetaTag(String SubMetaTag) {
        this.SubMetaTag = SubMetaTag;
        return this;
    }

    public final ChatInfo2$Builder flags(Integer flags) {
        this.flags = flags;
        return this;
    }

    @Override
    public final ChatInfo2 build() {
        // Throws if FromId, Message or MsgId is null, before any ChatInfo2 is created. The builder
        // is left unchanged, so it can be completed and built again.
        checkRequiredFields();
        return new ChatInfo2(this);
    }
}
