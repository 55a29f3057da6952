package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class UserGiftQuantityTab$Builder extends Message.Builder<UserGiftQuantityTab> {
    public List<GiftQuantity> Gifts;

    public UserGiftQuantityTab$Builder() {
    }

    public UserGiftQuantityTab$Builder(UserGiftQuantityTab message) {
        super(message);
        if (message != null) {
            this.Gifts = message.Gifts == null ? null : new ArrayList<>(message.Gifts);
        }
    }

    public final UserGiftQuantityTab$Builder Gifts(List<GiftQuantity> Gifts) {
        this.Gifts = checkForNulls(Gifts);
        return this;
    }

    @Override
    public final UserGiftQuantityTab build() {
        return new UserGiftQuantityTab(this);
    }
}
