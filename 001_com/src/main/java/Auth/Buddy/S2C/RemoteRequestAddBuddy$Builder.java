/*
 * Collects the six fields of a RemoteRequestAddBuddy through chained setters, or seeds them from
 * an existing message, and build() then checks the required field and passes the builder to the
 * message constructor, which reads these public fields directly.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RemoteRequestAddBuddy$Builder
        extends Message.Builder<RemoteRequestAddBuddy> {
    public Integer FromId;
    public String Message;
    public String NickName;
    public Integer Type;
    public ByteString Info;
    public Integer SubType;

    public RemoteRequestAddBuddy$Builder() {
    }

    /**
     * Starts from the field references of an existing message so a caller can change only a few of
     * them; a null message leaves every field null.
     */
    public RemoteRequestAddBuddy$Builder(RemoteRequestAddBuddy message) {
        super(message);
        if (message == null) {
            return;
        }
        this.FromId = message.FromId;
        this.Message = message.Message;
        this.NickName = message.NickName;
        this.Type = message.Type;
        this.Info = message.Info;
        this.SubType = message.SubType;
    }

    public final RemoteRequestAddBuddy$Builder FromId(Integer n) {
        this.FromId = n;
        return this;
    }

    public final RemoteRequestAddBuddy$Builder Message(String string) {
        this.Message = string;
        return this;
    }

    public final RemoteRequestAddBuddy$Builder NickName(String string) {
        this.NickName = string;
        return this;
    }

    public final RemoteRequestAddBuddy$Builder Type(Integer n) {
        this.Type = n;
        return this;
    }

    public final RemoteRequestAddBuddy$Builder Info(ByteString byteString) {
        this.Info = byteString;
        return this;
    }

    public final RemoteRequestAddBuddy$Builder SubType(Integer n) {
        this.SubType = n;
        return this;
    }

    @Override
    public final RemoteRequestAddBuddy build() {
        // FromId is the only field the message labels REQUIRED, so leaving it null makes this
        // check reject the build.
        checkRequiredFields();
        return new RemoteRequestAddBuddy(this);
    }
}
