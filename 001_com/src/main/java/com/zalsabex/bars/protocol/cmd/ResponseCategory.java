/*
 * Immutable Wire protobuf message that holds a request id, a version number, a repeated list of
 * CategoryInfo entries and an error code. Values come in through the public constructor, or by
 * filling a Builder and calling build(). build() hands the builder to a package-private
 * constructor, which forwards the builder's fields to the private one that stores them. Messages
 * compare field by field and cache their hash.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseCategory extends Message
{
  /**
   * No constructor applies these defaults, so a field given as null stays null in the message.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = 0;
  public static final List<CategoryInfo> DEFAULT_INFOS = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers, not field names, identify fields in the encoded form, so renumbering one breaks
   * decoding against peers that still use the old tag.
   */
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag=3, label=Message.Label.REPEATED)
  public final List<CategoryInfo> infos;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  /**
   * Passes a fresh, empty Builder to the superclass constructor; every field value comes from the
   * arguments.
   */
  public ResponseCategory(ByteString requestId, Integer categoryVersion, List<CategoryInfo> infoList, Integer errorCode) {
      this(new Builder(), requestId, categoryVersion, infoList, errorCode);
  }

  private ResponseCategory(Builder builder, ByteString requestId, Integer categoryVersion, List<CategoryInfo> infoList, Integer errorCode) {
      super(builder);
    this.requestid = requestId;
    this.version = categoryVersion;
    // Only the list goes through immutableCopyOf; the other three fields keep the references the
    // caller passed.
    this.infos = immutableCopyOf(infoList);
    this.error = errorCode;
  }

  ResponseCategory(Builder source)
  {
    this(source, source.requestid, source.version, source.infos, source.error);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    // Because the class is final, instanceof admits only ResponseCategory. The fields are then
    // compared in tag order, and the chain stops at the first mismatch.
    if (other == this)
      bool = true;
    else if (!(other instanceof ResponseCategory))
      bool = false;
    else {
      ResponseCategory that = (ResponseCategory)other;
      bool = equals(this.requestid, that.requestid);
      if (bool) {
        bool = equals(this.version, that.version);
        if (bool) {
          bool = equals(this.infos, that.infos);
          if (bool)
            bool = equals(this.error, that.error);
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // Zero marks the hash as not yet computed, so a message whose real hash is zero recomputes it
    // on each call. Example: requestid null, version 2, infos null, error 0 gives j = 0, k = (2 +
    // 0) * 37 = 74, i = (1 + 74) * 37 + 0 = 2775.
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      int k = ((this.version != null ? this.version.hashCode() : 0) + j) * 37;
      i = ((this.infos != null ? this.infos.hashCode() : 1) + k) * 37 + (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ResponseCategory>
  {
    public ByteString requestid;
    public Integer version;
    public List<CategoryInfo> infos;
    public Integer error;

    public Builder()
    {
    }

    public Builder(ResponseCategory message)
    {
      super(message);
      // A null message leaves every builder field null instead of failing.
      if (message != null)
      {
        this.requestid = message.requestid;
        this.version = message.version;
        this.infos = ResponseCategory.copyOf(message.infos);
        this.error = message.error;
      }
    }

    public final Builder error(Integer errorCode)
    {
      this.error = errorCode;
      return this;
    }

    public final Builder infos(List<CategoryInfo> infoList)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.infos = checkForNulls(infoList);
      return this;
    }

    public final Builder requestid(ByteString requestId)
    {
      this.requestid = requestId;
      return this;
    }

    public final Builder version(Integer categoryVersion)
    {
      this.version = categoryVersion;
      return this;
    }

    @Override
    public final ResponseCategory build()
    {
      return new ResponseCategory(this);
    }
  }
}
