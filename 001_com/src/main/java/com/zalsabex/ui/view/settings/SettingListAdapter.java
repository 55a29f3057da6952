/*
 * Supplies the rows of a settings list by reading the item list held in the owning view. The count
 * is that list's size, and each row is built fresh from the item at its position. A row is a
 * horizontal strip holding an image view and a title. It is tagged with its item and wired to the
 * owning view's shared click listener, so one listener can tell rows apart by the clicked view's
 * tag.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;

final class SettingListAdapter implements ListDataSource {
	final BTSettingView view;
	SettingListAdapter(BTSettingView view) {super(); this.view = view;}
	
	@Override
	public final int getCount() {
		return view.settingItems.size();
	}
	@Override
	public final View getView(int position) {
		LinearLayout itemLayout = new LinearLayout(view.getContext());
		itemLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		DisplayUtil.init();
		int height = DisplayUtil.dp(60);
		LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		DisplayUtil.init();
		int cellPadding = DisplayUtil.dp(10);
		DisplayUtil.init();
		int gap = DisplayUtil.dp(1);
		// the last cell gets no divider gap below it
		if (position != (getCount() - 1)) {
			itemParam.bottomMargin = gap;
		}
		itemLayout.setLayoutParams(itemParam);
		itemLayout.setGravity(Gravity.CENTER_VERTICAL);
		itemLayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_cell_bg));
		
		TextView nickNameLabel = new TextView(view.getContext());
		nickNameLabel.setTextAppearance(view.getContext(), R.style.settings_list_cell);
		SettingItem sectionItem = view.settingItems.get(position);
		nickNameLabel.setText(sectionItem.getTitleResId());
		// The title carries its position as a tag, while the row itself carries the whole item.
		nickNameLabel.setTag(position);
		
		ImageView imageView = new ImageView(view.getContext());
		// Items whose icon id is not positive still get an empty image view. Its left margin of
		// cellPadding is still applied before the title.
		if (sectionItem.getIconResId() > 0) {
			imageView.setImageDrawable(ResourceHelper.getDrawable(sectionItem.getIconResId()));
		}
		LinearLayout.LayoutParams sectionImageUCParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		sectionImageUCParam.leftMargin = cellPadding;
		itemLayout.addView(imageView, sectionImageUCParam);
		
		LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParam.leftMargin = cellPadding;
		titleParam.rightMargin = cellPadding;
		itemLayout.addView(nickNameLabel, titleParam);
		// The item is stored as the row's tag, which is what the shared click listener can read
		// back from the clicked view.
		itemLayout.setTag(sectionItem);
		itemLayout.setOnClickListener(view.itemClickListener);
		return itemLayout;
	}

}
