/*
 * Mutable builder for BoundAccounts that collects a list of OAuthRawInfo entries; build() turns it
 * into the message with no required-field check, because the message declares no required fields.
 */
package Auth.S2C;

import Auth.C2S.OAuthRawInfo;

import com.squareup.wire.Message;

import java.util.List;

public final class BoundAccounts$Builder extends Message.Builder<BoundAccounts> {
    public List<OAuthRawInfo> accounts;

    public BoundAccounts$Builder() {
    }

    public BoundAccounts$Builder(BoundAccounts message) {
        super(message);
        if (message != null) {
            // Copies into a fresh ArrayList, so edits made through this builder never reach the
            // message's own list.
            this.accounts = (message.accounts == null ? null : new java.util.ArrayList<>(message.accounts));
        }
    }

    public final BoundAccounts$Builder accounts(List<OAuthRawInfo> accounts) {
        this.accounts = accounts;
        return this;
    }

    public final BoundAccounts build() {
        return new BoundAccounts(this);
    }
}
