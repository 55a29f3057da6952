/*
 * Immutable protobuf message, built on Square's Wire runtime, that carries a create-post request:
 * an opaque request id, bar, thread and post numbers, two raw byte payloads, an optional nested
 * location and a list of mentioned user ids. Values come in through the public all-field
 * constructor or through the nested Builder, whose build() passes itself to the package-private
 * constructor. Both paths end in one private constructor that stores the fields. Equality and
 * hashing cover every field, and the hash is cached on the instance after its first nonzero
 * result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class CreatePost extends Message {

    private static final long serialVersionUID = 0;

    /**
     * These are defaults for unset fields, but no constructor here substitutes them for null. A
     * field that was never set reads as null, and a reader must fall back on these values itself.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_BARID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final ByteString DEFAULT_THREADPROTOINFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final List<Integer> DEFAULT_MENTIONEDUSERIDS = Collections.emptyList();

    /**
     * Tag numbers are the protobuf field numbers on the wire, so changing one stops data encoded
     * under the old number from being read into this field.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long postid;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString threadprotoinfo;

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString protoinfo;

    /**
     * No datatype is given because this field holds a nested LocationInfo message, encoded as its
     * own embedded record.
     */
    @ProtoField(tag = 7)
    public final LocationInfo location;

    /**
     * The label is REPEATED rather than PACKED, so each id is written as a separate tag-8 entry.
     */
    @ProtoField(tag = 8, label = Label.REPEATED, type = Datatype.INT32)
    public final List<Integer> mentionedUserIds;

    public CreatePost(ByteString requestid, Integer barid, Long threadid, Long postid, ByteString threadprotoinfo, ByteString protoinfo, LocationInfo location, List<Integer> mentionedUserIds) {
        // The new Builder only satisfies the base-class constructor, and its fields are never
        // read; every value comes from the arguments.
        this(new Builder(), requestid, barid, threadid, postid, threadprotoinfo, protoinfo, location, mentionedUserIds);
    }

    private CreatePost(Builder builder, ByteString requestid, Integer barid, Long threadid, Long postid, ByteString threadprotoinfo, ByteString protoinfo, LocationInfo location, List<Integer> mentionedUserIds) {
        super(builder);
        this.requestid = requestid;
        this.barid = barid;
        this.threadid = threadid;
        this.postid = postid;
        this.threadprotoinfo = threadprotoinfo;
        this.protoinfo = protoinfo;
        this.location = location;
        // Only the list goes through the base class's immutableCopyOf. The other fields hold
        // immutable wrapper or ByteString values and are stored as given.
        this.mentionedUserIds = immutableCopyOf(mentionedUserIds);
    }

    CreatePost(Builder builder) {
        // Called by Builder.build(), it reads the builder's current values, so later setter calls
        // on that builder do not reach this message.
        this(builder, builder.requestid, builder.barid, builder.threadid, builder.postid, builder.threadprotoinfo, builder.protoinfo, builder.location, builder.mentionedUserIds);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreatePost)) return false;
        CreatePost o = (CreatePost) other;
        // Two messages are equal only when every field matches under the base class's two-argument
        // equals helper; location is compared through LocationInfo.equals.
        return equals(requestid, o.requestid)
                && equals(barid, o.barid)
                && equals(threadid, o.threadid)
                && equals(postid, o.postid)
                && equals(threadprotoinfo, o.threadprotoinfo)
                && equals(protoinfo, o.protoinfo)
                && equals(location, o.location)
                && equals(mentionedUserIds, o.mentionedUserIds);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose fields all hash to 0 recomputes on every call.
        int result = hashCode;
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, wrapping silently on int
            // overflow. For example, requestid hash 0, barid 2 and threadid 3 give (0*37+2)*37+3 =
            // 77 before the later fields are folded in.
            result = result * 37 + (barid != null ? barid.hashCode() : 0);
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (postid != null ? postid.hashCode() : 0);
            result = result * 37 + (threadprotoinfo != null ? threadprotoinfo.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            result = result * 37 + (location != null ? location.hashCode() : 0);
            // A null list adds 1 rather than 0, which is also the hash of an empty list, so null
            // and empty contribute the same value here.
            result = result * 37 + (mentionedUserIds != null ? mentionedUserIds.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * The builder collects field values, and each setter returns it so calls can chain. build()
     * can be called more than once, and each call yields a new message.
     */
    public static final class Builder extends Message.Builder<CreatePost> {

      public ByteString requestid;

      public Integer barid;

      public Long threadid;

      public Long postid;

      public ByteString threadprotoinfo;

      public ByteString protoinfo;

      public LocationInfo location;

      public List<Integer> mentionedUserIds;

      public Builder() {
        super();
      }

      /**
       * Copies a message so it can be edited; a null message leaves every field null. The new
       * ArrayList gives the builder its own mutable list, separate from the message's.
       */
      public Builder(CreatePost message) {
        super(message);
        if (message == null) {
          return;
        }
        this.requestid = message.requestid;
        this.barid = message.barid;
        this.threadid = message.threadid;
        this.postid = message.postid;
        this.threadprotoinfo = message.threadprotoinfo;
        this.protoinfo = message.protoinfo;
        this.location = message.location;
        this.mentionedUserIds = (message.mentionedUserIds == null ? null : new java.util.ArrayList<>(message.mentionedUserIds));
      }

      public final Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
      }

      public final Builder barid(Integer barid) {
        this.barid = barid;
        return this;
      }

      public final Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
      }

      public final Builder postid(Long postid) {
        this.postid = postid;
        return this;
      }

      public final Builder threadprotoinfo(ByteString threadprotoinfo) {
        this.threadprotoinfo = threadprotoinfo;
        return this;
      }

      public final Builder protoinfo(ByteString protoinfo) {
        this.protoinfo = protoinfo;
        return this;
      }

      public final Builder location(LocationInfo location) {
        this.location = location;
        return this;
      }

      public final Builder mentionedUserIds(List<Integer> mentionedUserIds) {
        // Only this setter routes the list through checkForNulls. Assigning the public field
        // directly or copying from a message skips that call.
        this.mentionedUserIds = checkForNulls(mentionedUserIds);
        return this;
      }

      @Override
      public final CreatePost build() {
        return new CreatePost(this);
      }
    }
}
