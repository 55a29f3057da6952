/*
 * Immutable protobuf message holding a version number and a repeated list of CategoryItem entries.
 * The private constructor stores the list through immutableCopyOf, so the message keeps its own
 * read-only list rather than the caller's. equals compares the lists element by element and then
 * the version, and hashCode combines both and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CategoryList extends Message {

    public static final List<CategoryItem> DEFAULT_CATEGORY = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = 0;
    /**
     * A repeated field has no REQUIRED label, so an empty list is valid and build() does not check
     * it.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<CategoryItem> Category;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
    public final Integer Version;

    private static final long serialVersionUID = 0L;

    public CategoryList(final List<CategoryItem> category, final Integer version) {
        this(new CategoryList$Builder(), category, version);
    }

    private CategoryList(CategoryList$Builder builder, final List<CategoryItem> category, final Integer version) {
        super(builder);
        Category = immutableCopyOf(category);
        Version = version;
    }

    CategoryList(final CategoryList$Builder builder) {
        this(builder, builder.Category, builder.Version);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            if (!(obj instanceof CategoryList)) {
                result = false;
            } else {
                final CategoryList other = (CategoryList) obj;
                result = equals(Category, other.Category) && equals(Version, other.Version);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            // A null list contributes 1, the hash of an empty List, so null and empty hash alike.
            // Worked example: an empty list with Version 4 gives 1*37+4 = 41.
            hash = (Category != null) ? Category.hashCode() : 1;
            hash = hash * 37 + ((Version != null) ? Version.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }
}
