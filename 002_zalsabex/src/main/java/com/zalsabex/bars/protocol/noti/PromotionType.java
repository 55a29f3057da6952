/*
 * Lists promotion kinds, each bound by @ProtoEnum to the integer sent on the wire;
 * unknownPromotion holds zero.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

public enum PromotionType {
	@ProtoEnum(0)
	unknownPromotion, @ProtoEnum(1)
	ownerPromotion, @ProtoEnum(2)
	adminPromotion, @ProtoEnum(3)
	ownerDemotion, @ProtoEnum(4)
	adminDemotion, @ProtoEnum(5)
	newBarApproval, @ProtoEnum(6)
	threadEditorChoice,
}
