/*
 * Bridges GImageBrowserView's BrowserAdapter to the pager. Each page is an ItemView that holds the
 * adapter's image and overlay views, is tagged with its position and is used directly as the page
 * key.
 */
package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ImageBrowserPagerAdapter extends PagerAdapter {
	final GImageBrowserView browserView;

	ImageBrowserPagerAdapter(GImageBrowserView browserView) {
		this.browserView = browserView;
	}

	@Override
	public final int getCount() {
		return browserView.adapter != null ? browserView.adapter.getCount() : 0;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ItemView itself as the key, so the page is matched by
		// equality.
		return view.equals(object);
	}

	@Override
	public final Object instantiateItem(ViewGroup parent, int position) {
		Context context = parent.getContext();
		ItemView itemView = new ItemView(context);
		// GImageBrowserView looks pages up by this Integer tag.
		itemView.setTag(position);
		View imageView = browserView.adapter.getImageView(context, position);
		if (imageView != null) {
			itemView.setImageView(imageView);
		}
		View overlayView = browserView.adapter.getOverlayView(context, position);
		if (overlayView != null) {
			itemView.setOverlayView(overlayView);
		}
		parent.addView(itemView);
		return itemView;
	}

	@Override
	public final void destroyItem(ViewGroup parent, int position, Object obj) {
		ItemView view = (ItemView) obj;
		// The adapter is told first, while the page's views are still reachable through the
		// ItemView, and then the page is removed.
		browserView.adapter.onViewDestroy(view.getImageView(), view.getOverlayView(), position);
		parent.removeView((View) obj);
	}

}
