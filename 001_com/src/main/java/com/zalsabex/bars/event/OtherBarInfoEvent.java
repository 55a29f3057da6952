package com.zalsabex.bars.event;

import com.zalsabex.bars.orm.bean.DBBarInfo;

import d.j;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class OtherBarInfoEvent extends NetworkEvent
{
	public List<DBBarInfo> barInfos;
	public List<Integer> levels;

	/**
	 * Barinfos and levels are parallel lists supplied together; this class does not check that
	 * their sizes match.
	 */
	public OtherBarInfoEvent(j requestId, List<DBBarInfo> barInfos, List<Integer> levels) throws UnsupportedEncodingException
	{
		super(requestId);
		this.levels = levels;
		this.barInfos = barInfos;
	}
}
