/*
 * An index-letter header row of view type 3. It puts the IndexItem's letter into its
 * SectionHeaderCellUI label.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.IndexItem;

public class SectionHeaderCell extends ContactCell {

	@Override
	public boolean isRightView(View view) {
		return view instanceof SectionHeaderCellUI;
	}

	@Override
	public View createUI(Context context) {
		return (new SectionHeaderCellUI(this, context));
	}

	@Override
	public int getItemViewType() {
		return 3;
	}

	@Override
	public void onBindData(View v) {
        SectionHeaderCellUI view = (SectionHeaderCellUI) v;
        // The data must be an IndexItem; any other type throws ClassCastException here.
        String header = ((IndexItem) getData()).getLetter();
        view.labelView.setText(header);
	}
}
