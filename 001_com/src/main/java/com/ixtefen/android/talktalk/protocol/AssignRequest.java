/*
 * Immutable Wire protobuf message for a request with one required field, id, and seven optional
 * ones: an assign id, a timestamp, two category ids, a title, a server id and a region. The public
 * constructor and AssignRequest$Builder.build both lead to the builder constructor, which calls
 * super(builder) to keep unknown fields and then stores each argument unchanged. equals and
 * hashCode cover all eight fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AssignRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_ID        = Integer.valueOf(0);
	public static final Integer DEFAULT_ASSIGN_ID = Integer.valueOf(0);
	public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);

	public static final Integer DEFAULT_MAINCATEID = Integer.valueOf(0);
	public static final Integer DEFAULT_SUBCATEID = Integer.valueOf(0);
	/**
	 * The empty-string defaults for Title and Region are not filled in automatically: an absent
	 * string field is null, and equals treats null and "" as different values.
	 */
	public static final String DEFAULT_TITLE = "";
	public static final Integer DEFAULT_SERVERID = Integer.valueOf(0);
	public static final String DEFAULT_REGION = "";
	
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)                  public final Integer id;
	/**
	 * assign_id and timestamp are UINT32 while the category and server ids are INT32; all of them
	 * sit in Integer, but a negative INT32 is encoded as a ten-byte varint on the wire.
	 */
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.UINT32, tag = 2)              public final Integer assign_id;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.UINT32, tag = 3)              public final Integer timestamp;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.INT32, tag = 4)              public final Integer MainCateId;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.INT32, tag = 5)              public final Integer SubCateId;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.STRING, tag = 6)             public final String Title;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.INT32, tag = 7)              public final Integer ServerId;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.STRING, tag = 8)             public final String Region;
	
	public AssignRequest(Integer id, Integer assign_id, Integer timestamp, 
	                     Integer MainCateId, Integer SubCateId, String Title, 
	                     Integer ServerId, String Region) {
	    // Passes an empty builder, so a message made this way carries no unknown fields.
	    this(new AssignRequest$Builder(), id, assign_id, timestamp, MainCateId, SubCateId, Title, ServerId, Region);
	}

	AssignRequest(AssignRequest$Builder builder, Integer id, Integer assign_id, Integer timestamp, 
	                     Integer MainCateId, Integer SubCateId, String Title, 
	                     Integer ServerId, String Region) {
	    super(builder);
		this.id = id;
		this.assign_id = assign_id;
		this.timestamp = timestamp;
		
		this.MainCateId = MainCateId;
		this.SubCateId = SubCateId;
		this.Title = Title;
		this.ServerId = ServerId;
		this.Region = Region;
	}

	AssignRequest(AssignRequest$Builder builder) {
	    // Reads the builder's fields at this moment, so changes made to the builder afterwards do
	    // not reach this message.
	    this(builder, builder.id, builder.assign_id, builder.timestamp, 
		     builder.MainCateId, builder.SubCateId, builder.Title, 
		     builder.ServerId, builder.Region);
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AssignRequest)) {
			return false;
		}
		AssignRequest other = (AssignRequest) obj;
		// Compares field by field with a null-safe helper; unknown fields take no part, so two
		// messages with the same eight values are equal.
		return equals(id,        other.id)
				&& equals(assign_id, other.assign_id)
				&& equals(timestamp, other.timestamp)
				
				&& equals(MainCateId, other.MainCateId)
				&& equals(SubCateId, other.SubCateId)
				&& equals(Title, other.Title)
				&& equals(ServerId, other.ServerId)
				&& equals(Region, other.Region);
	}
	
	@Override
	public final int hashCode() {
		// The result is cached in the inherited field, and each step multiplies by 37 and adds the
		// next field's hash, or 0 for null. Example: only id=2 and Title="a" set give 2, then 74,
		// 2738, 101306, 3748322 and 138688011 after Title; the last two steps overflow int and
		// wrap around.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (assign_id != null ? assign_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			
			result = result * 37 + (MainCateId != null ? MainCateId.hashCode() : 0);
			result = result * 37 + (SubCateId != null ? SubCateId.hashCode() : 0);
			result = result * 37 + (Title != null ? Title.hashCode() : 0);
			result = result * 37 + (ServerId != null ? ServerId.hashCode() : 0);
			result = result * 37 + (Region != null ? Region.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
