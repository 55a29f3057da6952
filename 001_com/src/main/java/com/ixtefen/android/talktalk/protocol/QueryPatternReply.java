/*
 * Immutable protobuf reply with a required id and a required boolean result, a repeated list of
 * ids, and an optional pattern and timestamp. The builder path validates required fields before it
 * reaches the private full constructor. The public five-argument constructor reaches that
 * constructor directly with an empty builder, so it skips that check. equals and hashCode cover
 * all five fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QueryPatternReply extends Message {

  public static final Integer DEFAULT_ID = Integer.valueOf(0);
  public static final Boolean DEFAULT_RES = Boolean.valueOf(false);
  public static final List<Integer> DEFAULT_ID_LIST = Collections.emptyList();
  public static final String DEFAULT_PATTERN = "";
  public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  /**
   * UINT32 fields are held as signed Integer values. The DEFAULT_ constants are plain defaults,
   * and these constructors do not substitute them for null.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED) public final Integer id;
  @ProtoField(tag = 2, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED) public final Boolean res;
  @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REPEATED) public final List<Integer> id_list;
  @ProtoField(tag = 4, type = Message.Datatype.STRING) public final String pattern;
  @ProtoField(tag = 5, type = Message.Datatype.UINT32) public final Integer timestamp;

  public QueryPatternReply(Integer id, Boolean res, List<Integer> id_list, String pattern, Integer timestamp) {
      this(new QueryPatternReply$Builder(), id, res, id_list, pattern, timestamp);
  }

  private QueryPatternReply(QueryPatternReply$Builder builder, Integer id, Boolean res, List<Integer> id_list, String pattern, Integer timestamp) {
      super(builder);
    this.id = id;
    this.res = res;
    this.id_list = immutableCopyOf(id_list);
    this.pattern = pattern;
    this.timestamp = timestamp;
  }

  QueryPatternReply(QueryPatternReply$Builder builder) {
    this(builder, builder.id, builder.res, builder.id_list, builder.pattern, builder.timestamp);
  }

  /**
   * Fields are compared in tag order, and the chain stops at the first mismatch. An object of any
   * other class is never equal.
   */
  public boolean equals(Object obj) {
    boolean result = true;
    if(obj != this) {
      if(!(obj instanceof QueryPatternReply)) {
        result = false;
      }
      else if(!this.equals(this.id, ((QueryPatternReply)obj).id)) {
        result = false;
      }
      else if(!this.equals(this.res, ((QueryPatternReply)obj).res)) {
        result = false;
      }
      else if(!this.equals(this.id_list, ((QueryPatternReply)obj).id_list)) {
        result = false;
      }
      else if(!this.equals(this.pattern, ((QueryPatternReply)obj).pattern)) {
        result = false;
      }
      else if(!this.equals(this.timestamp, ((QueryPatternReply)obj).timestamp)) {
        result = false;
      }
    }

    return result;
  }

  /**
   * The value is cached in the inherited hashCode field. A computed value of zero is recomputed on
   * every call.
   */
  public int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      int first = this.id != null ? this.id.hashCode() : 0;
      int partial = this.res != null ? this.res.hashCode() : 0;
      result = this.id_list != null ? this.id_list.hashCode() : 1;
      // partial folds id, res and id_list together with multiplier 37, and pattern and timestamp
      // are then folded on top. Example: id 2 with every other field null gives partial (2 * 37 +
      // 0) * 37 + 1 = 2739 and a result of 2739 * 37 * 37 = 3749691. Larger values wrap around in
      // int arithmetic.
      partial = (first * 37 + partial) * 37 + result;
      first = this.pattern != null ? this.pattern.hashCode() : 0;
      result = this.timestamp != null ? this.timestamp.hashCode() : 0;
      result = (partial * 37 + first) * 37 + result;
      this.hashCode = result;
    }

    return result;
  }
}
