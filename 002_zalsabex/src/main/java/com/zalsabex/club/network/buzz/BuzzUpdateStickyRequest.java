/*
 * Pins or unpins one buzz post in a club. It sends the buzz and club ids and this request's
 * decimal id, along with an operation type derived from the sticky flag.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateStickyClubBuzz$Builder;
import com.veltenex.callsignal.FramedPacket;

public class BuzzUpdateStickyRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final long mBuzzId;
    private final boolean mIsSticky;

    public BuzzUpdateStickyRequest(int clubId, long buzzId, boolean isSticky) {
        super("BuzzStickyUpdateProcessor");
        this.mClubId = clubId;
        this.mBuzzId = buzzId;
        this.mIsSticky = isSticky;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        UpdateStickyClubBuzz$Builder builder = new UpdateStickyClubBuzz$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.Buzzid(mBuzzId);
        builder.Clubid(mClubId);
        // true maps to 0 and false to 1, so the encoded value runs opposite to the flag.
        builder.OpType(mIsSticky ? 0 : 1);
        return new FramedPacket(162,
                46, builder
                        .build().toByteArray());
    }

}
