/*
 * Immutable Wire protobuf message with one required int64 item id at tag 1, created only through
 * ItemParam$Builder. Two instances are equal when their item ids are equal or both null.
 */
package com.sellevel.onlinenotification.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class ItemParam extends Message {
    
    public static final Long DEFAULT_ITEM_ID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long item_id;
    
    ItemParam(ItemParam$Builder builder) {
        super(builder);
        this.item_id = builder.item_id;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ItemParam))
            return false;
        ItemParam other = (ItemParam) obj;
        return equals(item_id, other.item_id);
    }
    
    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int j;
            if (item_id != null)
                j = item_id.hashCode();
            else
                j = 0;
            // The hash is just the id's hash, cached in the inherited field. For example, item_id
            // 5 hashes to 5, while a null id gives 0 and is recomputed on each call.
            hashCode = i = j;
        }
        return i;
    }
}
