/*
 * An immutable Wire message with six optional fields: five UINT32 numbers and a region string.
 * Because nothing is required, the builder and the public constructor behave alike, and any field
 * may be null. Both paths store the values in one private constructor. equals compares all six
 * fields, and hashCode folds them with multiplier 37, caching the result in the base class's
 * hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Hoster extends Message
{
  private static final long  serialVersionUID = 0L;

  /**
   * These defaults are zero or empty, and no constructor here substitutes them for null fields.
   */
  public static final Integer DEFAULT_UID       = Integer.valueOf( 0 );
  public static final Integer DEFAULT_ROOM      = Integer.valueOf( 0 );
  public static final Integer DEFAULT_CHANNEL   = Integer.valueOf( 0 );
  public static final Integer DEFAULT_CCU       = Integer.valueOf( 0 );
  public static final Integer DEFAULT_IS_SINGER = Integer.valueOf( 0 );
  public static final String  DEFAULT_REGION    = "";

  /**
   * Each UINT32 field holds unsigned values in a signed Integer, so values above 2147483647 read
   * as negative.
   */
  @ProtoField( tag = 1, type = Message.Datatype.UINT32 )
  public final Integer         uid;

  @ProtoField( tag = 2, type = Message.Datatype.UINT32 )
  public final Integer         room;

  @ProtoField( tag = 3, type = Message.Datatype.UINT32 )
  public final Integer         channel;

  @ProtoField( tag = 4, type = Message.Datatype.UINT32 )
  public final Integer         ccu;

  @ProtoField( tag = 5, type = Message.Datatype.UINT32 )
  public final Integer         is_singer;

  @ProtoField( tag = 6, type = Message.Datatype.STRING )
  public final String         region;

  /**
   * The isSinger parameter is stored in the field is_singer; null is allowed for every argument.
   */
  public Hoster( Integer uid, Integer room, Integer channel, Integer ccu, Integer isSinger, String region ) {
      this(new Hoster$Builder(), uid, room, channel, ccu, isSinger, region);
  }

  private Hoster(Hoster$Builder builder,  Integer uid, Integer room, Integer channel, Integer ccu, Integer isSinger, String region ) {
      super(builder);
    this.uid = uid;
    this.room = room;
    this.channel = channel;
    this.ccu = ccu;
    this.is_singer = isSinger;
    this.region = region;
  }

  Hoster( Hoster$Builder builder )
  {
    this( builder,  builder.uid, builder.room, builder.channel, builder.ccu, builder.is_singer, builder.region );
  }

  @Override
  public final boolean equals( Object o )
  {
    if ( o == this )
      return true;
    if ( !( o instanceof Hoster ) )
      return false;
    Hoster other = ( (Hoster) o );
    // All six fields must match for equality, compared in the same order as they are hashed.
    return equals( uid, other.uid ) && equals( room, other.room ) && equals( channel, other.channel ) && equals( ccu, other.ccu )
        && equals( is_singer, other.is_singer ) && equals( region, other.region );
  }

  @Override
  public final int hashCode()
  {
    int result = hashCode;
    // Zero is the "not yet computed" marker, so a Hoster with every field null, whose hash is 0,
    // is rehashed on each call.
    if ( result == 0 )
    {
      // For example, uid 1 with every other field null gives 1*37^5 = 69343957.
      result = ( uid != null ? uid.hashCode() : 0 );
      result = result * 37 + ( room != null ? room.hashCode() : 0 );
      result = result * 37 + ( channel != null ? channel.hashCode() : 0 );
      result = result * 37 + ( ccu != null ? ccu.hashCode() : 0 );
      result = result * 37 + ( is_singer != null ? is_singer.hashCode() : 0 );
      result = result * 37 + ( region != null ? region.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }
}
