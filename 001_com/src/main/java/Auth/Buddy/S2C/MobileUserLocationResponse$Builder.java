/*
 * Mutable builder for MobileUserLocationResponse, filled by chained setters or copied from an
 * existing message, then turned into a message by build, which also enforces the required field.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class MobileUserLocationResponse$Builder extends Message.Builder<MobileUserLocationResponse> {
    public String Action;
    public List<MobileUserLocationResponse.MobileUserLocationInfo> User;
    public String RequestId;
    public ByteString Cursor;
    public List<MobileUserLocationResponse.MobileUserLocationCryptoInfo> CryptoUser;

    public MobileUserLocationResponse$Builder() {
    }

    public MobileUserLocationResponse$Builder(MobileUserLocationResponse message) {
        super(message);
        if(message != null) {
            this.Action = message.Action;
            // The new ArrayList copies let this builder's lists be edited without touching the
            // source message's lists; a null list stays null.
            this.User = (message.User == null ? null : new java.util.ArrayList<>(message.User));
            this.RequestId = message.RequestId;
            this.Cursor = message.Cursor;
            this.CryptoUser = (message.CryptoUser == null ? null : new java.util.ArrayList<>(message.CryptoUser));
        }

    }

    public final MobileUserLocationResponse$Builder Action(String Action) {
        this.Action = Action;
        return this;
    }

    /**
     * Unlike the copy constructor, the list setters keep the caller's list by reference, so later
     * changes to that list before build show up here.
     */
    public final MobileUserLocationResponse$Builder User(List<MobileUserLocationResponse.MobileUserLocationInfo> User) {
        this.User = User;
        return this;
    }

    public final MobileUserLocationResponse$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final MobileUserLocationResponse$Builder Cursor(ByteString Cursor) {
        this.Cursor = Cursor;
        return this;
    }

    public final MobileUserLocationResponse$Builder CryptoUser(List<MobileUserLocationResponse.MobileUserLocationCryptoInfo> CryptoUser) {
        this.CryptoUser = CryptoUser;
        return this;
    }

    @Override
    public final MobileUserLocationResponse build() {
        // Action is the only REQUIRED field, so Wire's required-field check throws while it is
        // still null and no message is built without it.
        this.checkRequiredFields();
        return new MobileUserLocationResponse(this);
    }
}
