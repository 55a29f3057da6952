/*
 * Mutable builder for RawClubShareInfo whose fields and setters keep the capitalised names ClubId,
 * IconId, Name and Detail. build() checks the required fields, then constructs the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawClubShareInfo$Builder extends Message.Builder<RawClubShareInfo> {
    public Integer ClubId;
    public String Detail;
    public Long IconId;
    public String Name;

    public RawClubShareInfo$Builder() {
    }

    /**
     * A null message leaves all four fields null; otherwise the values are taken over as is.
     */
    public RawClubShareInfo$Builder(RawClubShareInfo message) {
        super(message);
        if (message != null) {
            this.ClubId = message.ClubId;
            this.IconId = message.IconId;
            this.Name = message.Name;
            this.Detail = message.Detail;
        }
    }

    public final RawClubShareInfo$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final RawClubShareInfo$Builder IconId(Long IconId) {
        this.IconId = IconId;
        return this;
    }

    public final RawClubShareInfo$Builder Name(String Name) {
        this.Name = Name;
        return this;
    }

    public final RawClubShareInfo$Builder Detail(String Detail) {
        this.Detail = Detail;
        return this;
    }

    public final RawClubShareInfo build() {
        // ClubId is the only REQUIRED field of RawClubShareInfo, and this check is where it is
        // enforced before the unchecked constructor runs.
        checkRequiredFields();
        return new RawClubShareInfo(this);
    }
}
