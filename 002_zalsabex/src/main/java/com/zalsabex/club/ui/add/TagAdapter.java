/*
 * Supplies the tag views for a GTagCloud, one clickable text view for each keyword, and a tap on a
 * tag runs the owning BTClubSearchView's search with that tag's text.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.fluid.tagcloud.TagCloudAdapter;
import com.ixtefen.android.widget.BTextView;

class TagAdapter implements TagCloudAdapter {
	/**
	 * Holds the array it was given, and its length is the count shown.
	 */
	private final String[] mTagList;
	/**
	 * Its dp10 value sizes each tag, and its performSearch is called when a tag is tapped.
	 */
	final BTClubSearchView searchView;

	TagAdapter(final BTClubSearchView searchview, String[] data) {
		this.searchView = searchview;
		mTagList = data;
	}


	public int getCount() {
		return mTagList.length;
	}

	public View getView(Context context, int position) {
		BTextView tag = new BTextView(context);
		tag.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_club_tag_bg));
		tag.setTextColor(ResourceHelper.getColor(R.color.tag_text_color));
		tag.setPadding(this.searchView.dp10, 0, this.searchView.dp10, 0);
		tag.setGravity(Gravity.CENTER);
		// Height is three dp10 units and minimum width six, so with dp10 at 20 px a tag is 60 px
		// high and at least 120 px wide.
		tag.setHeight(this.searchView.dp10 * 3);
		tag.setMinWidth(this.searchView.dp10 * 6);
		
		tag.setText(mTagList[position]);
		tag.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Reads the text back from the tapped view, which is mTagList[position] as set
				// above.
				String tagText = ((BTextView)view).getText().toString();
				searchView.performSearch(tagText);
				
			}
		});
		return tag;
	}

}
