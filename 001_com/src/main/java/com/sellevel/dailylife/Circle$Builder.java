/*
 * Collects values for a Circle field by field through chained setters that each return the same
 * builder, then build() checks the required fields and hands itself to Circle's constructor. The
 * copy constructor seeds a builder from an existing Circle, so a changed copy can be built from
 * it.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

public final class Circle$Builder extends Message.Builder<Circle> {

  public String name;

  public Integer id;

  public List<Integer> user_ids;

  public Integer version;

  public Integer owner;

  public String description;

  public Circle$Builder() {
  }

  /**
   * A null message leaves every field null. user_ids is copied into a new ArrayList, so adding to
   * the builder's list cannot change the source message's list.
   */
  public Circle$Builder(Circle message) {
    super(message);
    if (message == null) return;
    this.name = message.name;
    this.id = message.id;
    this.user_ids = (message.user_ids == null ? null : new java.util.ArrayList<>(message.user_ids));
    this.version = message.version;
    this.owner = message.owner;
    this.description = message.description;
  }

  /**
  *sub circle name
  */
  public final Circle$Builder name(String name) {
    this.name = name;
    return this;
  }

  /**
  *sub circle id
  */
  public final Circle$Builder id(Integer id) {
    this.id = id;
    return this;
  }

  /**
  *circle user ids
  */
  public final Circle$Builder user_ids(List<Integer> user_ids) {
    // Stores the caller's list itself, so changes made to that list before build() show up in the
    // result.
    this.user_ids = user_ids;
    return this;
  }

  public final Circle$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  public final Circle$Builder owner(Integer owner) {
    this.owner = owner;
    return this;
  }

  public final Circle$Builder description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public final Circle build() {
    // Fails here while a REQUIRED field of Circle (name, id or version) is still null, so no
    // partial Circle is made.
    checkRequiredFields();
    return new Circle(this);
  }
}
