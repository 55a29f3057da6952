/*
 * Immutable Wire message describing the clubs at a Poi: the Poi sub-message, a repeated list of
 * PoiClubInfo entries and two INT32 counts, ReturnNumber and TotalNumber. It is produced by
 * PoiClubsInfo$Builder.build(). equals and hashCode cover all four fields, the list by its own
 * element-wise equality and hash.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PoiClubsInfo extends Message {

	/**
	 * Empty-list default for the repeated field.
	 */
	public static final List<PoiClubInfo> DEFAULT_CLUB = Collections.<PoiClubInfo> emptyList();
	public static final Integer DEFAULT_RETURNNUMBER = 0;
	public static final Integer DEFAULT_TOTALNUMBER = 0;

	@ProtoField(tag = 1)
	public final Poi Poi;

	/**
	 * REPEATED: the list is encoded as zero or more tag-2 entries.
	 */
	@ProtoField(tag = 2, label = Message.Label.REPEATED)
	public final List<PoiClubInfo> Club;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ReturnNumber;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer TotalNumber;

	PoiClubsInfo(PoiClubsInfo$Builder builder) {
		super(builder);
		this.Poi = builder.Poi;
		this.Club = immutableCopyOf(builder.Club);
		this.ReturnNumber = builder.ReturnNumber;
		this.TotalNumber = builder.TotalNumber;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PoiClubsInfo))
			return false;
		PoiClubsInfo thisObj = (PoiClubsInfo) o;
		return equals(Poi, thisObj.Poi) && equals(Club, thisObj.Club) && equals(ReturnNumber, thisObj.ReturnNumber)
				&& equals(TotalNumber, thisObj.TotalNumber);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Poi != null ? Poi.hashCode() : 0);
			// List.hashCode mixes in every PoiClubInfo entry in order, so reordering clubs changes
			// the hash.
			result = result * 37 + (Club != null ? Club.hashCode() : 0);
			result = result * 37 + (ReturnNumber != null ? ReturnNumber.hashCode() : 0);
			result = result * 37 + (TotalNumber != null ? TotalNumber.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
