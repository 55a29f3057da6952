/*
 * Pages through a club's buzz list. The constructors fix the club, a page size capped at 50, an
 * optional last buzz id to continue after, and whether sticky posts are wanted; getNetworkPacket
 * writes these out with this request's id. The getters let whoever handles the reply see what was
 * asked for.
 */
package com.zalsabex.club.network.buzz;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.GetBuzzSimple$Builder;
import com.veltenex.callsignal.FramedPacket;

public class BuzzGetListRequest extends TCPNetworkRequest {
    private final int mClubId;
    /**
     * -1 marks that no last id was given, and such a value is left out of the packet; a null
     * lastBuzzId in the third constructor keeps it at -1.
     */
    private long lastBuzzId = -1;
    private final int requestNum;
    private boolean isRequestSticky = false;

    public BuzzGetListRequest(final int clubId, final int requestNum) {
        super("BuzzGetListProcessor");
        this.mClubId = clubId;
        // Values over 50 and values that are not positive both become 50: 80 gives 50, 0 gives 50,
        // and 20 stays 20.
        int requestnum = requestNum > 50 || requestNum <=0 ? 50 : requestNum; 
        this.requestNum = requestnum;
    }

    public BuzzGetListRequest(final int clubId, final int requestNum,
            final boolean isRequestSticky) {
        super("BuzzGetListProcessor");
        this.mClubId = clubId;
        int requestnum = requestNum > 50 || requestNum <=0 ? 50 : requestNum;
        this.isRequestSticky = isRequestSticky;
        this.requestNum = requestnum;
    }

    public BuzzGetListRequest(final int clubId, final Long lastBuzzId,
            final int requestNum) {
        super("BuzzGetListProcessor");
        this.mClubId = clubId;
        if (lastBuzzId != null) {
            this.lastBuzzId = lastBuzzId;
        }
        // Only the upper bound applies here: 80 gives 50, while 0 or a negative value is passed
        // through unchanged.
        int requestnum = requestNum > 50 ? 50 : requestNum;
        this.requestNum = requestnum;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        GetBuzzSimple$Builder builder = new GetBuzzSimple$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.ClubId(mClubId);
        builder.RequestNum(requestNum);
        if (lastBuzzId != -1) {
            builder.LastBuzzid(lastBuzzId);
        }
        builder.NeedStickyBuzz(isRequestSticky);

        return new FramedPacket(162,
                35, builder
                        .build().toByteArray());
    }

    public long getLastBuzzId() {
        return lastBuzzId;
    }

    public int getRequestNum() {
        return requestNum;
    }

    public boolean isStickyRequested() {
        return isRequestSticky;
    }

}
