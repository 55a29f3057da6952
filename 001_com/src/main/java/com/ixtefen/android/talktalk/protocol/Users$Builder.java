package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class Users$Builder extends Message.Builder<Users> {
    public List<User> user;

    public Users$Builder() {
    }

    public Users$Builder(Users message) {
        super(message);
        if (message != null) {
            this.user = message.user == null ? null : new ArrayList<>(message.user);
        }
    }

    public final Users$Builder user(List<User> user) {
        this.user = checkForNulls(user);
        return this;
    }

    @Override
    public final Users build() {
        return new Users(this);
    }
}
