/*
 * Immutable eight-field protocol-buffer record whose fields are final and tagged 1 to 8 for the
 * Wire runtime. Both constructors end in the package-private one that assigns the fields. equals
 * compares all eight values in tag order, and hashCode combines them once and caches the result in
 * the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CategoryInfo
  extends Message
{
  /**
   * Per-field defaults. No code here applies them, so unset fields remain null.
   */
  public static final String DEFAULT_NAME = "";
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CATEID = 0;
  public static final Integer DEFAULT_COUNTRY = 0;
  /**
   * Both byte fields default to the empty byte string held in ByteString.EMPTY.
   */
  public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
  public static final ByteString DEFAULT_PROTOINFO2 = ByteString.EMPTY;
  public static final Integer DEFAULT_BARCOUNT = 0;
  public static final Integer DEFAULT_UPDATETIME = 0;
  public static final Integer DEFAULT_RANK = 0;
  /**
   * Tags are the on-the-wire field numbers, so renumbering them breaks reading of data already
   * encoded with these numbers.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer cateid;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer country;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String name;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString protoinfo;
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString protoinfo2;
  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer barcount;
  @ProtoField(tag=7, type=Message.Datatype.INT32)
  public final Integer updatetime;
  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public final Integer rank;
  
  /**
   * All-values entry point that passes a fresh empty builder. Parameter order must follow the tag
   * order exactly, because five of the eight parameters are Integer and a swap would still
   * compile.
   */
  public CategoryInfo(Integer cateid, Integer country, String name, ByteString protoinfo, ByteString protoinfo2, Integer barcount, Integer updatetime, Integer rank) {
      this(new CategoryInfo$Builder(), cateid, country, name, protoinfo, protoinfo2, barcount, updatetime, rank);
  }

  CategoryInfo(CategoryInfo$Builder builder, Integer cateid, Integer country, String name, ByteString protoinfo, ByteString protoinfo2, Integer barcount, Integer updatetime, Integer rank) {
      super(builder);
    this.cateid = cateid;
    this.country = country;
    this.name = name;
    this.protoinfo = protoinfo;
    this.protoinfo2 = protoinfo2;
    this.barcount = barcount;
    this.updatetime = updatetime;
    this.rank = rank;
  }
  
  /**
   * super(builder) passes the builder's unknown fields on to the new message.
   */
  CategoryInfo(CategoryInfo$Builder builder) {
      this(builder, builder.cateid, builder.country, builder.name, builder.protoinfo, builder.protoinfo2, builder.barcount, builder.updatetime, builder.rank);
  }
  
  /**
   * Equal only when all eight field pairs match under the inherited equals helper, checked in tag
   * order and stopping at the first difference.
   */
  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof CategoryInfo))
      return false;
    o = (CategoryInfo)o;
    return (equals(this.cateid, ((CategoryInfo)o).cateid)) && (equals(this.country, ((CategoryInfo)o).country)) && (equals(this.name, ((CategoryInfo)o).name)) && (equals(this.protoinfo, ((CategoryInfo)o).protoinfo)) && (equals(this.protoinfo2, ((CategoryInfo)o).protoinfo2)) && (equals(this.barcount, ((CategoryInfo)o).barcount)) && (equals(this.updatetime, ((CategoryInfo)o).updatetime)) && (equals(this.rank, ((CategoryInfo)o).rank));
  }
  
  @Override
  public final int hashCode()
  {
    // The hash starts from cateid; for each later field it multiplies by 37 and adds that field's
    // hash, with null counting as 0. With cateid 3 and country 1, the first steps give 3 * 37 =
    // 111, then (111 + 1) * 37 = 4144. A total of 0, as when every field is null, is stored but
    // still rebuilt on each call.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      Integer k = this.cateid;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = i * 37;
      k = this.country;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      String str = this.name;
      if (str != null) {
        i = str.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      ByteString bytes = this.protoinfo;
      if (bytes != null) {
        i = bytes.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      bytes = this.protoinfo2;
      if (bytes != null) {
        i = bytes.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.barcount;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.updatetime;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.rank;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }
}
