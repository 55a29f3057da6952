/*
 * Sends a CreateBar message under command 1 that carries an existing bar id, a category and a
 * serialized BarExtraInfo holding the description and the icon and cover ids. The bar id is stored
 * boxed, but it is always set from the int constructor argument, so it is never null here.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.BarExtraInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CreateBar$Builder;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.Arrays;

public class ApplyUpdateBarRequest extends TCPBarRequest
{
    private Integer mBarId;
    private String mDescription;
    private String mIconId;
    private String mCoverId;
    private int mCategoryId;

    public ApplyUpdateBarRequest(int barId, String iconId, String coverId, int categoryId, String description)
    {
        super();
        mIconId = iconId;
        mCoverId = coverId;
        mCategoryId = categoryId;
        mDescription = description;
        mBarId = barId;
    }

    @Override
    protected Message getMessage()
    {
        CreateBar$Builder builder = new CreateBar$Builder();
        builder.requestid(getId().getValue());

        builder.barid(mBarId);
        builder.cateid(mCategoryId);
        BarExtraInfo$Builder extraInfoBuilder = new BarExtraInfo$Builder();
        extraInfoBuilder.description(mDescription);
        // The extra info holds lists, so the single icon and cover ids are each sent as a
        // one-element list; a null id (a bar without one) sends no list.
        extraInfoBuilder.iconIds(mIconId == null ? null : Arrays.asList(mIconId));
        extraInfoBuilder.coverIconIds(mCoverId == null ? null : Arrays.asList(mCoverId));
        // The extra info is serialized to bytes and attached as protoinfo, so the top-level
        // message carries only the ids and the category.
        builder.protoinfo(ByteString.of(extraInfoBuilder.build().toByteArray()));

        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {

        return 1;
    }

    @Override
    protected int getResponseCommand()
    {
        return 1;
    }

}
