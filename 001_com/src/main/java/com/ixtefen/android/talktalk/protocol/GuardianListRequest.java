/*
 * An immutable Wire request that names a channel and a sub-channel by two required UINT32 ids. A
 * request is built either through the builder, which checks that both ids are set, or through the
 * public two-argument constructor. Both paths store the values in one private constructor. equals
 * compares both ids, and hashCode caches its result in the base class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GuardianListRequest extends Message
{
  private static final long   serialVersionUID     = 0L;

  public static final Integer DEFAULT_CHANNELID    = Integer.valueOf( 0 );
  public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf( 0 );

  @ProtoField( tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED )
  public final Integer        ChannelId;

  @ProtoField( tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED )
  public final Integer        SubChannelId;

  /**
   * This path skips the required-field check, so null ids are stored as given.
   */
  public GuardianListRequest( Integer channelId, Integer subChannelId ) {
      this(new GuardianListRequest$Builder(), channelId, subChannelId);
  }

  private GuardianListRequest(GuardianListRequest$Builder builder,  Integer channelId, Integer subChannelId ) {
      super(builder);
    this.ChannelId = channelId;
    this.SubChannelId = subChannelId;
  }

  GuardianListRequest( GuardianListRequest$Builder builder )
  {
    this( builder,  builder.ChannelId, builder.SubChannelId );
  }

  @Override
  public final boolean equals( Object o )
  {
    if ( o == this )
      return true;
    if ( !( o instanceof GuardianListRequest ) )
      return false;
    GuardianListRequest other = ( (GuardianListRequest) o );
    return equals( ChannelId, other.ChannelId ) && equals( SubChannelId, other.SubChannelId );
  }

  @Override
  public final int hashCode()
  {
    int result = hashCode;
    // A cached 0 triggers recomputation, so ids that hash to 0 are hashed again on every call.
    if ( result == 0 )
    {
      // For example, ChannelId 3 and SubChannelId 4 give 3*37+4 = 115.
      result = ( ChannelId != null ? ChannelId.hashCode() : 0 );
      result = result * 37 + ( SubChannelId != null ? SubChannelId.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }
}
