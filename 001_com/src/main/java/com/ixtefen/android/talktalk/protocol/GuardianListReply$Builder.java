/*
 * Gathers a channel id, a sub-channel id and a list of guardian entries in public mutable fields,
 * then hands itself to the package-private GuardianListReply constructor, which reads those
 * fields. Each setter returns the builder, so calls can be chained before build(). The copy
 * constructor fills a builder from an existing reply so that a changed copy can be built.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GuardianListReply$Builder extends Message.Builder<GuardianListReply>
{
  public Integer             ChannelId;
  public Integer             SubChannelId;
  public List<GuardianListReply$GuardianInfo> Guardian;

  public GuardianListReply$Builder()
  {
  }

  public GuardianListReply$Builder( GuardianListReply message )
  {
    super( message );
    if ( message == null )
      return;
    this.ChannelId = message.ChannelId;
    this.SubChannelId = message.SubChannelId;
    // A fresh ArrayList is made so that edits through the builder cannot reach the source
    // message's list; a null list stays null.
    this.Guardian = (message.Guardian == null ? null : new java.util.ArrayList<>(message.Guardian));
  }

  public final GuardianListReply$Builder ChannelId( Integer ChannelId )
  {
    this.ChannelId = ChannelId;
    return this;
  }

  public final GuardianListReply$Builder SubChannelId( Integer SubChannelId )
  {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final GuardianListReply$Builder Guardian( List<GuardianListReply$GuardianInfo> Guardian )
  {
    // The Wire helper checkForNulls rejects a list that holds a null element, so a bad entry fails
    // here rather than later during encoding.
    this.Guardian = checkForNulls( Guardian );
    return this;
  }

  @Override
  public final GuardianListReply build()
  {
    // checkRequiredFields fails while ChannelId or SubChannelId is still null; Guardian is a
    // repeated field, so leaving it unset does not stop the build.
    checkRequiredFields();
    return new GuardianListReply( this );
  }
}
