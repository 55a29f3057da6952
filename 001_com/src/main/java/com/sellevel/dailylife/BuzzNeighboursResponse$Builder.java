/*
 * Assembles a BuzzNeighboursResponse from a request id, an error number and message, a list of
 * BuzzLocationInfo entries and a next_pos value, through setters that return the builder for
 * chaining. The copy constructor seeds it from an existing response, and build passes it straight
 * to the constructor because no field is required.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class BuzzNeighboursResponse$Builder extends Message.Builder<BuzzNeighboursResponse> {

  public ByteString request_id;
  public Integer error_no;
  public ByteString error_msg;
  public List<BuzzLocationInfo> neighbours_buzz_infos;
  public Integer next_pos;

  public BuzzNeighboursResponse$Builder() {
  }

  public BuzzNeighboursResponse$Builder(BuzzNeighboursResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    this.error_no = message.error_no;
    this.error_msg = message.error_msg;
    // A fresh ArrayList keeps edits to the builder's list from reaching the message it was copied
    // from, though the BuzzLocationInfo elements themselves are shared, not copied.
    this.neighbours_buzz_infos = (message.neighbours_buzz_infos == null ? null : new java.util.ArrayList<>(message.neighbours_buzz_infos));
    this.next_pos = message.next_pos;
  }

  public final BuzzNeighboursResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final BuzzNeighboursResponse$Builder error_no(Integer error_no) {
    this.error_no = error_no;
    return this;
  }

  public final BuzzNeighboursResponse$Builder error_msg(ByteString error_msg) {
    this.error_msg = error_msg;
    return this;
  }

  public final BuzzNeighboursResponse$Builder neighbours_buzz_infos(List<BuzzLocationInfo> neighbours_buzz_infos) {
    // Stores the caller's list by reference; the message constructor passes it through
    // immutableCopyOf at build time.
    this.neighbours_buzz_infos = neighbours_buzz_infos;
    return this;
  }

  public final BuzzNeighboursResponse$Builder next_pos(Integer next_pos) {
    this.next_pos = next_pos;
    return this;
  }

  @Override
  public final BuzzNeighboursResponse build() {
    return new BuzzNeighboursResponse(this);
  }
}
