/*
 * Base for recent-list items over BBRecentInfo; _getViewResId returns 0, and onClick does nothing
 * unless a subclass overrides it.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.ui.base.BaseItem;

public abstract class RecentItem extends BaseItem<BBRecentInfo>
{
	@Override
	protected int _getViewResId()
	{
		return 0;
	}

	public void onClick(Context context)
	{
		// nothing
	}

}
