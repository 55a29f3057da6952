/*
 * An immutable Wire message with a single required string, Token. Its builder type supplies Token
 * to the package-private constructor, while the public constructor takes the string directly. Both
 * routes end in the private constructor, and equality and the cached hash depend only on Token.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HelloInfoResult extends Message
{
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN        = "";

  @ProtoField( tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED )
  public final String        Token;

  public HelloInfoResult( String token ) {
      this(new HelloInfoResult$Builder(), token);
  }

  private HelloInfoResult(HelloInfoResult$Builder builder,  String token ) {
      super(builder);
    this.Token = token;
  }

  HelloInfoResult( HelloInfoResult$Builder builder )
  {
    this( builder,  builder.Token );
  }

  @Override
  public final boolean equals( Object o )
  {
    // Returns true for the same instance, false for anything that is not a HelloInfoResult, and
    // otherwise compares the two Token values with the base helper.
    return o == this ? true : !( o instanceof HelloInfoResult ) ? false : equals( Token, ( (HelloInfoResult) o ).Token );
  }

  @Override
  public final int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {
      // A null Token hashes to 0, which is also the "not cached" marker, so it is recomputed each
      // time.
      result = ( Token != null ? Token.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }
}
