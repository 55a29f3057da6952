package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.ui.base.BaseItem;

/**
 * BBDL item model
 *
 */
public abstract class BBDLItemAdapter extends BaseItem<BBDailyLifeItemInfo>
{
	/**
	 * Passed to the view through setFromSource in onBindData.
	 */
	protected int sourceType;
	
	/**
	 * Starts true so the first bind always runs, even when the view id already matches.
	 */
	protected boolean dirty = true;
	/**
	 * tracking message change
	 */
	public abstract long getItemId();
	
	/**
	 * marks that the view should be bound again
	 */
	public final void markDirty()
	{
		this.dirty = true;
	}
	public final void setItemInfo(BBDailyLifeItemInfo msgInfo)
	{    
		super.setData(msgInfo);
	}
	
	public final void setSourceFlag(int source)
	{
		// Stores the source passed by the caller.
		this.sourceType = source;
	}
}
