/*
 * Gathers a main and a sub category id for a CategoryInfo. The setters chain, and build() fails
 * unless both ids have been set, since the message marks both as required.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CategoryInfo$Builder extends Message.Builder<CategoryInfo> {

    public Integer MainCateId;
    public Integer SubCateId;

    public CategoryInfo$Builder() {
    }

    /**
     * Copies both ids from an existing message. A null message leaves them unset.
     */
    public CategoryInfo$Builder(final CategoryInfo message) {
        super(message);
        if (message != null) {
            MainCateId = message.MainCateId;
            SubCateId = message.SubCateId;
        }
    }

    public final CategoryInfo$Builder MainCateId(final Integer mainCateId) {
        MainCateId = mainCateId;
        return this;
    }

    public final CategoryInfo$Builder SubCateId(final Integer subCateId) {
        SubCateId = subCateId;
        return this;
    }

    @Override
    public final CategoryInfo build() {
        checkRequiredFields();
        return new CategoryInfo(this);
    }
}
