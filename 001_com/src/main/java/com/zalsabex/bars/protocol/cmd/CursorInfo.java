/*
 * Immutable Wire protobuf message holding two optional int32 values, a size and a start, built
 * from the public constructor or the nested Builder. Equality compares both values, and the hash
 * is cached once it is nonzero.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CursorInfo extends Message {

    private static final long serialVersionUID = 0;

    public static final Integer DEFAULT_SIZE = 0;
    public static final Integer DEFAULT_START = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer size;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer start;

    /**
     * The new Builder only satisfies the base-class constructor. Size and start come from the
     * arguments in that order, matching tags 1 and 2.
     */
    public CursorInfo(Integer size, Integer start) {
        this(new Builder(), size, start);
    }

    private CursorInfo(Builder builder, Integer size, Integer start) {
        super(builder);
        this.size = size;
        this.start = start;
    }

    CursorInfo(Builder builder) {
        this(builder, builder.size, builder.start);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CursorInfo)) return false;
        CursorInfo o = (CursorInfo) other;
        return equals(size, o.size)
                && equals(start, o.start);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // With size 3 and start 5 the hash is 3*37+5 = 116. When both are 0 or null the result is
        // 0, which never sticks in the cache, so it is recomputed on each call.
        if (result == 0) {
            result = size != null ? size.hashCode() : 0;
            result = result * 37 + (start != null ? start.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CursorInfo> {

      public Integer size;

      public Integer start;

      public Builder() {
        super();
      }

      /**
       * A null message yields an empty builder whose fields stay null.
       */
      public Builder(CursorInfo message) {
        super(message);
        if (message == null) {
          return;
        }
        this.size = message.size;
        this.start = message.start;
      }

      public final Builder size(Integer size) {
        this.size = size;
        return this;
      }

      public final Builder start(Integer start) {
        this.start = start;
        return this;
      }

      @Override
      public final CursorInfo build() {
        return new CursorInfo(this);
      }
    }
}
