/*
 * Holds one immutable record of seventeen protocol-buffer fields, each final and tagged with its
 * wire number and type through @ProtoField for the Wire runtime. Instances come either from the
 * public all-values constructor or from BarInfo$Builder.build(), and both routes end in the
 * package-private constructor that assigns every field. equals compares all seventeen values in
 * tag order, and hashCode folds them into one int that it caches in the inherited hashCode field.
 * Unset fields remain null, because no code here applies the DEFAULT_ constants.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class BarInfo
  extends Message
{
  /**
   * Default values, one per field and named after it. No constructor here substitutes them, so a
   * field left unset stays null rather than taking its default.
   */
  public static final String DEFAULT_CATEGORY = "";
  public static final String DEFAULT_NAME = "";
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_BARID = 0;
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_CATEID = 0;
  public static final Integer DEFAULT_ADDTIME = 0;
  /**
   * The two byte fields default to the empty byte string held in ByteString.EMPTY rather than to null.
   */
  public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
  public static final Integer DEFAULT_COUNTRY = 0;
  public static final Integer DEFAULT_UPDATETIME = 0;
  public static final Integer DEFAULT_ACTIVETIME = 0;
  public static final Integer DEFAULT_THREADCOUNT = 0;
  public static final Integer DEFAULT_MEMBERCOUNT = 0;
  public static final Integer DEFAULT_STATTIME = 0;
  public static final Integer DEFAULT_STATUS = 0;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_PROTOINFO2 = ByteString.EMPTY;
  public static final Integer DEFAULT_CACHETIME = 0;
  /**
   * Tags 1 to 17 are the field numbers written on the wire. Changing a tag or type makes this
   * class read and write data that no longer matches messages encoded with the old numbering.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer barid;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer userid;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer cateid;
  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String category;
  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer addtime;
  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public final String name;
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString protoinfo;
  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public final Integer country;
  @ProtoField(tag=9, type=Message.Datatype.INT32)
  public final Integer updatetime;
  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public final Integer activetime;
  @ProtoField(tag=11, type=Message.Datatype.INT32)
  public final Integer threadcount;
  @ProtoField(tag=12, type=Message.Datatype.INT32)
  public final Integer membercount;
  @ProtoField(tag=13, type=Message.Datatype.INT32)
  public final Integer stattime;
  @ProtoField(tag=14, type=Message.Datatype.INT32)
  public final Integer status;
  @ProtoField(tag=15, type=Message.Datatype.INT32)
  public final Integer type;
  @ProtoField(tag=16, type=Message.Datatype.BYTES)
  public final ByteString protoinfo2;
  @ProtoField(tag=17, type=Message.Datatype.INT32)
  public final Integer cachetime;
  
  /**
   * Builds a message directly from all values in tag order. The fresh empty builder passed along
   * means the result carries no unknown fields from elsewhere.
   */
  public BarInfo(Integer barid, Integer userid, Integer cateid, String category, Integer addtime, String name, ByteString protoinfo, Integer country, Integer updatetime, Integer activetime, Integer threadcount, Integer membercount, Integer stattime, Integer status, Integer type, ByteString protoinfo2, Integer cachetime) {
      this(new BarInfo$Builder(), barid, userid, cateid, category, addtime, name, protoinfo, country, updatetime, activetime, threadcount, membercount, stattime, status, type, protoinfo2, cachetime);
  }

  /**
   * Every creation path ends here, and the values are stored as given, null included. Argument
   * order must match the parameter list exactly, because most parameters share the type Integer
   * and a swap would compile silently.
   */
  BarInfo(BarInfo$Builder builder, Integer barid, Integer userid, Integer cateid, String category, Integer addtime, String name, ByteString protoinfo, Integer country, Integer updatetime, Integer activetime, Integer threadcount, Integer membercount, Integer stattime, Integer status, Integer type, ByteString protoinfo2, Integer cachetime) {
      super(builder);
    this.barid = barid;
    this.userid = userid;
    this.cateid = cateid;
    this.category = category;
    this.addtime = addtime;
    this.name = name;
    this.protoinfo = protoinfo;
    this.country = country;
    this.updatetime = updatetime;
    this.activetime = activetime;
    this.threadcount = threadcount;
    this.membercount = membercount;
    this.stattime = stattime;
    this.status = status;
    this.type = type;
    this.protoinfo2 = protoinfo2;
    this.cachetime = cachetime;
  }
  
  /**
   * Copies the builder's fields, then super(builder) lets the base class take over any unknown fields
   * the builder carried.
   */
  BarInfo(BarInfo$Builder builder) {
      this(builder, builder.barid, builder.userid, builder.cateid, builder.category, builder.addtime, builder.name, builder.protoinfo, builder.country, builder.updatetime, builder.activetime, builder.threadcount, builder.membercount, builder.stattime, builder.status, builder.type, builder.protoinfo2, builder.cachetime);
  }
  
  /**
   * Two messages are equal only when all seventeen field pairs match through the inherited
   * two-argument equals helper. The && chain stops at the first mismatch.
   */
  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    // The instanceof test also rejects null, and it guarantees that each cast to BarInfo below
    // succeeds.
    if (!(o instanceof BarInfo))
      return false;
    o = (BarInfo)o;
    return (equals(this.barid, ((BarInfo)o).barid)) && (equals(this.userid, ((BarInfo)o).userid)) && (equals(this.cateid, ((BarInfo)o).cateid)) && (equals(this.category, ((BarInfo)o).category)) && (equals(this.addtime, ((BarInfo)o).addtime)) && (equals(this.name, ((BarInfo)o).name)) && (equals(this.protoinfo, ((BarInfo)o).protoinfo)) && (equals(this.country, ((BarInfo)o).country)) && (equals(this.updatetime, ((BarInfo)o).updatetime)) && (equals(this.activetime, ((BarInfo)o).activetime)) && (equals(this.threadcount, ((BarInfo)o).threadcount)) && (equals(this.membercount, ((BarInfo)o).membercount)) && (equals(this.stattime, ((BarInfo)o).stattime)) && (equals(this.status, ((BarInfo)o).status)) && (equals(this.type, ((BarInfo)o).type)) && (equals(this.protoinfo2, ((BarInfo)o).protoinfo2)) && (equals(this.cachetime, ((BarInfo)o).cachetime));
  }
  
  @Override
  public final int hashCode()
  {
    // A cached value of 0 means not yet computed, so the hash is built on first use and then
    // stored. A message whose fields really hash to 0, such as one with every field null, is
    // recomputed on each call.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      // Each field contributes its own hashCode, or 0 when null. The running total is multiplied
      // by 37 before the next field is added, in tag order.
      Integer k = this.barid;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      // Worked case: with barid 2 and userid 3, the first steps give j = 2 * 37 = 74, then j = (74
      // + 3) * 37 = 2849. Later fields keep this pattern, and int overflow simply wraps.
      j = i * 37;
      k = this.userid;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.cateid;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      String str = this.category;
      if (str != null) {
        i = str.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.addtime;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      str = this.name;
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
      k = this.country;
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
      k = this.activetime;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.threadcount;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.membercount;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.stattime;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.status;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      k = this.type;
      if (k != null) {
        i = k.hashCode();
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
      k = this.cachetime;
      if (k != null) {
        i = k.hashCode();
      } else {
        i = 0;
      }
      // The last field is added without a trailing multiply, and the result is cached before it is
      // returned.
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }
}
