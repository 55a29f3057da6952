/*
 * Holds six optional fields set by chained setters, then builds a Hoster from them. The copy
 * constructor preloads all six from an existing Hoster, so one field can be changed and the
 * message rebuilt.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class Hoster$Builder extends Message.Builder<Hoster>
{
  public Integer uid;
  public Integer room;
  public Integer channel;
  public Integer ccu;
  public Integer is_singer;
  public String region;

  public Hoster$Builder()
  {
  }

  /**
   * A null message leaves every field null, giving a Hoster in which nothing is set.
   */
  public Hoster$Builder( Hoster message )
  {
    super( message );
    if ( message == null )
      return;
    this.uid = message.uid;
    this.room = message.room;
    this.channel = message.channel;
    this.ccu = message.ccu;
    this.is_singer = message.is_singer;
    this.region = message.region;
  }

  public final Hoster$Builder uid( Integer uid )
  {
    this.uid = uid;
    return this;
  }

  public final Hoster$Builder room( Integer room )
  {
    this.room = room;
    return this;
  }

  public final Hoster$Builder channel( Integer channel )
  {
    this.channel = channel;
    return this;
  }

  public final Hoster$Builder ccu( Integer ccu )
  {
    this.ccu = ccu;
    return this;
  }

  public final Hoster$Builder is_singer( Integer is_singer )
  {
    this.is_singer = is_singer;
    return this;
  }

  public final Hoster$Builder region( String region )
  {
    this.region = region;
    return this;
  }

  // All fields are optional, so no required-field check is done here.
  @Override
  public final Hoster build()
  {
    return new Hoster( this );
  }
}
