/*
 * Collects the seven fields of a RequestUserInfoResult through chained setters, or by seeding from
 * an existing message. build() checks that UserId, the only required field, is set before passing
 * the builder to the message constructor. UserInfo and UserInfo2 are nested messages, and
 * BindAccounts holds BoundAccount entries.
 */
package Auth.Buddy.S2C;

import AccountBinding.BoundAccount;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestUserInfoResult$Builder
        extends Message.Builder<RequestUserInfoResult> {
    public Integer UserId;
    public ByteString Signature;
    public UserInfo UserInfo;
    public Integer RequestId;
    public String UniqueId;
    public List<BoundAccount> BindAccounts;
    public UserInfo2 UserInfo2;

    public RequestUserInfoResult$Builder() {
    }

    public RequestUserInfoResult$Builder(RequestUserInfoResult message) {
        super(message);
        if (message == null) {
            return;
        }
        this.UserId = message.UserId;
        this.Signature = message.Signature;
        this.UserInfo = message.UserInfo;
        this.RequestId = message.RequestId;
        this.UniqueId = message.UniqueId;
        // Only the list is copied, into a new ArrayList, so edits to this builder's accounts leave
        // the source message alone. Signature, UserInfo and UserInfo2 remain shared references.
        this.BindAccounts = (message.BindAccounts == null ? null : new java.util.ArrayList<>(message.BindAccounts));
        this.UserInfo2 = message.UserInfo2;
    }

    public final RequestUserInfoResult$Builder UserId(Integer n) {
        this.UserId = n;
        return this;
    }

    public final RequestUserInfoResult$Builder Signature(ByteString byteString) {
        this.Signature = byteString;
        return this;
    }

    public final RequestUserInfoResult$Builder UserInfo(UserInfo userInfo) {
        this.UserInfo = userInfo;
        return this;
    }

    public final RequestUserInfoResult$Builder RequestId(Integer n) {
        this.RequestId = n;
        return this;
    }

    public final RequestUserInfoResult$Builder UniqueId(String string) {
        this.UniqueId = string;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this builder until build() runs.
     */
    public final RequestUserInfoResult$Builder BindAccounts(List<BoundAccount> list) {
        this.BindAccounts = list;
        return this;
    }

    public final RequestUserInfoResult$Builder UserInfo2(UserInfo2 userInfo2) {
        this.UserInfo2 = userInfo2;
        return this;
    }

    @Override
    public final RequestUserInfoResult build() {
        checkRequiredFields();
        return new RequestUserInfoResult(this);
    }
}
