/*
 * Immutable Wire protobuf message carrying two repeated int32 ID lists, a byte-string request ID
 * and a Boolean flag. Callers fill a Builder through its chained setters, build() passes the
 * builder to the package-private constructor, and equals and hashCode then compare and hash
 * exactly these four fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable protobuf message built only through Builder; fields left null were not set
 * and the DEFAULT_ constants hold the values readers fall back to.
 */
public final class LikeProfile extends Message {
	public static final List<Integer> DEFAULT_USERID = Collections
			.emptyList();
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final List<Integer> DEFAULT_DISLIKEUSERIDS = Collections
			.emptyList();
	public static final Boolean DEFAULT_FROMFLIP = Boolean.valueOf(false);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
	public final List<Integer> UserId;

	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	@ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
	public final List<Integer> DislikeUserIds;

	@ProtoField(tag = 4, type = Message.Datatype.BOOL)
	public final Boolean FromFlip;

	LikeProfile(Builder builder) {
		super(builder);
		this.UserId = immutableCopyOf(builder.UserId);
		this.RequestId = builder.RequestId;
		this.DislikeUserIds = immutableCopyOf(builder.DislikeUserIds);
		this.FromFlip = builder.FromFlip;
	}

	@Override
	public boolean equals(Object o) {
		boolean bool = false;
		if (o == this) {
			bool = true;
		} else {
			if (!(o instanceof LikeProfile)) {
				return bool;
			}
			LikeProfile other = (LikeProfile) o;
			
			// Only the four declared fields are compared, in tag order, and the first mismatch
			// returns false.
			if (!(equals(this.UserId, other.UserId)) || !(equals(
					this.RequestId, other.RequestId)) || !(equals(
					this.DislikeUserIds,
					other.DislikeUserIds)) || !(equals(
					this.FromFlip, other.FromFlip)))
				return bool;
			
			bool = true;
		}
		return bool;
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, and 0 means "not yet computed", so
		// a message whose fields all hash to 0 (for example all null) is hashed again on every
		// call.
		int i = this.hashCode;
		if (i == 0) {
			int j;
			// Lists hash by the List contract, so an empty list adds 1 where a null field adds 0.
			// Example: UserId [5] alone hashes to 31+5=36, then 36·37=1332, 1332·37=49284,
			// 49284·37=1823508.
			if (this.UserId != null)
				j = this.UserId.hashCode();
			else
				j = 0;
			i = (j * 37);
			if (this.RequestId != null)
				j = this.RequestId.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.DislikeUserIds != null)
				j = this.DislikeUserIds.hashCode();
			else
				j = 0;
			i = (i + j) * 37;
			if (this.FromFlip != null)
				j = this.FromFlip.hashCode();
			else
				j = 0;
			i += j;
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends
			Message.Builder<LikeProfile> {
		public List<Integer> UserId;
		public ByteString RequestId;
		public List<Integer> DislikeUserIds;
		public Boolean FromFlip;

		public Builder() {
		}

		public Builder(LikeProfile profile) {
			super(profile);
			if (profile == null)
				return;

			// New ArrayList copies let callers edit this builder's lists without touching the
			// source message's lists; a null list stays null.
			this.UserId = (profile.UserId == null ? null : new java.util.ArrayList<>(profile.UserId));
			this.RequestId = profile.RequestId;
			this.DislikeUserIds = (profile.DislikeUserIds == null ? null : new java.util.ArrayList<>(profile.DislikeUserIds));
			this.FromFlip = profile.FromFlip;
		}

		/**
		 * The caller's list object is stored as is, so changes made to it before build() are seen
		 * by build().
		 */
		public final Builder UserId(List<Integer> list) {
			this.UserId = list;
			return this;
		}

		public final Builder RequestId(ByteString byteString) {
			this.RequestId = byteString;
			return this;
		}

		public final Builder DislikeUserIds(List<Integer> list) {
			this.DislikeUserIds = list;
			return this;
		}

		public final Builder FromFlip(Boolean value) {
			this.FromFlip = value;
			return this;
		}

		@Override
		public final LikeProfile build() {
			return new LikeProfile(this);
		}
	}
}
