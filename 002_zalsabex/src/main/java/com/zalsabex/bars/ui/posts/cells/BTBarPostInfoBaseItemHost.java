/*
 * Chooses and drives the list cell for one post. A factory maps the post's type to a concrete
 * host, and each host builds its own view in createUI. Binding casts the given view to the shared
 * base view, sets header mode from the host's display setting, then hands the view the post.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;

public abstract class BTBarPostInfoBaseItemHost extends BTBarPostBaseItemHost {
	public static final int HOST_SHOW_IN_POST_VIEW			= 0;
	public static final int HOST_SHOW_IN_COMMENT_VIEW		= 1;
	private int mHostShowInView = HOST_SHOW_IN_POST_VIEW;
	
	public BTBarPostInfoBaseItemHost(BTBarPostInfo data) {
		m_data = data;
	}
	
	/**
	 * Returns null when the post is not valid; any type other than URL or IMAGE gets the text
	 * host.
	 */
	public static BTBarPostInfoBaseItemHost generateItemHost(BTBarPostInfo data) {
		BTBarPostInfoBaseItemHost postItemHost = null;
		if(data.isValid()) {
			switch (data.getType()) {
				case URL:
					postItemHost = new BTBarPostInfoUrlItemHost(data);
					break;
				case IMAGE:
					postItemHost = new BTBarPostInfoImagesItemHost(data);
					break;
				default:
					postItemHost = new BTBarPostInfoTextItemHost(data);
					break;
			}			
		}
		return postItemHost;
	}
	
	public void setHostShowInView(int value) {
		mHostShowInView = value;
	}
	
	public boolean isRightView(View convertView) {
		boolean res = true;
		
		return res;
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public void onBindData(View convertView) {
		BTBarPostInfoBaseItemView bvi = (BTBarPostInfoBaseItemView)convertView;
		// Values other than the two constants skip the header call.
		switch (mHostShowInView) {
		case HOST_SHOW_IN_POST_VIEW:
			bvi.setShowAsHeader(false);
			break;
		case HOST_SHOW_IN_COMMENT_VIEW:
			bvi.setShowAsHeader(true);
			break;
		}

		((BTBarPostInfoBaseItemView)convertView).setData(m_data);
	}

	@Override
	abstract public BTBarPostInfoBaseItemView createUI(Context context);
}
