/*
 * Wire message carrying one required CategoryItem message (tag 1). Its equality and hash are
 * delegated to that nested message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditCategoryResponse extends Message {

    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final CategoryItem Category;

    /**
     * No required-field check happens on this path, so Category can be null here.
     */
    public EditCategoryResponse(CategoryItem category) {
        this(new EditCategoryResponse$Builder(), category);
    }

    EditCategoryResponse(EditCategoryResponse$Builder builder, CategoryItem category) {
        super(builder);
        this.Category = category;
    }

    EditCategoryResponse(EditCategoryResponse$Builder builder) {
        this(builder, builder.Category);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            return !(o instanceof EditCategoryResponse) ? false : this.equals(this.Category, ((EditCategoryResponse) o).Category);
        }
    }

    /**
     * Caches Category's hash in the inherited hashCode field. A null Category, or one whose hash
     * is 0, leaves the cache at 0, so the computation repeats on the next call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.Category != null) {
                hashCode = this.Category.hashCode();
            } else {
                hashCode = 0;
            }

            this.hashCode = hashCode;
        }

        return hashCode;
    }

}
