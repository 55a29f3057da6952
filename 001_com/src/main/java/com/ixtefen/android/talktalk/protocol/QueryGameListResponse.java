/*
 * Immutable protobuf message carrying a context string (tag 1) and a repeated list of game names
 * (tag 2). Instances come from either the public two-argument constructor or the builder, and both
 * paths end in the three-argument constructor, which stores ctx and an unmodifiable copy of the
 * list. equals and hashCode compare and hash the same two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QueryGameListResponse extends Message {

  public static final List<String> DEFAULT_GAME_LIST = Collections.emptyList();
  public static final String DEFAULT_CTX = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String ctx;
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REPEATED) public final List<String> game_list;

  public QueryGameListResponse(String ctx, List<String> game_list) {
      this(new QueryGameListResponse$Builder(), ctx, game_list);
  }

  QueryGameListResponse(QueryGameListResponse$Builder builder, String ctx, List<String> game_list) {
      super(builder);
    this.ctx = ctx;
    // immutableCopyOf stores an unmodifiable copy, so changes to the caller's list after
    // construction do not reach this message.
    this.game_list = immutableCopyOf(game_list);
  }

  QueryGameListResponse(QueryGameListResponse$Builder builder) {
      this(builder, builder.ctx, builder.game_list);
  }

  public boolean equals(Object obj) {
    boolean result = true;
    if(obj != this) {
      if(!(obj instanceof QueryGameListResponse)) {
        result = false;
      }
      else if(!this.equals(this.ctx, ((QueryGameListResponse)obj).ctx)) {
        result = false;
      }
      else if(!this.equals(this.game_list, ((QueryGameListResponse)obj).game_list)) {
        result = false;
      }
    }

    return result;
  }

  /**
   * The result is cached in the inherited hashCode field, and zero means not yet computed.
   * Example: ctx null with an empty list gives 0 * 37 + 1 = 1, and a null list also hashes as 1.
   */
  public int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      int ctxHash = this.ctx != null ? this.ctx.hashCode() : 0;
      result = this.game_list != null ? this.game_list.hashCode() : 1;
      result = ctxHash * 37 + result;
      this.hashCode = result;
    }

    return result;
  }
}
