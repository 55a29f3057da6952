/*
 * Host for posts without attachments: it supplies a plain post view and reports view type 3. The
 * view relies on the base class for all display and adds only a check in debug builds.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.data.ImageDetail;
import com.veltenex.app.BuildSwitches;
import com.veltenex.util.Logger;

import java.util.List;

public class BTBarPostInfoTextItemHost extends BTBarPostInfoBaseItemHost {
	public BTBarPostInfoTextItemHost(BTBarPostInfo postInfo) {
		super(postInfo);
	}

	@Override
	public BTBarPostInfoBaseItemView createUI(Context context) {
		return new BTBarPostInfoTextItemView(context);
	}

	@Override
	public int getItemViewType() {
		return 3;
	}

	static class BTBarPostInfoTextItemView extends BTBarPostInfoBaseItemView {
		public BTBarPostInfoTextItemView(Context context) {
			super(context);
		}

		public BTBarPostInfoTextItemView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setData(BTBarPostInfo postInfo) {
			super.setData(postInfo);

			// a text-only post must carry neither images nor a url attachment
			if (BuildSwitches.DEBUG) {
				List<ImageDetail> imageList = postInfo.getImageDetail();
				BTBarPostInfo$UrlAttachment urlDetail = postInfo.getUrlAttachment();
				// An empty image list counts as no images, which matches the images cell, where an
				// empty list hides the grid.
				if (imageList != null && imageList.size() > 0) {
					Logger.log("Image details is not null, wrong host used error", new Object[0]);
				}
				if (urlDetail != null) {
					Logger.log("Url attachment is not null, wrong host used error", new Object[0]);
				}
			}
		}
	}
}
