/*
 * Builder for the login message: callers set the access token, client type, machine id and
 * software version, plus the optional status and flags, then build() validates them and freezes
 * them into an FBLoginInfo. The copy constructor first passes the source message to the base
 * builder, then copies the six fields. Given null, it returns early and leaves a blank builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FBLoginInfo$Builder extends Message.Builder<FBLoginInfo>
{
  public String AccessToken;
  public Integer ClientType;
  public String MachineId;
  public Integer SoftwareVersion;
  public Integer Status;
  public Long Flags;

  public FBLoginInfo$Builder()
  {
  }

  public FBLoginInfo$Builder(FBLoginInfo info)
  {
    super(info);
    if (info == null)
      return;
    this.AccessToken = info.AccessToken;
    this.ClientType = info.ClientType;
    this.MachineId = info.MachineId;
    this.SoftwareVersion = info.SoftwareVersion;
    this.Status = info.Status;
    this.Flags = info.Flags;
  }

  public final FBLoginInfo$Builder AccessToken(String accessToken)
  {
    this.AccessToken = accessToken;
    return this;
  }

  public final FBLoginInfo$Builder ClientType(Integer clientType)
  {
    this.ClientType = clientType;
    return this;
  }

  public final FBLoginInfo$Builder MachineId(String machineId)
  {
    this.MachineId = machineId;
    return this;
  }

  public final FBLoginInfo$Builder SoftwareVersion(Integer softwareVersion)
  {
    this.SoftwareVersion = softwareVersion;
    return this;
  }

  public final FBLoginInfo$Builder Status(Integer status)
  {
    this.Status = status;
    return this;
  }

  public final FBLoginInfo$Builder Flags(Long flags)
  {
    this.Flags = flags;
    return this;
  }

  @Override
  public final FBLoginInfo build()
  {
    // Throws unless AccessToken, ClientType, MachineId and SoftwareVersion are all non-null;
    // Status and Flags may stay null.
    checkRequiredFields();
    return new FBLoginInfo(this);
  }
}
