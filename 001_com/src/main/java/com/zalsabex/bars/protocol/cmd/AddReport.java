/*
 * Carries a report submission as an immutable Wire protobuf message: opaque request-id bytes in
 * field 1 and a nested ReportInfo in field 2. Callers either fill the public Builder fields and
 * call build(), or use the public constructor, which creates a throwaway Builder. Both paths end
 * in the three-argument constructor, which hands the builder to Message and stores the two values.
 * equals and hashCode look only at these two fields, and hashCode keeps its result in the
 * inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

/**
 * Immutable message; build it through Builder or the public constructor.
 */
public final class AddReport extends Message {

	private static final long serialVersionUID = 0L;

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag = 2)
	public final ReportInfo report;

	public AddReport(ByteString requestid, ReportInfo report) {
	    this(new Builder(), requestid, report);
	}

	AddReport(Builder builder, ByteString requestid, ReportInfo report) {
	    super(builder);
		this.requestid = requestid;
		this.report = report;
	}

	AddReport(Builder builder) {
	    this(builder, builder.requestid, builder.report);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof AddReport))
			return false;
		AddReport o = (AddReport) other;
		// Message's two-argument equals helper is used per field so that two null fields compare
		// equal instead of throwing.
		return equals(requestid, o.requestid) && equals(report, o.report);
	}

	@Override
	public final int hashCode() {
		// A cached 0 means not yet computed, so a message whose hash really is 0 (for example both
		// fields null) is rehashed on every call.
		int result = hashCode;
		if (result != 0)
			return result;
		result = requestid != null ? requestid.hashCode() : 0;
		result = result * 37 + (report != null ? report.hashCode() : 0);
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<AddReport> {

	  public ByteString requestid;

	  public ReportInfo report;

	  public Builder() {
	    super();
	  }

	  public Builder(AddReport message) {
	    super(message);
	    // A null source gives an empty builder with both fields left null.
	    if (message == null) {
	      return;
	    }
	    this.requestid = message.requestid;
	    this.report = message.report;
	  }

	  public final Builder requestid(ByteString requestid) {
	    this.requestid = requestid;
	    return this;
	  }

	  public final Builder report(ReportInfo report) {
	    this.report = report;
	    return this;
	  }

	  @Override
	  public final AddReport build() {
	    return new AddReport(this);
	  }
	}
}
