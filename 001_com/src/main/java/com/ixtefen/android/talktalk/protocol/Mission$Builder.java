package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class Mission$Builder extends Message.Builder<Mission> {
    public Mission$DailyMission daily_missions;

    public Mission$Builder() {
    }

    public Mission$Builder(Mission message) {
        super(message);
        if (message != null) {
            this.daily_missions = message.daily_missions;
        }
    }

    public final Mission$Builder daily_missions(Mission$DailyMission daily_missions) {
        this.daily_missions = daily_missions;
        return this;
    }

    @Override
    public final Mission build() {
        return new Mission(this);
    }
}
