/*
 * An immutable Wire reply that lists guardian entries for one channel and sub-channel. The builder
 * or the public constructor supplies the values, and the private constructor stores them, making a
 * read-only copy of the guardian list. Equality and the cached hash cover both ids and the whole
 * list, so two replies match only when their entries are equal and in the same order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GuardianListReply extends Message
{
  private static final long serialVersionUID               = 0L;

  public static final Integer               DEFAULT_CHANNELID    = Integer.valueOf( 0 );
  public static final Integer               DEFAULT_SUBCHANNELID = Integer.valueOf( 0 );
  /**
   * A shared empty list used as the default for the repeated field; it cannot be modified.
   */
  public static final List<GuardianListReply$GuardianInfo> DEFAULT_GUARDIAN      = Collections.emptyList();

  @ProtoField( tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED )
  public final Integer             ChannelId;

  @ProtoField( tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED )
  public final Integer             SubChannelId;

  /**
   * No datatype is given, so the element type comes from the list's declared type,
   * GuardianListReply$GuardianInfo.
   */
  @ProtoField( tag = 3, label = Message.Label.REPEATED )
  public final List<GuardianListReply$GuardianInfo> Guardian;

  public GuardianListReply( Integer channelId, Integer subChannelId, List<GuardianListReply$GuardianInfo> guardian ) {
      this(new GuardianListReply$Builder(), channelId, subChannelId, guardian);
  }

  private GuardianListReply(GuardianListReply$Builder builder,  Integer channelId, Integer subChannelId, List<GuardianListReply$GuardianInfo> guardian ) {
      super(builder);
    this.ChannelId = channelId;
    this.SubChannelId = subChannelId;
    // immutableCopyOf gives the message its own read-only list, so later changes to the caller's
    // or builder's list do not show through.
    this.Guardian = immutableCopyOf( guardian );
  }

  GuardianListReply( GuardianListReply$Builder builder )
  {
    this( builder,  builder.ChannelId, builder.SubChannelId, builder.Guardian );
  }

  @Override
  public final boolean equals( Object o )
  {
    if ( o == this )
      return true;
    if ( !( o instanceof GuardianListReply ) )
      return false;
    GuardianListReply other = ( (GuardianListReply) o );
    // List equality walks the elements in order and uses GuardianInfo.equals for each one.
    return equals( ChannelId, other.ChannelId ) && equals( SubChannelId, other.SubChannelId ) && equals( Guardian, other.Guardian );
  }

  @Override
  public final int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {
      result = ( ChannelId != null ? ChannelId.hashCode() : 0 );
      result = result * 37 + ( SubChannelId != null ? SubChannelId.hashCode() : 0 );
      // A null list adds 1 rather than 0. For example, ChannelId 1, SubChannelId 2 and an empty
      // list (whose List hash is 1) give (1*37+2)*37+1 = 1444.
      result = result * 37 + ( Guardian != null ? Guardian.hashCode() : 1 );
      hashCode = result;
    }
    return result;
  }
}
