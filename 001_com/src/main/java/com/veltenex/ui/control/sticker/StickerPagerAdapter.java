/*
 * Feeds the sticker content pager. It shows a hint page when the panel is cleared, a download
 * panel when the package must be downloaded, and otherwise a table of stickers for one page. Pages
 * are released as the pager destroys them.
 */
package com.veltenex.ui.control.sticker;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.LayoutIds;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.util.AppLog;

final class StickerPagerAdapter extends PagerAdapter {
	final BTStickerContentPanel	panel;

	StickerPagerAdapter(BTStickerContentPanel _panel) {
		panel = _panel;
	}

	@Override
	public final Object instantiateItem(ViewGroup _Parent, int _Index) {
		int index = _Index;
		if (panel.pageCount > 0) {
			// Positions wrap onto real pages; for example, with 3 pages, position 7 shows page 1.
			index = _Index % panel.pageCount;
		}

		View v = null;

		AppLog.info("instantiateItem triggered");
		if (panel.isCleared) {
			View view = LayoutInflater.from(panel.getContext()).inflate(LayoutIds.bt_sticker_no_package_hint, null, false);
			_Parent.addView(view);
			v = view;
		}

		else if (panel.isDownloadable) {
			BBStickerPackageInfo packageInfo = panel.packageInfo;

			BTStickerDownloadPanel downloadPanel = new BTStickerDownloadPanel(panel.getContext(), packageInfo);
			_Parent.addView(downloadPanel);
			v = downloadPanel;
		}

		else {
			int from = index * panel.itemsPerRow * 2;
			// Example: with 4 per row, 8 per page and 11 stickers, page 1 takes indexes 8 to 10,
			// because to is clamped to the item count.
			int to = from + panel.itemsPerPage >= panel.itemCount ? panel.itemCount : from + panel.itemsPerPage;

			BTStickerContentTable table = new BTStickerContentTable(panel.getContext(), panel.thumbWidth, panel.itemsPerRow);

			table.setStickerValues(panel.stickers.subList(from, to));

			_Parent.addView(table);
			v = table;
		}

		return v;

	}

	@Override
	public final void destroyItem(ViewGroup _Parent, int _Index, Object _Obj) {
		View obj = (View) _Obj;

		_Parent.removeView(obj);
		if (obj instanceof BTStickerContentTable) {
			((BTStickerContentTable) obj).release();
		}
		if (obj instanceof BTStickerDownloadPanel) {
			((BTStickerDownloadPanel) obj).release();
		}
	}

	@Override
	public final int getCount() {
		// A single page is not repeated; more pages are repeated 11 times so the pager can keep
		// swiping around them.
		return panel.pageCount == 1 ? panel.pageCount : panel.pageCount * 11;
	}

	@Override
	public final boolean isViewFromObject(View _View, Object _Obj) {
		return _View.equals(_Obj);
	}

	@Override
	public final int getItemPosition(Object _Obj) {
		// Makes the pager rebuild every page when the data changes.
		return POSITION_NONE;
	}
}
