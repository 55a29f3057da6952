/*
 * Immutable protobuf message with two optional string fields under tags 1 and 2, read and written
 * by the Wire library through the ProtoField annotations. Instances come only from the nested
 * Builder, whose public fields the private constructor reads once; equality and the cached hash
 * use both fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CategoryExtraInfo extends Message {

	/**
	 * The constructor does not substitute these defaults, so a field never set on the builder
	 * stays null in the built message.
	 */
	public static final String DEFAULT_ICONID = "";
	public static final String DEFAULT_DESCRIPTION = "";

	@ProtoField(tag=1, type=Message.Datatype.STRING)
	public final String iconId;

	@ProtoField(tag=2, type=Message.Datatype.STRING)
	public final String description;

	private CategoryExtraInfo(Builder builder) {
		super(builder);
		this.iconId = builder.iconId;
		this.description = builder.description;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CategoryExtraInfo)) return false;
		CategoryExtraInfo o2 = (CategoryExtraInfo) o;
		return equals(iconId, o2.iconId)
				&& equals(description, o2.description);
	}

	@Override
	public final int hashCode() {
		int hashCode = this.hashCode;
		// Zero marks the cache as empty, so a message whose hash works out to 0, as when both
		// fields are null (0*37+0 = 0), recomputes it on every call.
		if (hashCode == 0) {
			hashCode = (iconId != null ? iconId.hashCode() : 0);
			hashCode = hashCode * 37 + (description != null ? description.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<CategoryExtraInfo> {

		public String iconId;
		public String description;

		public Builder() {
		}

		public Builder(CategoryExtraInfo message) {
			super(message);
			if (message != null) {
				this.iconId = message.iconId;
				this.description = message.description;
			}
		}

		public final Builder iconId(String iconId) {
			this.iconId = iconId;
			return this;
		}

		public final Builder description(String description) {
			this.description = description;
			return this;
		}

		@Override
		public final CategoryExtraInfo build() {
			return new CategoryExtraInfo(this);
		}
	}

}
