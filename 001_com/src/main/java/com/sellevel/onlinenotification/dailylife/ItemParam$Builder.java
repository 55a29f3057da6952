/*
 * Fluent builder for ItemParam that holds its single item id. build throws IllegalStateException
 * through checkRequiredFields while item_id is null, and the copy constructor seeds item_id from
 * an existing message.
 */
package com.sellevel.onlinenotification.dailylife;

import com.squareup.wire.Message;

public final class ItemParam$Builder extends Message.Builder<ItemParam>
{
    
    public Long item_id;
    
    public ItemParam$Builder()
    {
    }
    
    public final ItemParam$Builder item_id(Long value)
    {
        item_id = value;
        return this;
    }
    
    @Override
    public final ItemParam build()
    {
        checkRequiredFields();
        return new ItemParam(this);
    }
    
    public ItemParam$Builder(ItemParam param)
    {
        super(param);
        if (param != null)
            item_id = param.item_id;
    }
}
