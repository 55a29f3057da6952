/*
 * AddRequest is an immutable Wire message carrying a service name, a required 64-bit request id, a
 * message text, a language code and a sid, under tags 1 to 5. Its Builder gathers the values, and
 * build() checks required fields first, so RequestId must be set or build() fails. equals compares
 * all five fields, and hashCode combines them in tag order and caches the result.
 */
package Service.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddRequest extends Message
{
  /**
   * The constructor does not apply these defaults, so unset fields stay null.
   */
  public static final Integer DEFAULT_LANGUAGE = Integer.valueOf(0);
  public static final String DEFAULT_MESSAGE = "";
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final String DEFAULT_SERVICENAME = "";
  public static final Integer DEFAULT_SID = Integer.valueOf(0);

  /**
   * A field named Message hides the Message type inside this class, so the annotations spell out
   * com.squareup.wire.Message in full to reach Datatype and Label.
   */
  @ProtoField(tag=4, type=com.squareup.wire.Message.Datatype.INT32)
  public final Integer Language;

  @ProtoField(tag=3, type=com.squareup.wire.Message.Datatype.STRING)
  public final String Message;

  /**
   * Because this field is labelled REQUIRED, checkRequiredFields in Builder.build() fails while
   * RequestId is null.
   */
  @ProtoField(label=com.squareup.wire.Message.Label.REQUIRED, tag=2, type=com.squareup.wire.Message.Datatype.INT64)
  public final Long RequestId;

  @ProtoField(tag=1, type=com.squareup.wire.Message.Datatype.STRING)
  public final String ServiceName;

  @ProtoField(tag=5, type=com.squareup.wire.Message.Datatype.INT32)
  public final Integer Sid;

  AddRequest(Builder builder)
  {
    super(builder);
    this.ServiceName = builder.ServiceName;
    this.RequestId = builder.RequestId;
    this.Message = builder.Message;
    this.Language = builder.Language;
    this.Sid = builder.Sid;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AddRequest))
      return false;
    AddRequest request = (AddRequest)other;
    return (equals(this.ServiceName, request.ServiceName)) && (equals(this.RequestId, request.RequestId)) && (equals(this.Message, request.Message)) && (equals(this.Language, request.Language)) && (equals(this.Sid, request.Sid));
  }

  @Override
  public final int hashCode()
  {
    // A cached 0 means not computed yet. For example, ServiceName null and RequestId 7L with the
    // rest null give 7, then 259, 9583 and finally 354571 after three more multiplications by 37.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.ServiceName != null ? this.ServiceName.hashCode() : 0;
      i = i * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
      i = i * 37 + (this.Message != null ? this.Message.hashCode() : 0);
      i = i * 37 + (this.Language != null ? this.Language.hashCode() : 0);
      i = i * 37 + (this.Sid != null ? this.Sid.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<AddRequest>
  {
      public Integer Language;
      public String Message;
      public Long RequestId;
      public String ServiceName;
      public Integer Sid;

      public Builder()
      {
      }

      /**
       * Seeds the builder from an existing request. With null every field stays null, and
       * RequestId must still be set before build().
       */
      public Builder(AddRequest request)
      {
        super(request);
        if (request == null)
          return;
        this.ServiceName = request.ServiceName;
        this.RequestId = request.RequestId;
        this.Message = request.Message;
        this.Language = request.Language;
        this.Sid = request.Sid;
      }

      @Override
      public final AddRequest build()
      {
        // Runs before construction, so a missing RequestId fails here instead of producing a
        // message without its required id.
        checkRequiredFields();
        return new AddRequest(this);
      }

      public final Builder Language(Integer language)
      {
        this.Language = language;
        return this;
      }

      public final Builder Message(String message)
      {
        this.Message = message;
        return this;
      }

      public final Builder RequestId(Long requestId)
      {
        this.RequestId = requestId;
        return this;
      }

      public final Builder ServiceName(String serviceName)
      {
        this.ServiceName = serviceName;
        return this;
      }

      public final Builder Sid(Integer sid)
      {
        this.Sid = sid;
        return this;
      }
  }
}
