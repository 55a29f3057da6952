/*
 * Stages a CategoryList: a list of CategoryItem entries plus a required version number. Setters
 * chain, and build() checks that Version is set before constructing; the list may be left null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class CategoryList$Builder extends Message.Builder<CategoryList> {

    public List<CategoryItem> Category;
    public Integer Version;

    public CategoryList$Builder() {
    }

    public CategoryList$Builder(final CategoryList message) {
        super(message);
        if (message != null) {
            // Copies into a new ArrayList so that later edits to the builder's list cannot reach
            // the source message.
            Category = (message.Category == null ? null : new java.util.ArrayList<>(message.Category));
            Version = message.Version;
        }
    }

    public final CategoryList$Builder Category(final List<CategoryItem> category) {
        Category = checkForNulls(category);
        return this;
    }

    public final CategoryList$Builder Version(final Integer version) {
        Version = version;
        return this;
    }

    @Override
    public final CategoryList build() {
        checkRequiredFields();
        return new CategoryList(this);
    }
}
