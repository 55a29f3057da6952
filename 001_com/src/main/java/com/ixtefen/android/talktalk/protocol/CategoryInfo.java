/*
 * Immutable protobuf message naming a category by a required main id and a required sub id, both
 * signed 32-bit. The builder and the public constructor share one private constructor. equals
 * compares both ids, and hashCode combines them and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CategoryInfo extends Message {

    public static final Integer DEFAULT_MAINCATEID = 0;
    public static final Integer DEFAULT_SUBCATEID = 0;
    /**
     * Signed INT32, so negative ids are accepted; protobuf encodes a negative INT32 as a ten-byte
     * varint.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer MainCateId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
    public final Integer SubCateId;

    private static final long serialVersionUID = 0L;

    public CategoryInfo(final Integer mainCateId, final Integer subCateId) {
        this(new CategoryInfo$Builder(), mainCateId, subCateId);
    }

    private CategoryInfo(CategoryInfo$Builder builder, final Integer mainCateId, final Integer subCateId) {
        super(builder);
        MainCateId = mainCateId;
        SubCateId = subCateId;
    }

    CategoryInfo(final CategoryInfo$Builder builder) {
        this(builder, builder.MainCateId, builder.SubCateId);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            if (!(obj instanceof CategoryInfo)) {
                result = false;
            } else {
                final CategoryInfo other = (CategoryInfo) obj;
                result = equals(MainCateId, other.MainCateId) && equals(SubCateId, other.SubCateId);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Worked example: main id 2 and sub id 7 give 2*37+7 = 81, while swapping them gives
        // 7*37+2 = 261, so the order of the two ids matters.
        int hash = hashCode;
        if (hash == 0) {
            hash = (MainCateId != null) ? MainCateId.hashCode() : 0;
            hash = hash * 37 + ((SubCateId != null) ? SubCateId.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }
}
