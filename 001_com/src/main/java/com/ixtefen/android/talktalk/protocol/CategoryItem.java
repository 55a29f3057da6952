/*
 * Immutable protobuf message for one category entry: a required integer id and a required name. It
 * is the element type of CategoryList. Construction always passes through the private constructor.
 * equals and hashCode cover both fields, and the hash is cached after it is first computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CategoryItem extends Message {

    public static final Integer DEFAULT_CATEID = 0;
    public static final String DEFAULT_NAME = "";
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer CateId;
    /**
     * Name is required like CateId, so the builder rejects an item without one; the public
     * constructor does not enforce this.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
    public final String Name;

    private static final long serialVersionUID = 0L;

    public CategoryItem(final Integer cateId, final String name) {
        this(new CategoryItem$Builder(), cateId, name);
    }

    private CategoryItem(CategoryItem$Builder builder, final Integer cateId, final String name) {
        super(builder);
        CateId = cateId;
        Name = name;
    }

    CategoryItem(final CategoryItem$Builder builder) {
        this(builder, builder.CateId, builder.Name);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            if (!(obj instanceof CategoryItem)) {
                result = false;
            } else {
                final CategoryItem other = (CategoryItem) obj;
                result = equals(CateId, other.CateId) && equals(Name, other.Name);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Worked example: CateId 3 and Name "a" give 3*37 + "a".hashCode() = 111 + 97 = 208.
        int hash = hashCode;
        if (hash == 0) {
            hash = (CateId != null) ? CateId.hashCode() : 0;
            hash = hash * 37 + ((Name != null) ? Name.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }
}
