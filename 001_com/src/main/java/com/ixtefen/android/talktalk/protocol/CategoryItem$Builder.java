/*
 * Collects an id and a display name for a CategoryItem. Setters chain, and build() refuses to
 * construct until both CateId and Name are non-null, since the message requires both.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class CategoryItem$Builder extends Message.Builder<CategoryItem> {

    public Integer CateId;
    public String Name;

    public CategoryItem$Builder() {
    }

    /**
     * Copies the id and name from an existing item. A null message leaves both unset.
     */
    public CategoryItem$Builder(final CategoryItem message) {
        super(message);
        if (message != null) {
            CateId = message.CateId;
            Name = message.Name;
        }
    }

    public final CategoryItem$Builder CateId(final Integer cateId) {
        CateId = cateId;
        return this;
    }

    public final CategoryItem$Builder Name(final String name) {
        Name = name;
        return this;
    }

    @Override
    public final CategoryItem build() {
        checkRequiredFields();
        return new CategoryItem(this);
    }
}
