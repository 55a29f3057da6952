package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class EditCategoryResponse$Builder extends Message.Builder<EditCategoryResponse> {
    public CategoryItem Category;

    public EditCategoryResponse$Builder() {
    }

    public EditCategoryResponse$Builder(EditCategoryResponse message) {
        super(message);
        if (message != null) {
            this.Category = message.Category;
        }
    }

    public final EditCategoryResponse$Builder Category(CategoryItem Category) {
        this.Category = Category;
        return this;
    }

    @Override
    public final EditCategoryResponse build() {
        checkRequiredFields();
        return new EditCategoryResponse(this);
    }
}
