package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class ClubSphinx$Builder extends Message.Builder<ClubSphinx> {
    public Integer id;

    public ClubSphinx$Builder() {
    }

    public ClubSphinx$Builder(ClubSphinx message) {
        super(message);
        if (message != null) {
            this.id = message.id;
        }
    }

    public final ClubSphinx$Builder id(Integer id) {
        this.id = id;
        return this;
    }

    @Override
    public final ClubSphinx build() {
        return new ClubSphinx(this);
    }
}
