/*
 * Network result event carrying bar records and a levels list, keyed by a raw ByteString request
 * id, with error code 0.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.squareup.wire.ByteString;

import java.util.List;

public class OtherBarInfoEvent extends NetworkEvent
{
	public List<DBBarInfo> barInfos;
	public List<Integer> levels;

	public OtherBarInfoEvent(ByteString id, List<DBBarInfo> barInfos,
		List<Integer> levels)
	{
		super(id);
		this.levels = levels;
		this.barInfos = barInfos;
	}
}
