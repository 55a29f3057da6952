/*
 * Section-header cell in the bar list that shows a fixed text string instead of bar data, under
 * its own view-type id. createUI inflates the separator layout and stores a holder with its text
 * view as the view's tag. onBindData writes the content into that text view, and onReuse clears
 * it.
 */
package com.zalsabex.bars.ui.home.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;

public class BTBarSeparatorItemHost extends BTBarBaseItemHost {

    private String mSeparatorContent;

    public BTBarSeparatorItemHost(String content) {
        super();
        mSeparatorContent = content;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_BAR_SEPARATOR_ITEM;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_separator_item;
    }

    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);

        BTBarSeparatorItemHost$Holder holderView = new BTBarSeparatorItemHost$Holder();

        holderView.mSeparatorTextView = (TextView) view
                .findViewById(R.id.bars_separator_text);

        view.setTag(holderView);
        return view;
    }

    @Override
    public void onBindData(View convertView) {
        super.onBindData(convertView);
        // A view without a holder tag is left unchanged instead of being cast.
        if (convertView.getTag() != null) {
            BTBarSeparatorItemHost$Holder holder = (BTBarSeparatorItemHost$Holder) convertView.getTag();
            holder.mSeparatorTextView.setText(mSeparatorContent);
        }
    }

    @Override
    public void onReuse(View convertView) {
    	super.onReuse(convertView);
        // Unlike onBindData, this path has no null-tag check, so the view must come from createUI.
        BTBarSeparatorItemHost$Holder holder = (BTBarSeparatorItemHost$Holder) convertView.getTag();

        holder.mSeparatorTextView.setText("");
    }

    @Override
    public boolean isRightView(View convertView) {
        return true;
    }

    @Override
    public void onRestore() {
        super.onRestore();
    }
}
