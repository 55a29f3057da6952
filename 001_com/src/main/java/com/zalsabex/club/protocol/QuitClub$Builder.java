package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class QuitClub$Builder extends Message.Builder<QuitClub>
{
    public String RequestId;
    public Integer ClubId;
    
    public QuitClub$Builder() {
    }
    
    /**
     * A null source yields an empty builder instead of throwing.
     */
    public QuitClub$Builder(final QuitClub pQuitClub) {
        super(pQuitClub);
        if (pQuitClub == null) {
            return;
        }
        this.RequestId = pQuitClub.RequestId;
        this.ClubId = pQuitClub.ClubId;
    }
    
    /**
     * Setters return the builder for chaining. Null clears the field.
     */
    public final QuitClub$Builder RequestId(final String pRequestId) {
        this.RequestId = pRequestId;
        return this;
    }
    
    public final QuitClub$Builder ClubId(final Integer pClubId) {
        this.ClubId = pClubId;
        return this;
    }
    
    @Override
    public final QuitClub build() {
        // No required-field check is made, so unset fields stay null in the built message.
        return new QuitClub(this);
    }
}
