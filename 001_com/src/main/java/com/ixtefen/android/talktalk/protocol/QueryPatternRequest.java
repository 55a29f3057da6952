/*
 * Immutable protobuf request with a required UINT32 id, an optional pattern string and an optional
 * UINT32 timestamp. The public constructor and the builder path both end in the four-argument
 * constructor, which stores the values as given, and only the builder path checks that id is
 * present. equals compares the three fields in tag order, and hashCode combines them with
 * multiplier 37.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryPatternRequest extends Message {

  public static final Integer DEFAULT_ID = Integer.valueOf(0);
  public static final String DEFAULT_PATTERN = "";
  public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED) public final Integer id;
  @ProtoField(tag = 2, type = Message.Datatype.STRING) public final String pattern;
  @ProtoField(tag = 3, type = Message.Datatype.UINT32) public final Integer timestamp;

  public QueryPatternRequest(Integer id, String pattern, Integer timestamp) {
      this(new QueryPatternRequest$Builder(), id, pattern, timestamp);
  }

  QueryPatternRequest(QueryPatternRequest$Builder builder, Integer id, String pattern, Integer timestamp) {
      super(builder);
    this.id = id;
    this.pattern = pattern;
    this.timestamp = timestamp;
  }

  QueryPatternRequest(QueryPatternRequest$Builder builder) {
      this(builder, builder.id, builder.pattern, builder.timestamp);
  }

  public boolean equals(Object obj) {
    boolean result = true;
    if(obj != this) {
      if(!(obj instanceof QueryPatternRequest)) {
        result = false;
      }
      else if(!this.equals(this.id, ((QueryPatternRequest)obj).id)) {
        result = false;
      }
      else if(!this.equals(this.pattern, ((QueryPatternRequest)obj).pattern)) {
        result = false;
      }
      else if(!this.equals(this.timestamp, ((QueryPatternRequest)obj).timestamp)) {
        result = false;
      }
    }

    return result;
  }

  public int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      int idHash = this.id != null ? this.id.hashCode() : 0;
      int patternHash = this.pattern != null ? this.pattern.hashCode() : 0;
      result = this.timestamp != null ? this.timestamp.hashCode() : 0;
      // Example: id 1 with pattern and timestamp null gives (1 * 37 + 0) * 37 + 0 = 1369. The
      // value is cached in the inherited hashCode field, and zero counts as not yet computed.
      result = (idHash * 37 + patternHash) * 37 + result;
      this.hashCode = result;
    }

    return result;
  }
}
