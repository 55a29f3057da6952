package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable, not thread-safe builder; setters store references without copying.
 */
public final class LikeProfile$Builder extends
		Message.Builder<LikeProfile> {
	public List<Integer> UserId;
	public ByteString RequestId;
	public List<Integer> DislikeUserIds;
	public Boolean FromFlip;

	public LikeProfile$Builder() {
	}

	/**
	 * A null profile gives an empty builder; otherwise lists are copied so edits here leave the
	 * source message unchanged.
	 */
	public LikeProfile$Builder(LikeProfile profile) {
		super(profile);
		if (profile == null)
			return;

		this.UserId = (profile.UserId == null ? null : new java.util.ArrayList<>(profile.UserId));
		this.RequestId = profile.RequestId;
		this.DislikeUserIds = (profile.DislikeUserIds == null ? null : new java.util.ArrayList<>(profile.DislikeUserIds));
		this.FromFlip = profile.FromFlip;
	}

	public final LikeProfile$Builder UserId(List<Integer> list) {
		this.UserId = list;
		return this;
	}

	public final LikeProfile$Builder RequestId(ByteString byteString) {
		this.RequestId = byteString;
		return this;
	}

	public final LikeProfile$Builder DislikeUserIds(List<Integer> list) {
		this.DislikeUserIds = list;
		return this;
	}

	public final LikeProfile$Builder FromFlip(Boolean value) {
		this.FromFlip = value;
		return this;
	}

	@Override
	public final LikeProfile build() {
		return new LikeProfile(this);
	}
}
