package Auth.C2S;

import com.squareup.wire.Message;

/**
 * Mutable builder whose setters return this so calls can be chained. It is not thread-safe.
 */
public final class FillFinishReg$Builder extends Message.Builder<FillFinishReg> {
	public Integer UserId;
	public String NickName;
	public Integer Gender;
	public Long AvatarId;
	public Integer Birthday;
	public Integer softwareVersion;

	public FillFinishReg$Builder() {
	}

	/**
	 * Copy constructor that starts from an existing message. A null argument gives an empty
	 * builder.
	 */
	public FillFinishReg$Builder(FillFinishReg reg) {
		super(reg);
		if (reg != null) {
			this.UserId = reg.UserId;
			this.NickName = reg.NickName;
			this.Gender = reg.Gender;
			this.AvatarId = reg.AvatarId;
			this.Birthday = reg.Birthday;
			this.softwareVersion = reg.softwareVersion;
		}
	}

	public final FillFinishReg$Builder UserId(Integer userId) {
		this.UserId = userId;
		return this;
	}

	public final FillFinishReg$Builder NickName(String nickName) {
		this.NickName = nickName;
		return this;
	}

	public final FillFinishReg$Builder Gender(Integer gender) {
		this.Gender = gender;
		return this;
	}

	public final FillFinishReg$Builder AvatarId(Long avatarId) {
		this.AvatarId = avatarId;
		return this;
	}

	public final FillFinishReg$Builder Birthday(Integer birthday) {
		this.Birthday = birthday;
		return this;
	}

	public final FillFinishReg$Builder softwareVersion(Integer softwareVersion) {
		this.softwareVersion = softwareVersion;
		return this;
	}

	@Override
	public final FillFinishReg build() {
		// Throws when NickName, Gender or AvatarId is null. Optional fields may stay null.
		checkRequiredFields();
		return new FillFinishReg(this);
	}
}
