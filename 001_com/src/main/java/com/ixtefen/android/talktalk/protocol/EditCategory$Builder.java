/*
 * Fluent builder for EditCategory. Setters fill CateId and Name, the copy constructor takes both
 * from an existing message, and build runs the required-field check before constructing.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class EditCategory$Builder extends Message.Builder<EditCategory> {

    public Integer CateId;
    public String Name;

    public EditCategory$Builder() {
    }

    public EditCategory$Builder(EditCategory category) {
        super(category);
        if (category != null) {
            this.CateId = category.CateId;
            this.Name = category.Name;
        }

    }

    public final EditCategory$Builder CateId(Integer cateId) {
        this.CateId = cateId;
        return this;
    }

    public final EditCategory$Builder Name(String name) {
        this.Name = name;
        return this;
    }

    /**
     * Name is the REQUIRED field checked here, and CateId may be left null.
     */
    public final EditCategory build() {
        this.checkRequiredFields();
        return new EditCategory(this);
    }
}
