/*
 * A list header row. It pairs with an IndexHeaderCell view under view type 2 and binds the title
 * of its SeparatorItem data into that view's label.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.SeparatorItem;

public class ContactHeaderCell extends ContactCell {

	@Override
	public boolean isRightView(View view) {
		return view instanceof IndexHeaderCell;
	}

	
	@Override
	public View createUI(Context context) {
		return new IndexHeaderCell(this, context);
	}
	
	@Override
	public int getItemViewType() {
		return 2;
	}

	@Override
	public void onBindData(View v) {
		// The data must be a SeparatorItem; any other item type throws ClassCastException here.
		String title = ((SeparatorItem) getData()).getTitle();
		// The title goes into the header cell's label.
		((IndexHeaderCell) v).labelView.setText(title);
	}
}
