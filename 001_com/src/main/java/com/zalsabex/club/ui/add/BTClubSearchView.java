/*
 * Builds a club search screen: a text field, a search button and tag clouds grouped by category
 * from locally stored keyword data. Typing and searching, pressing the button or tapping a tag all
 * go through performSearch, which opens the club list for a non-empty keyword.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.clublist.ClubListActivity;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.fluid.tagcloud.GTagCloud;
import com.ixtefen.android.uikit.fluid.tagcloud.TagCloudAdapter;
import com.ixtefen.android.widget.BEditText;
import com.ixtefen.android.widget.BTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTClubSearchView extends BBBaseCloseActionView {

    BEditText mSearchText;
    private Button mSearchButton;
    /**
     * Shared spacing unit, and tag sizes below are multiples of it.
     */
    int dp10 = DimenUtil.dp10;
    
    
    public BTClubSearchView(Context context) {
        super(context);
        // The layout is inflated in the constructor, so every view lookup in initView succeeds
        // before onViewInit runs.
        initView(context);
    }

    @Override
    protected int _getContentViewId() {
        //This view will do everything on itself.
        return 0;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();

        // The home action behaves like the back key.
        m_actionBar.setHomeAction(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_search_club));
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_find_by_id_view, this);
        this.setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        ((TextView)findViewById(R.id.label_change_description)).setText(
            ResourceHelper.getString(R.string.label_search_club_input));
        mSearchText = (BEditText) findViewById(R.id.user_id_edittext);
        
        mSearchText.setOnEditorActionListener(
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search action key triggers a search, and returning false lets the
                    // editor's default handling continue.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String currentText = v.getText().toString().trim();
                        performSearch(currentText);
                    }
                    return false;
                }
            });
        
        mSearchButton = (Button) findViewById(R.id.search_control);
        mSearchButton.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // This text is passed untrimmed, and performSearch only rejects an empty string.
                String currentText = mSearchText.getText().toString();
                performSearch(currentText);
            }
        });
        
        LinearLayout searchTags=(LinearLayout) findViewById(R.id.search_tags);

        try{
            // Expected data has a "categories" array of objects, each with a "name" and a
            // "keywords" array of strings. With no "categories" key, no tags are shown.
            JSONObject tagsArr=LocalClubStorage.getInstance().getSearchKeywordInfo();
            if(tagsArr.has("categories")){
                JSONArray cats = tagsArr.getJSONArray("categories");
                for(int i = 0; i < cats.length(); i++){
                    JSONObject catObj = cats.getJSONObject(i);
                    JSONArray keywords = catObj.getJSONArray("keywords");
                    String[] kwArr = new String[keywords.length()];
                    for(int j = 0; j < keywords.length(); j++){
                        kwArr[j] = keywords.getString(j);
                    }
                    // Each category adds a heading followed by its tag cloud, in data order.
                    searchTags.addView(newCategoryView(catObj.getString("name")));
                    searchTags.addView(newTagCloud(kwArr));
                }
            }
        }catch (JSONException ex){
            // A category missing "name" or "keywords" stops the loop at that point, but views
            // already added for earlier categories stay on screen.
            Logger.logException(ex);
        }


        // Touching any free part of the screen moves focus to this view, taking it off the text
        // field, and returning false lets the touch carry on.
        this.setFocusableInTouchMode(true);
        this.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    private View newTagCloud(String[] tagArr){
        GTagCloud cloud = new GTagCloud(getContext());
        cloud.setPadding(0, DimenUtil.topPadding, 0, dp10);
        cloud.setLineMargin(DimenUtil.dp10);
        cloud.setChildPadding(DimenUtil.dp10);

        TagAdapter adapter = new TagAdapter(tagArr);
        cloud.setAdapter(adapter);
        // Tags are built only after the adapter is set.
        cloud.populateTags();

        return cloud;

    }

    private View newCategoryView(String catName){
        BTextView categoryTV = new BTextView(this.getContext());
        categoryTV.setTextSize(14);
        categoryTV.setText(catName);
        return categoryTV;
    }
    
    /**
     * Null and empty keywords are ignored, and any other text opens the club list filtered by it.
     */
    final void performSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            ClubListActivity.showClubList(getContext(), keyword);
        }
    }
    
    
    @Override
    public void onDestroy() {
        // release the search field
        mSearchText = null;
    }

    /**
     * Turns an array of keyword strings into tappable tag views for a tag cloud, one per index.
     */
    class TagAdapter implements TagCloudAdapter {
        private final String[] mTagList;

        TagAdapter(String[] data){
            mTagList = data;
        }

        @Override
        public int getCount() {
            return mTagList.length;
        }

        @Override
        public View getView(Context context, final int index) {
            BTextView tagView = new BTextView(context);
            tagView.setBackground(ResourceHelper.getDrawable(R.drawable.bt_club_tag_bg));
            tagView.setTextColor(ResourceHelper.getColor(R.color.tag_text_color));
            tagView.setPadding(BTClubSearchView.this.dp10, 0, BTClubSearchView.this.dp10, 0);
            tagView.setGravity(Gravity.CENTER);
            // Each tag is three spacing units high and at least six wide, so with dp10 at 20
            // pixels that gives 60 by at least 120.
            tagView.setHeight(BTClubSearchView.this.dp10*3);
            tagView.setMinWidth(BTClubSearchView.this.dp10 * 6);
            tagView.setText(mTagList[index]);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap searches with the tag's own text, the same as typing it in and
                    // pressing search.
                    performSearch(((TextView) v).getText().toString());
                }
            });

            return tagView;
        }
    }
}
