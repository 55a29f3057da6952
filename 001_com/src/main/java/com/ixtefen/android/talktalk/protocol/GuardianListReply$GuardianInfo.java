/*
 * An immutable Wire message for one guardian entry: two UINT32 numbers, a required username and an
 * optional nickname, with tags 1 to 4 fixing their keys on the wire. An instance comes either from
 * the builder, which checks required fields first, or from the public four-argument constructor.
 * Both routes end in one private constructor that assigns the final fields. equals and hashCode
 * use all four fields, and the hash is cached in the base class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GuardianListReply$GuardianInfo extends Message
{
  private static final long             serialVersionUID = 0L;

  /**
   * These zero and empty-string defaults are never put in place of a null field by the
   * constructors here.
   */
  public static final Integer           DEFAULT_SILVER   = Integer.valueOf( 0 );
  public static final Integer           DEFAULT_USERID   = Integer.valueOf( 0 );
  public static final String            DEFAULT_USERNAME = "";
  public static final String            DEFAULT_NICKNAME = "";

  /**
   * UINT32 values travel in a signed Integer, so a wire value above 2147483647 reads as negative
   * in Java.
   */
  @ProtoField( tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED )
  public final Integer Silver;

  @ProtoField( tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED )
  public final Integer UserId;

  @ProtoField( tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED )
  public final String  Username;

  @ProtoField( tag = 4, type = Message.Datatype.STRING )
  public final String  Nickname;

  /**
   * An empty builder is made only to feed the base constructor. No required-field check runs on
   * this path, so a null Silver, UserId or Username is accepted.
   */
  public GuardianListReply$GuardianInfo( Integer silver, Integer userId, String userName, String nickName ) {
      this(new GuardianListReply$GuardianInfo$Builder(), silver, userId, userName, nickName);
  }

  private GuardianListReply$GuardianInfo(GuardianListReply$GuardianInfo$Builder builder,  Integer silver, Integer userId, String userName, String nickName ) {
      super(builder);
    this.Silver = silver;
    this.UserId = userId;
    this.Username = userName;
    this.Nickname = nickName;
  }

  GuardianListReply$GuardianInfo( GuardianListReply$GuardianInfo$Builder builder )
  {
    this( builder,  builder.Silver, builder.UserId, builder.Username, builder.Nickname );
  }

  @Override
  public final boolean equals( Object o )
  {
    if ( o == this )
      return true;
    if ( !( o instanceof GuardianListReply$GuardianInfo ) )
      return false;
    GuardianListReply$GuardianInfo other = ( (GuardianListReply$GuardianInfo) o );
    // Fields are compared one by one with the base class's two-argument equals helper, in
    // declaration order.
    return equals( Silver, other.Silver ) && equals( UserId, other.UserId ) && equals( Username, other.Username ) && equals( Nickname, other.Nickname );
  }

  @Override
  public final int hashCode()
  {
    int result = hashCode;
    // A cached 0 means "not yet computed", so an entry whose fields hash to 0 is recomputed on
    // every call.
    if ( result == 0 )
    {
      // For example, Silver 1, UserId 2 and both strings null give ((1*37+2)*37+0)*37+0 = 53391.
      result = ( ( ( Silver != null ? Silver.hashCode() : 0 ) * 37 + ( UserId != null ? UserId.hashCode() : 0 ) ) * 37 + ( Username != null ? Username
          .hashCode() : 0 ) ) * 37 + ( Nickname != null ? Nickname.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }
}
