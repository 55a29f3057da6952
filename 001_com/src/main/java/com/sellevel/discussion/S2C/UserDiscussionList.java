/*
 * Immutable Wire message listing discussions as a repeated field of nested DiscussionSimpleInfo
 * messages. Each entry holds a required 64-bit discussion id and optional 32-bit Version and
 * MemberVersion values. The outer and inner types each have a builder: the outer one needs no
 * field set, while each entry's build demands a DiscussionId. Hashes are layered: the list's hash
 * comes from List.hashCode over the entries, and each entry caches its own field-based hash.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserDiscussionList extends Message {

	/**
	 * Empty-list default for the repeated field.
	 */
	public static final List<DiscussionSimpleInfo> DEFAULT_DISCUSSION = Collections.emptyList();

	/**
	 * With REPEATED and no type, the field holds zero or more embedded entry messages.
	 */
	@ProtoField(tag = 1, label = REPEATED)
	public final List<DiscussionSimpleInfo> Discussion;

	UserDiscussionList(UserDiscussionList$Builder builder) {
		super(builder);
		// Wire's immutableCopyOf copies the builder's list, so later changes to the builder's list
		// do not reach this message.
		this.Discussion = immutableCopyOf(builder.Discussion);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UserDiscussionList)) return false;
		UserDiscussionList o = (UserDiscussionList) other;
		// The lists compare element by element through DiscussionSimpleInfo.equals, so both order
		// and length matter.
		return equals(Discussion, o.Discussion);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// The hash is cached in compact form: while the field is 0 it is computed from
		// List.hashCode. An empty list hashes to 1, and a null list would give 0 and be recomputed
		// on every call.
		return result != 0 ? result : (hashCode = Discussion != null ? Discussion.hashCode() : 0);
	}

	public static final class DiscussionSimpleInfo extends Message {

		/**
		 * Zero defaults for the entry fields; the constructor does not substitute them, so an
		 * unset optional field stays null.
		 */
		public static final Long DEFAULT_DISCUSSIONID = 0L;
		public static final Integer DEFAULT_VERSION = 0;
		public static final Integer DEFAULT_MEMBERVERSION = 0;

		/**
		 * Required 
		 */
		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long DiscussionId;

		/**
		 * Version and MemberVersion carry no label, so both are optional and may be null after
		 * build.
		 */
		@ProtoField(tag = 2, type = INT32)
		public final Integer Version;

		@ProtoField(tag = 3, type = INT32)
		public final Integer MemberVersion;

		/**
		 * Package-private, and reached through Builder.build, which checks DiscussionId first.
		 */
		DiscussionSimpleInfo(Builder builder) {
			super(builder);
			this.DiscussionId = builder.DiscussionId;
			this.Version = builder.Version;
			this.MemberVersion = builder.MemberVersion;
		}

		@Override
		public final boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof DiscussionSimpleInfo)) return false;
			DiscussionSimpleInfo o = (DiscussionSimpleInfo) other;
			// Two entries are equal only when all three boxed fields match, with null matching
			// only null.
			return equals(DiscussionId, o.DiscussionId)
					&& equals(Version, o.Version)
					&& equals(MemberVersion, o.MemberVersion);
		}

		@Override
		public final int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// For example, DiscussionId 1, Version 2 and MemberVersion 3 give (1*37+2)*37+3 =
				// 1443+3 = 1446.
				result = DiscussionId != null ? DiscussionId.hashCode() : 0;
				result = result * 37 + (Version != null ? Version.hashCode() : 0);
				result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Fluent builder for one entry; each setter overwrites its value and returns the builder
		 * for chaining.
		 */
		public static final class Builder extends Message.Builder<DiscussionSimpleInfo> {

			public Long DiscussionId;

			public Integer Version;

			public Integer MemberVersion;

			public Builder() {
			}

			/**
			 * Copies the three boxed values from an existing entry; a null entry leaves them
			 * unset.
			 */
			public Builder(DiscussionSimpleInfo message) {
				super(message);
				if (message == null) return;
				this.DiscussionId = message.DiscussionId;
				this.Version = message.Version;
				this.MemberVersion = message.MemberVersion;
			}

			/**
			 * Required 
			 */
			public final Builder DiscussionId(Long DiscussionId) {
				this.DiscussionId = DiscussionId;
				return this;
			}

			public final Builder Version(Integer Version) {
				this.Version = Version;
				return this;
			}

			public final Builder MemberVersion(Integer MemberVersion) {
				this.MemberVersion = MemberVersion;
				return this;
			}

			@Override
			public final DiscussionSimpleInfo build() {
				// Wire's required-field check throws if DiscussionId is null; Version and
				// MemberVersion may be absent.
				checkRequiredFields();
				return new DiscussionSimpleInfo(this);
			}
		}
	}
}
