/*
 * Bundles an event name with a payload of any type; both fields are public and can be changed
 * after construction.
 */
package com.veltenex.core.event;

public final class EventPayload
{

  public String name;
  public Object payload;

  public EventPayload(String name, Object payload)
  {
    super();
    this.name = name;
    this.payload = payload;
  }
}
