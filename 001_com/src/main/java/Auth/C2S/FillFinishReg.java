/*
 * Immutable protocol-buffer message for the Wire library, made only through its nested Builder.
 * Callers fill the builder, and build() checks that NickName, Gender and AvatarId are set before
 * handing the builder to the package-private constructor, which copies each field as is. equals
 * compares the six tagged fields. hashCode combines the same fields and stores the result in the
 * inherited hashCode field, so later calls return it without recomputing.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FillFinishReg extends Message {
	/**
	 * The constructor never copies these DEFAULT_ values in, so a field left unset on the builder
	 * stays null on the message. DEFAULT_SOFTWAREVERSION is the only non-zero one.
	 */
	public static final String DEFAULT_NICKNAME = "";
	public static final Integer DEFAULT_USERID = 0;
	public static final Integer DEFAULT_GENDER = 0;
	public static final Long DEFAULT_AVATARID = 0L;
	public static final Integer DEFAULT_BIRTHDAY = 0;
	public static final Integer DEFAULT_SOFTWAREVERSION = 10103;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;

	/**
	 * The REQUIRED label makes build() throw while NickName is null; Gender and AvatarId below are
	 * checked the same way.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
	public final String NickName;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
	public final Integer Gender;

	/**
	 * UINT64 is held in a signed Long, so wire values above Long.MAX_VALUE show up here as
	 * negative numbers.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT64)
	public final Long AvatarId;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Birthday;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer softwareVersion;

	FillFinishReg(Builder builder) {
		super(builder);
		this.UserId = builder.UserId;
		this.NickName = builder.NickName;
		this.Gender = builder.Gender;
		this.AvatarId = builder.AvatarId;
		this.Birthday = builder.Birthday;
		this.softwareVersion = builder.softwareVersion;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		// Because the class is final, instanceof admits only other FillFinishReg messages. Fields
		// are then compared with the inherited two-argument equals, which treats two nulls as
		// equal.
		if (!(other instanceof FillFinishReg))
			return false;
		FillFinishReg reg = (FillFinishReg) other;
		return (equals(this.UserId, reg.UserId))
				&& (equals(this.NickName, reg.NickName))
				&& (equals(this.Gender, reg.Gender))
				&& (equals(this.AvatarId, reg.AvatarId))
				&& (equals(this.Birthday, reg.Birthday))
				&& (equals(this.softwareVersion, reg.softwareVersion));
	}

	@Override
	public final int hashCode() {
		int i = this.hashCode;
		// Zero means nothing is cached yet, so a message whose hash works out to 0, such as one
		// with every field null, is rehashed on each call. Each field's hash is added and then
		// multiplied by 37, with null counting as 0, and int overflow wraps silently. For example,
		// setting only softwareVersion = 1 keeps i at 0 through every step and then gives 1.
		if (i == 0) {
			if (this.UserId != null)
				i = this.UserId.hashCode();
			else {
				i = 0;
			}
			i *= 37;
			if (this.NickName != null)
				i = (i + this.NickName.hashCode()) * 37;
			else
				i *= 37;
			if (this.Gender != null)
				i = (i + this.Gender.hashCode()) * 37;
			else
				i *= 37;
			if (this.AvatarId != null)
				i = (i + this.AvatarId.hashCode()) * 37;
			else
				i *= 37;
			if (this.Birthday != null)
				i = (i + this.Birthday.hashCode()) * 37;
			else
				i *= 37;
			if (this.softwareVersion != null)
				i += this.softwareVersion.hashCode();
			else {
				i += 0;
			}
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<FillFinishReg> {
		public Integer UserId;
		public String NickName;
		public Integer Gender;
		public Long AvatarId;
		public Integer Birthday;
		public Integer softwareVersion;

		public Builder() {
		}

		/**
		 * Copies every field of an existing message so it can be changed and rebuilt; a null
		 * argument leaves all fields null.
		 */
		public Builder(FillFinishReg reg) {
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

		public final Builder UserId(Integer userId) {
			this.UserId = userId;
			return this;
		}

		public final Builder NickName(String nickName) {
			this.NickName = nickName;
			return this;
		}

		public final Builder Gender(Integer gender) {
			this.Gender = gender;
			return this;
		}

		public final Builder AvatarId(Long avatarId) {
			this.AvatarId = avatarId;
			return this;
		}

		public final Builder Birthday(Integer birthday) {
			this.Birthday = birthday;
			return this;
		}

		public final Builder softwareVersion(Integer softwareVersion) {
			this.softwareVersion = softwareVersion;
			return this;
		}

		@Override
		public final FillFinishReg build() {
			// Throws if any REQUIRED field is still null, so no half-filled message is ever
			// constructed.
			checkRequiredFields();
			return new FillFinishReg(this);
		}
	}
}
