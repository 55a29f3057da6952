/*
 * Builder for DeleteAccountAck holding a user id and a string code; the setters return this so
 * calls chain.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class DeleteAccountAck$Builder extends Message.Builder<DeleteAccountAck> {
    public Integer userid;
    public String vcode;

    public DeleteAccountAck$Builder() {
    }

    public DeleteAccountAck$Builder(DeleteAccountAck message) {
        super(message);
        if (message != null) {
            this.userid = message.userid;
            this.vcode = message.vcode;
        }
    }

    public final DeleteAccountAck$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    public final DeleteAccountAck$Builder vcode(String vcode) {
        this.vcode = vcode;
        return this;
    }

    public final DeleteAccountAck build() {
        // userid is REQUIRED, so the build fails while it is unset; vcode may stay null.
        checkRequiredFields();
        return new DeleteAccountAck(this);
    }
}
