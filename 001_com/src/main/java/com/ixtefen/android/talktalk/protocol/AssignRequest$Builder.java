/*
 * Mutable builder for AssignRequest that holds three numeric request fields and five descriptive
 * ones. The chained setters fill it, the copy constructor clones a message, and build validates
 * the fields before constructing the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AssignRequest$Builder extends Message.Builder<AssignRequest> {
	
	public Integer id;
	public Integer assign_id;
	public Integer timestamp;
	
	/**
	 * These five fields map to tags 4 through 8 on AssignRequest and are all optional.
	 */
	public Integer MainCateId;
	public Integer SubCateId;
	public String Title;
	public Integer ServerId;
	public String Region;
	
	public AssignRequest$Builder() {
		
	}
	
	public AssignRequest$Builder(AssignRequest message) {
		// Carries over the message's unknown fields as well; with a null message the builder stays
		// empty.
		super(message);
		if (message == null) {
			return;
		}
		this.id        = message.id;
		this.assign_id = message.assign_id;
		this.timestamp = message.timestamp;
		
		this.MainCateId = message.MainCateId;
		this.SubCateId = message.SubCateId;
		this.Title = message.Title;
		this.ServerId = message.ServerId;
		this.Region = message.Region;
	}
	
	public final AssignRequest$Builder id(Integer id) {
		this.id = id;
		return this;
	}
	
	public final AssignRequest$Builder assign_id(Integer assign_id) {
		this.assign_id = assign_id;
		return this;
	}
	
	public final AssignRequest$Builder timestamp(Integer timestamp) {
		this.timestamp = timestamp;
		return this;
	}
	
	public final AssignRequest$Builder MainCateId(Integer MainCateId) {
		this.MainCateId = MainCateId;
		return this;
	}
	
	public final AssignRequest$Builder SubCateId(Integer SubCateId) {
		this.SubCateId = SubCateId;
		return this;
	}
	
	public final AssignRequest$Builder Title(String Title) {
		this.Title = Title;
		return this;
	}
	
	public final AssignRequest$Builder ServerId(Integer ServerId) {
		this.ServerId = ServerId;
		return this;
	}
	
	public final AssignRequest$Builder Region(String Region) {
		this.Region = Region;
		return this;
	}
	
	@Override
	public final AssignRequest build() {
		// Only id is REQUIRED, so build fails while id is null; the other seven fields may stay
		// unset.
		checkRequiredFields();
		return new AssignRequest(this);
	}
	
}
