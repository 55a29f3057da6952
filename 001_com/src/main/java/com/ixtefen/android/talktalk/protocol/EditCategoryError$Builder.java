package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class EditCategoryError$Builder extends Message.Builder<EditCategoryError> {
    public EditCategoryError$EditCategoryErrorType Error;

    public EditCategoryError$Builder() {
    }

    public EditCategoryError$Builder(EditCategoryError message) {
        super(message);
        if (message != null) {
            this.Error = message.Error;
        }
    }

    public final EditCategoryError$Builder Error(EditCategoryError$EditCategoryErrorType Error) {
        this.Error = Error;
        return this;
    }

    @Override
    public final EditCategoryError build() {
        checkRequiredFields();
        return new EditCategoryError(this);
    }
}
