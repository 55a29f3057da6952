/*
 * Search panel for clubs: it reads text typed into a field, or a keyword tag that is tapped, and
 * opens the club list for it. Keyword categories come from the JSON in LocalClubStorage; each
 * category adds a title and then a tag cloud whose TagAdapter calls back into performSearch.
 * Showing the tab hides the operation control of the enclosing close-action view and clears this
 * tab's loading flag in a static array shared with BTClubLookAroundTabView.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.clublist.ClubListActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundTabView;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.fluid.tagcloud.GTagCloud;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.widget.BEditText;
import com.ixtefen.android.widget.BTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTClubSearchView extends GBaseTabContentView {

	BEditText mSearchText;
	
	/**
	 * Slot of this tab in BTClubLookAroundTabView.mShowLoading.
	 */
	private static final int TAB_INDEX = 2;
	
	private Button mSearchButton;
	/**
	 * Package-private so TagAdapter can size its tag views from it.
	 */
	int dp10 = DimenValues.DP_10; 
	

	public BTClubSearchView(Context context) {
		super(context);
		initView(context);

	}
	
	@Override
	public void onTabShow() {
		super.onTabShow();
		hideOp();

	}
	
	private void hideOp() {
		// The cast throws ClassCastException if the view was built with any context that is not a
		// BTClubBaseActivity.
		BTClubBaseActivity activity = (BTClubBaseActivity)getContext();
		if (activity != null) {
			BBBaseCloseActionView v = (BBBaseCloseActionView)activity.findViewById(R.id.tab_view);
			if (v != null) {
				v._hideOp();
				// The flag is cleared only when the tab_view was found.
				BTClubLookAroundTabView.mShowLoading[TAB_INDEX] = false;
			}
		
		}
	}
	
	private void initView(Context context) {

		inflate(context, R.layout.bt_find_by_id_view, this);
		setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
		TextView textDescriptionView = (TextView) findViewById(R.id.label_change_description);
		textDescriptionView.setText(ResourceHelper
				.getString(R.string.label_search_club_input));
		mSearchText = (BEditText) findViewById(R.id.user_id_edittext);
  
		mSearchText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the IME send action searches; any other action returns false so the default
				// handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					performSearch(v.getText().toString());
					handled = true;
				}
				return handled;
			}
		});
		mSearchButton = (Button) findViewById(R.id.search_control);
		mSearchButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				performSearch(mSearchText.getText().toString());
				
			}
		});
		
		LinearLayout tagLayout = (LinearLayout) findViewById(R.id.search_tags);
		// Expects categories to be an array of objects, each with a name string and a keywords
		// array; a JSONException stops the loop, keeping the categories already added.
		try {
			JSONObject searchKeywordInfo = LocalClubStorage.getInstance()
					.getSearchKeywordInfo();
			if (searchKeywordInfo.has("categories")) {
				JSONArray categories = searchKeywordInfo
						.getJSONArray("categories");
				for (int i = 0; i < categories.length(); i++) {
					JSONObject categoryInfo = categories.getJSONObject(i);
					JSONArray keywords = categoryInfo
							.getJSONArray("keywords");
					String[] tags = new String[keywords.length()];
					for (int j = 0; j < keywords.length(); j ++) {
						tags[j] = keywords.getString(j);
					}
					// Each category adds two children in order: its title, then its cloud.
					tagLayout.addView(newCategoryView(categoryInfo.getString("name")));
					tagLayout.addView(newTagCloud(tags));
					
				}
			}
		} catch (JSONException e) {
			Logger.log(e);
		}
		// Without focusable-in-touch-mode, requestFocus in the touch listener would not succeed in
		// touch mode.
		setFocusableInTouchMode(true);
		setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Tapping the panel moves focus off the edit text onto this view;
						// returning true consumes every touch event.
						requestFocus();
						break;
					
				}
				return true;
			}
		});
	}
	
	private View newTagCloud(String[] keywords) {
		GTagCloud tagCloud = new GTagCloud(getContext());
		tagCloud.setPadding(0, DimenValues.SMALL_SPACING, 0, dp10);
		tagCloud.setLineMargin(DimenValues.DP_10);
		tagCloud.setChildPadding(DimenValues.DP_10);
		// The adapter holds this view so tag taps reach performSearch.
		tagCloud.setAdapter(new TagAdapter(this, keywords));
		tagCloud.refresh();
		return tagCloud;
	}
	
	private View newCategoryView(String categoryTitle) {
		BTextView t = new BTextView(getContext());
		t.setTextSize(14.0f);
		t.setText(categoryTitle);
		return t;
	}
	
	final void performSearch(String string) {
		
		// Null or empty text does nothing, but text of only spaces is not empty and still opens
		// the list.
		if (!TextUtils.isEmpty(string)) {
			ClubListActivity.showClubList(getContext(), string);
			
		}
	
	}

	@Override
	public void onDestroy() {
		// Drops the reference only; the base class onDestroy is not called here.
		mSearchText = null;
	}



}
