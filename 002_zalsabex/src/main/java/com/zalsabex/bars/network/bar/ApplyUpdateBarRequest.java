/*
 * Sends changes to an existing bar inside a CreateBar message that has the bar id set: the
 * category id goes in directly, while the description and one icon id and one cover id are nested
 * in a serialized BarExtraInfo placed in protoinfo. The parameters are logged before the packet is
 * built, and the reply arrives as "apply_update_bar_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ErrorLogger;
import com.squareup.wire.ByteString;

import java.util.Arrays;

public class ApplyUpdateBarRequest extends TCPBarNetworkRequest 
{
    private String mIconId;
    private String mDescription;
    private String mCoverId;
    /**
     * Boxed Integer, but it is only ever assigned from an int parameter, so it is never null here.
     */
    private Integer mBarId;
    private int mCategoryId;
    
    public ApplyUpdateBarRequest(int barId, String iconId, String coverId, int categoryId, String description, MainThreadSubscriber subscriber) 
    {
        super(subscriber);
        
        mIconId = iconId;
        mCoverId = coverId;
        mCategoryId = categoryId;
        mDescription = description;
        mBarId = barId;
    }

    @Override
    protected FramedPacket getNetworkPacket() 
    {
        CreateBar.Builder builder = new CreateBar.Builder();
        builder.requestid(getId().toByteString());
        builder.barid(mBarId);
        builder.cateid(mCategoryId);
        
        BarExtraInfo.Builder barInfo = new BarExtraInfo.Builder();
        barInfo.description(mDescription);
        // Arrays.asList wraps each single id as a one-element list; a null id gives a list holding
        // null, not an empty list.
        barInfo.iconIds(Arrays.asList(mIconId));
        barInfo.coverIconIds(Arrays.asList(mCoverId));

        ErrorLogger.log("barId=" + mBarId + ", cateId=" + mCategoryId + ", iconId=" + mIconId + ", desc=" + mDescription);
        
        builder.protoinfo(ByteString.of(barInfo.build().toByteArray()));
        return new FramedPacket(163, 1, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "apply_update_bar_received";
    }
  
}
