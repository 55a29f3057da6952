/*
 * Mutable builder for the received-gift reply. Each setter assigns one field and returns the
 * builder for chaining. build() validates the fields and passes the builder to the message
 * constructor, which reads the fields. A builder can also start as a copy of an existing message
 * so that message can be edited.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetUserReceivedGiftResponse$Builder extends Message.Builder<GetUserReceivedGiftResponse> {

	public Integer UserId;
	public java.util.List<GiftCollection> GiftList;
	public Integer Experience;
	public Long Album;
	public Long StreamingExp;
	public Long StreamingAlbum;
	public Boolean BetSystem;

	public GetUserReceivedGiftResponse$Builder() {}

	public GetUserReceivedGiftResponse$Builder(GetUserReceivedGiftResponse message) {
		super(message);
		// A null message is accepted here and leaves every field null, as with the no-argument
		// constructor.
		if (message == null) return;
		this.UserId = message.UserId;
		// The list is copied so that edits to the builder's list leave the source message
		// unchanged.
		this.GiftList = (message.GiftList == null ? null : new java.util.ArrayList<>(message.GiftList));
		this.Experience = message.Experience;
		this.Album = message.Album;
		this.StreamingExp = message.StreamingExp;
		this.StreamingAlbum = message.StreamingAlbum;
		this.BetSystem = message.BetSystem;
	}

	public final GetUserReceivedGiftResponse$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final GetUserReceivedGiftResponse$Builder GiftList(java.util.List<GiftCollection> GiftList) {
		// checkForNulls rejects a list that contains null elements. The list is then stored as
		// passed, and the message constructor makes its own immutable copy.
		this.GiftList = checkForNulls(GiftList);
		return this;
	}

	public final GetUserReceivedGiftResponse$Builder Experience(Integer Experience) {
		this.Experience = Experience;
		return this;
	}

	public final GetUserReceivedGiftResponse$Builder Album(Long Album) {
		this.Album = Album;
		return this;
	}

	public final GetUserReceivedGiftResponse$Builder StreamingExp(Long StreamingExp) {
		this.StreamingExp = StreamingExp;
		return this;
	}

	public final GetUserReceivedGiftResponse$Builder StreamingAlbum(Long StreamingAlbum) {
		this.StreamingAlbum = StreamingAlbum;
		return this;
	}

	public final GetUserReceivedGiftResponse$Builder BetSystem(Boolean BetSystem) {
		this.BetSystem = BetSystem;
		return this;
	}

	@Override
	public final GetUserReceivedGiftResponse build() {
		// Fails when UserId, the only required field, is unset; this method fills in no defaults.
		checkRequiredFields();
		return new GetUserReceivedGiftResponse(this);
	}
}
