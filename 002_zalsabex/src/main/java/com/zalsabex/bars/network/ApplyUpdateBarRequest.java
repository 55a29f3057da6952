/*
 * Reuses the CreateBar message to send edits to an existing bar. The bar id and category go in
 * plain fields, while description, icon and cover are serialized as BarExtraInfo bytes in
 * protoinfo. Request and response share one command code.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.Arrays;

public class ApplyUpdateBarRequest extends TCPBarRequest {

    private String mIconId;
    private String mCoverId;
    private int mCategoryId;
    private String mDescription;
    /**
     * The field is a boxed Integer, but the constructor only receives an int, so it is never null
     * here.
     */
    private Integer mBarId;

    public ApplyUpdateBarRequest(int barId, String icon, String cover, int category, String description) {
        mIconId = icon;
        mCoverId = cover;
        mCategoryId = category;
        mDescription = description;
        mBarId = barId;
    }

    @Override
    protected Message getMessage() {
        // This is the same builder as ApplyCreateBarRequest, but here barid, cateid and protoinfo
        // are set and name is not.
        CreateBar.Builder builder = new CreateBar.Builder();
        builder.requestid(getId().toByteString());
        builder.barid(mBarId);
        builder.cateid(mCategoryId);
        BarExtraInfo.Builder extraBuilder = new BarExtraInfo.Builder();
        extraBuilder.description(mDescription);
        // Each of icon and cover is wrapped as a one-element list; a null id (a bar without one)
        // sends no list.
        extraBuilder.iconIds(mIconId == null ? null : Arrays.asList(mIconId));
        extraBuilder.coverIconIds(mCoverId == null ? null : Arrays.asList(mCoverId));
        builder.protoinfo(ByteString.of(extraBuilder.build().toByteArray()));
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 1;
    }

    @Override
    protected int getResponseCommand() {
        return 1;
    }
}
