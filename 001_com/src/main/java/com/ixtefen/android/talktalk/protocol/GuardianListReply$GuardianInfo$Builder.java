/*
 * Holds the four fields of one guardian entry while they are set in any order by chained setters.
 * build() checks them and passes the builder to the package-private GuardianListReply$GuardianInfo
 * constructor. The copy constructor starts from an existing entry so that one field can be
 * changed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class GuardianListReply$GuardianInfo$Builder extends Message.Builder<GuardianListReply$GuardianInfo>
{
  public Integer Silver;
  public Integer UserId;
  public String  Username;
  public String  Nickname;

  public GuardianListReply$GuardianInfo$Builder()
  {
  }

  public GuardianListReply$GuardianInfo$Builder( GuardianListReply$GuardianInfo message )
  {
    super( message );
    if ( message == null )
      return;
    this.Silver = message.Silver;
    this.UserId = message.UserId;
    this.Username = message.Username;
    this.Nickname = message.Nickname;
  }

  public final GuardianListReply$GuardianInfo$Builder Silver( Integer Silver )
  {
    this.Silver = Silver;
    return this;
  }

  public final GuardianListReply$GuardianInfo$Builder UserId( Integer UserId )
  {
    this.UserId = UserId;
    return this;
  }

  public final GuardianListReply$GuardianInfo$Builder Username( String Username )
  {
    this.Username = Username;
    return this;
  }

  public final GuardianListReply$GuardianInfo$Builder Nickname( String Nickname )
  {
    this.Nickname = Nickname;
    return this;
  }

  @Override
  public final GuardianListReply$GuardianInfo build()
  {
    // Silver, UserId and Username are required and must be non-null here; Nickname is optional and
    // may stay null.
    checkRequiredFields();
    return new GuardianListReply$GuardianInfo( this );
  }
}
