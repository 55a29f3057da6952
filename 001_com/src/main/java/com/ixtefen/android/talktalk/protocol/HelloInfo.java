/*
 * An immutable Wire message that carries a client type and a version number, both required. The
 * builder checks that both are set; the public constructor stores its arguments through the same
 * private constructor without that check. equals and the cached hashCode cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HelloInfo extends Message
{
  private static final long   serialVersionUID    = 0L;

  public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf( 0 );
  public static final Integer DEFAULT_VERSION    = Integer.valueOf( 0 );

  /**
   * ClientType is a signed INT32, while Version is UINT32, so a Version above 2147483647 appears
   * negative in the Integer.
   */
  @ProtoField( tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED )
  public final Integer        ClientType;

  @ProtoField( tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED )
  public final Integer        Version;

  /**
   * A fresh empty builder is made only for the base constructor; null arguments are kept without
   * complaint.
   */
  public HelloInfo( Integer clientType, Integer version ) {
      this(new HelloInfo$Builder(), clientType, version);
  }

  private HelloInfo(HelloInfo$Builder builder,  Integer clientType, Integer version ) {
      super(builder);
    this.ClientType = clientType;
    this.Version = version;
  }

  HelloInfo( HelloInfo$Builder builder )
  {
    this( builder,  builder.ClientType, builder.Version );
  }

  @Override
  public final boolean equals( Object o )
  {
    if ( o == this )
      return true;
    if ( !( o instanceof HelloInfo ) )
      return false;
    HelloInfo other = ( (HelloInfo) o );
    return equals( ClientType, other.ClientType ) && equals( Version, other.Version );
  }

  @Override
  public final int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {
      // For example, ClientType 1 and Version 5 give 1*37+5 = 42.
      result = ( ClientType != null ? ClientType.hashCode() : 0 );
      result = result * 37 + ( Version != null ? Version.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }
}
