/*
 * Shows a shared web link inside a post row. createContentView builds a WebShareView and returns
 * its content view; bindContent decodes the first media item's memo into a LinkItem, copies its
 * fields onto the share view, then fills title, description, thumbnail and video icon and sets the
 * click listener. When the media list is empty or its first entry is null, nothing is updated.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.ui.post2.BuzzPost;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.ImageCache;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

import java.util.List;

public class BTBuzzContentSharingItemView extends BTBuzzBaseItemView {
	WebShareView sharingView;
    /**
     * Assigned only after the base constructor returns, so it is still null while
     * createContentView runs; that method uses its parameter.
     */
    Context context;
    
	public BTBuzzContentSharingItemView(Context context) {
		super(context);
        this.context = context;
	}

	public BTBuzzContentSharingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
	}

	@Override
	protected final View createContentView(Context context) {
		sharingView = new WebShareView(context);
		return sharingView.contentView;
	}

	@Override
	protected final void bindContent(BuzzPost post) {
		WebShareView shareView = this.sharingView;
		LinkItem linkItem = new LinkItem();
		List<BBDailyMediaInfo> mediaList = post.getMediaList();
		if (mediaList.size() > 0) {
			BBDailyMediaInfo info = mediaList.get(0);
			if (info != null) {
				// The link's title, image, description, url and type all come from the transfer
				// string stored in the memo.
				linkItem.fromTransferString(info.getMemo());
				shareView.title = linkItem.getTitle();
				shareView.imageUrl = linkItem.getImageUrl();
				shareView.description = linkItem.getDescription();
				shareView.url = linkItem.getUrl();
				shareView.linkType = linkItem.getType();
				// Reset before the check so a recycled row does not keep an earlier video flag.
				shareView.isVideo = false;
				if (info.getSubMetaTag() != null && info.getSubMetaTag().equals("video")) {
					shareView.isVideo = true;
				}
				shareView.linkPanel.setVisibility(View.VISIBLE);
				// A missing title falls back to showing the url.
				if (UrlUtils.isNotEmpty(shareView.title)) {
					shareView.titleView.setText(shareView.title);
				} else {
					shareView.titleView.setText(shareView.url);
				}
				// A blank description shows the url only when linkType is -1; any other type shows
				// empty text.
				if (UrlUtils.isNotBlank(shareView.description)) {
					shareView.descriptionView.setText(shareView.description);
				} else if (shareView.linkType == -1) {
					shareView.descriptionView.setText(shareView.url);
				} else {
					shareView.descriptionView.setText("");
				}
				// An image url that fails validation clears the thumbnail so no earlier image
				// remains.
				if (UrlUtils.isValidUrl(shareView.imageUrl)) {
					shareView.thumbnailView.setImageUrl(shareView.imageUrl, ImageCache.getInstance().getImageLoader());
				} else {
					ViewHelper.clearImage(shareView.thumbnailView);
				}
				if (shareView.isVideo) {
					shareView.videoIcon.setVisibility(View.VISIBLE);
				} else {
					shareView.videoIcon.setVisibility(View.GONE);
				}
				// A new listener is built on each bind and holds the share view with the fields
				// just set.
				shareView.contentView.setOnClickListener(new WebShareClickListener(shareView));
			}
		}
	}
}
