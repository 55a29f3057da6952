/*
 * An immutable response giving a request id, an error code, create and join limits with their used
 * counts, a member maximum and a user flag, all as Wire protobuf fields tagged 1 to 8. Every field
 * is a scalar, so the constructor copies the builder's values straight across and keeps no list
 * from it. equals and hashCode both cover all eight fields in the same order, so equal messages
 * get equal hashes.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseLimit
  extends Message
{
  /**
   * The constructor does not fill these defaults in. An unset count reads as null, so a reader
   * wanting 0 has to use these constants itself.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
  public static final Integer DEFAULT_CREATELIMIT = Integer.valueOf(0);
  public static final Integer DEFAULT_JOINLIMIT = Integer.valueOf(0);
  public static final Integer DEFAULT_CREATEUSED = Integer.valueOf(0);
  public static final Integer DEFAULT_JOINUSED = Integer.valueOf(0);
  public static final Integer DEFAULT_MEMBERMAX = Integer.valueOf(0);
  public static final Integer DEFAULT_USERFLAG = Integer.valueOf(0);
  /**
   * Tags identify fields in the encoded bytes and must stay fixed for existing data to decode the
   * same way.
   */
  @ProtoField(type=Message.Datatype.STRING, tag=1)
  public final String RequestId;
  @ProtoField(type=Message.Datatype.INT32, tag=2)
  public final Integer ErrorCode;
  @ProtoField(type=Message.Datatype.INT32, tag=3)
  public final Integer CreateLimit;
  @ProtoField(type=Message.Datatype.INT32, tag=4)
  public final Integer JoinLimit;
  @ProtoField(type=Message.Datatype.INT32, tag=5)
  public final Integer CreateUsed;
  @ProtoField(type=Message.Datatype.INT32, tag=6)
  public final Integer JoinUsed;
  @ProtoField(type=Message.Datatype.INT32, tag=7)
  public final Integer MemberMax;
  @ProtoField(type=Message.Datatype.INT32, tag=8)
  public final Integer UserFlag;
  
  ResponseLimit(ResponseLimit$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.CreateLimit = builder.CreateLimit;
    this.JoinLimit = builder.JoinLimit;
    this.CreateUsed = builder.CreateUsed;
    this.JoinUsed = builder.JoinUsed;
    this.MemberMax = builder.MemberMax;
    this.UserFlag = builder.UserFlag;
  }
  
  public final boolean equals(Object other)
  {
    boolean result = true;
    
    // Identity short-circuits to true. Because the class is final, the instanceof test below
    // admits only ResponseLimit objects.
    if (other == this) {}
    else if (!(other instanceof ResponseLimit)) {
      result = false;
    }
    else {
      ResponseLimit that = (ResponseLimit)other;
      if ((!equals(this.RequestId, that.RequestId)) || (!equals(this.ErrorCode, that.ErrorCode)) || (!equals(this.CreateLimit, that.CreateLimit)) || (!equals(this.JoinLimit, that.JoinLimit)) || (!equals(this.CreateUsed, that.CreateUsed)) || (!equals(this.JoinUsed, that.JoinUsed)) || (!equals(this.MemberMax, that.MemberMax)) || (!equals(this.UserFlag, that.UserFlag))) {
        result = false;
      }
    }
    return result;
  }
  
  public final int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0) {
      // Example with only ErrorCode set to 3 and every other field null: the sum is 3 after the
      // second term. Six more multiplications by 37 give 3 * 2565726409 = 7697179227, which wraps
      // in int to -892755365.
      hash = (((((((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37 + (this.CreateLimit != null ? this.CreateLimit.hashCode() : 0)) * 37 + (this.JoinLimit != null ? this.JoinLimit.hashCode() : 0)) * 37 + (this.CreateUsed != null ? this.CreateUsed.hashCode() : 0)) * 37 + (this.JoinUsed != null ? this.JoinUsed.hashCode() : 0)) * 37 + (this.MemberMax != null ? this.MemberMax.hashCode() : 0)) * 37 + (this.UserFlag != null ? this.UserFlag.hashCode() : 0);
      
      this.hashCode = hash;
    }
    return hash;
  }
}
