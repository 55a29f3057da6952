/*
 * Immutable protobuf message that pairs a required error type with an optional reason string. It
 * is made either through ErrorInfo$Builder or through the public two-argument constructor, and
 * equals and hashCode compare both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Unknown, enum number 0, is the type to fall back to when the field is absent, since the
	 * field itself stays null.
	 */
	public static final ErrorInfo$ErrorCodeType DEFAULT_TYPE = ErrorInfo$ErrorCodeType.Unknown;
	public static final String DEFAULT_REASON = "";

	@ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
	public final ErrorInfo$ErrorCodeType Type;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Reason;

	public ErrorInfo(ErrorInfo$ErrorCodeType Type, String Reason) {
	    // Uses a fresh empty builder and never calls checkRequiredFields, so Type may be null
	    // here.
	    this(new ErrorInfo$Builder(), Type, Reason);
	}

	private ErrorInfo(ErrorInfo$Builder builder, ErrorInfo$ErrorCodeType Type, String Reason) {
	    super(builder);
		this.Type = Type;
		this.Reason = Reason;
	}

	ErrorInfo(ErrorInfo$Builder builder)
	{
		this( builder, builder.Type, builder.Reason);
		// super(builder) runs after the field copy so that fields unknown to this class, kept by the
		// builder, stay attached to the message.
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof ErrorInfo)) {
			return false;
		}
		ErrorInfo other = (ErrorInfo) object;
		return equals(this.Type, other.Type) && equals(this.Reason, other.Reason);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// The result is cached in the base hashCode field. A result of 0, as when both fields
			// are null, is not kept and is computed again on every call.
			result = (this.Type != null ? this.Type.hashCode() : 0) * 37
					+ (this.Reason != null ? this.Reason.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
