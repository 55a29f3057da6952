/*
 * Mutable builder that gathers an error type and reason. build() checks the required fields and
 * returns an immutable ErrorInfo. The copy constructor fills the builder from an existing message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ErrorInfo$Builder extends Message.Builder<ErrorInfo>
{
  public ErrorInfo$ErrorCodeType Type;
  public String Reason;

  public ErrorInfo$Builder()
  {
  }

  public ErrorInfo$Builder(ErrorInfo info)
  {
    super(info);
    if (info == null)
      return;
    this.Type = info.Type;
    this.Reason = info.Reason;
  }

  public final ErrorInfo$Builder Type(ErrorInfo$ErrorCodeType type)
  {
    this.Type = type;
    return this;
  }

  public final ErrorInfo$Builder Reason(String reason)
  {
    this.Reason = reason;
    return this;
  }

  @Override
  public final ErrorInfo build()
  {
    // Throws while Type, the only REQUIRED field, is still null.
    checkRequiredFields();
    return new ErrorInfo(this);
  }
}
