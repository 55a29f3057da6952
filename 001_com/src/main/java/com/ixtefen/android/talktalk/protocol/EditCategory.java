/*
 * Wire message naming a category, with an optional int32 CateId (tag 1) and a required Name (tag
 * 2). equals and hashCode both combine CateId first, then Name.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditCategory extends Message {
	public static final Integer DEFAULT_CATEID = Integer.valueOf(0);
	public static final String DEFAULT_NAME = "";
	private static final long serialVersionUID = 0L;
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer CateId;
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String Name;

	/**
	 * Unlike the builder's build, this constructor runs no required-field check, so Name may
	 * arrive null.
	 */
	public EditCategory(final Integer cateId, final String name) {
	    this(new EditCategory$Builder(), cateId, name);
	}

	private EditCategory(EditCategory$Builder builder, final Integer cateId, final String name) {
	    super(builder);
		this.CateId = cateId;
		this.Name = name;
	}

	EditCategory(final EditCategory$Builder builder) {
		this(builder, builder.CateId, builder.Name);
	}

	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		} else {
			if (!(o instanceof EditCategory)) {
				return false;
			} else {
				EditCategory category = (EditCategory) o;
				return this.equals(this.CateId, category.CateId) &&
					this.equals(this.Name, category.Name);
			}
		}
	}

	/**
	 * Computed once and cached in the inherited hashCode field, where 0 means not yet computed.
	 * Example: CateId 5 and a null Name give 5 * 37 + 0 = 185. When both fields are null the
	 * result is 0, so it is recomputed on each call.
	 */
	public final int hashCode() {
		int cachedHash = this.hashCode;
		int result = cachedHash;
		int nameHash;
		if(cachedHash == 0) {
			int cateIdHash;
			if(this.CateId != null) {
				cateIdHash = this.CateId.hashCode();
			} else {
				cateIdHash = 0;
			}

			int scaled = cateIdHash * 37;
			nameHash = 0;
			if(this.Name != null) {
				nameHash = this.Name.hashCode();
			}

			result = scaled + nameHash;
			this.hashCode = result;
		}

		return result;
	}
}
