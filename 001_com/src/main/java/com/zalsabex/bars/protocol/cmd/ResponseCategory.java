package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

/**
 * Immutable response carrying a request id, a category version, the category list and an error
 * code; built through Builder or the public constructor.
 */
public final class ResponseCategory extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = 0;
  public static final List<CategoryInfo> DEFAULT_INFOS = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag=3, label=Message.Label.REPEATED)
  public final List<CategoryInfo> infos;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  public ResponseCategory(ByteString paramByteString, Integer paramInteger1, List<CategoryInfo> paramList, Integer paramInteger2) {
      this(new Builder(), paramByteString, paramInteger1, paramList, paramInteger2);
  }

  private ResponseCategory(Builder builder, ByteString paramByteString, Integer paramInteger1, List<CategoryInfo> paramList, Integer paramInteger2) {
      super(builder);
    this.requestid = paramByteString;
    this.version = paramInteger1;
    // The stored list is a copy, so later changes to the caller's list do not reach this message.
    this.infos = immutableCopyOf(paramList);
    this.error = paramInteger2;
  }

  ResponseCategory(Builder paramBuilder)
  {
    this(paramBuilder, paramBuilder.requestid, paramBuilder.version, paramBuilder.infos, paramBuilder.error);
    // Ties the builder to the message after all fields are set, so its data rides along with the
    // declared fields.
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool;
    if (paramObject == this)
      bool = true;
    else if (!(paramObject instanceof ResponseCategory))
      bool = false;
    else {
      ResponseCategory localResponseCategory = (ResponseCategory)paramObject;
      // Fields are compared in tag order and the chain stops at the first mismatch.
      bool = equals(this.requestid, localResponseCategory.requestid);
      if (bool) {
        bool = equals(this.version, localResponseCategory.version);
        if (bool) {
          bool = equals(this.infos, localResponseCategory.infos);
          if (bool)
            bool = equals(this.error, localResponseCategory.error);
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    // Zero means not yet computed; a result that is itself zero is recomputed on each call, which
    // only costs time.
    int i = this.hashCode;
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      int k = ((this.version != null ? this.version.hashCode() : 0) + j) * 37;
      // A null list contributes 1 rather than 0, so a null list and an empty list, whose hash is
      // 1, give the same hash.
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

    public Builder(ResponseCategory paramResponseCategory)
    {
      super(paramResponseCategory);
      if (paramResponseCategory != null)
      {
        this.requestid = paramResponseCategory.requestid;
        this.version = paramResponseCategory.version;
        // Copies the list so edits through this builder leave the source message's list unchanged.
        this.infos = ResponseCategory.copyOf(paramResponseCategory.infos);
        this.error = paramResponseCategory.error;
      }
    }

    public final Builder error(Integer paramInteger)
    {
      this.error = paramInteger;
      return this;
    }

    public final Builder infos(List<CategoryInfo> paramList)
    {
      // Rejects a list holding null elements here rather than at encode time.
      this.infos = checkForNulls(paramList);
      return this;
    }

    public final Builder requestid(ByteString paramByteString)
    {
      this.requestid = paramByteString;
      return this;
    }

    public final Builder version(Integer paramInteger)
    {
      this.version = paramInteger;
      return this;
    }

    @Override
    public final ResponseCategory build()
    {
      return new ResponseCategory(this);
    }
  }
}
