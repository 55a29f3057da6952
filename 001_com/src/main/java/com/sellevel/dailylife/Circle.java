/*
 * Immutable circle message with a name, id and version that must be set, a repeated list of member
 * ids, and an optional owner and description, each tied to a protobuf tag. Instances come only
 * from Circle$Builder through the package-private constructor. equals and hashCode cover all six
 * fields, and the hash is cached after the first call.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Circle extends Message {

  /**
   * The constructor does not apply the DEFAULT_ constants: an unset optional field stays null, so
   * readers must fall back on these values themselves.
   */
  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_ID = 0;

  public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();

  public static final Integer DEFAULT_VERSION = 0;

  public static final Integer DEFAULT_OWNER = 0;

  /**
  *sub circle name
  */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
  public final String name;

  /**
  *sub circle id
  */
  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer id;

  /**
  *circle user ids
  */
  @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT32)
  public final List<Integer> user_ids;

  @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer owner;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String description;

  /**
   * Takes the builder's values as they are. user_ids goes through immutableCopyOf, so the message
   * does not keep the builder's mutable list.
   */
  Circle(Circle$Builder builder) {
    super(builder);
    this.name = builder.name;
    this.id = builder.id;
    this.user_ids = immutableCopyOf(builder.user_ids);
    this.version = builder.version;
    this.owner = builder.owner;
    this.description = builder.description;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Circle)) return false;
    Circle o = (Circle) other;
    return equals(name, o.name)
        && equals(id, o.id)
        && equals(user_ids, o.user_ids)
        && equals(version, o.version)
        && equals(owner, o.owner)
        && equals(description, o.description);
  }

  @Override
  public final int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a Circle
    // whose fields hash to 0 recomputes on every call. Example with only id = 3 and every other
    // field null: 0*37+3 = 3, then four more *37 steps give 3*37^4 = 5622483.
    int result = hashCode;
    if (result == 0) {
      result = name != null ? name.hashCode() : 0;
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (owner != null ? owner.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
