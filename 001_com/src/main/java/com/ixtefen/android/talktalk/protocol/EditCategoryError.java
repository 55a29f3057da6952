/*
 * Wire message reporting a category-edit error through a single required enum field, Error (tag
 * 1). The static block sets DEFAULT_ERROR to the enum's one constant.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditCategoryError extends Message {

    public static final EditCategoryError$EditCategoryErrorType DEFAULT_ERROR;
    private static final long serialVersionUID = 0L;

    static {
        DEFAULT_ERROR = EditCategoryError$EditCategoryErrorType.MAX_NUM_CATEGORY_REACHED;
    }

    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
    public final EditCategoryError$EditCategoryErrorType Error;

    public EditCategoryError(EditCategoryError$EditCategoryErrorType error) {
        this(new EditCategoryError$Builder(), error);
    }

    EditCategoryError(EditCategoryError$Builder builder, EditCategoryError$EditCategoryErrorType error) {
        super(builder);
        this.Error = error;
    }

    EditCategoryError(EditCategoryError$Builder builder) {
        this(builder, builder.Error);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            return !(o instanceof EditCategoryError) ? false : this.equals(this.Error, ((EditCategoryError) o).Error);
        }
    }

    /**
     * The hash comes from the enum constant's own hashCode, which is identity-based in Java. The
     * cached value can therefore differ between JVM runs and should not be stored or sent. A null
     * Error hashes to 0, so the computation is repeated on every call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.Error != null) {
                hashCode = this.Error.hashCode();
            } else {
                hashCode = 0;
            }

            this.hashCode = hashCode;
        }

        return hashCode;
    }

}
