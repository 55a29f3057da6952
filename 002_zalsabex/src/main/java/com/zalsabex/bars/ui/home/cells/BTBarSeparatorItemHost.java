/*
 * Shows one fixed text string as a separator row in a bar list: createUI builds the view, finds
 * its text view and keeps it in a Holder stored as the view tag, onBindData writes the string
 * through that Holder, and onReuse blanks it.
 */
package com.zalsabex.bars.ui.home.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;

public class BTBarSeparatorItemHost extends BTBarBaseItemHost {

    private String mSeparatorContent;
    private static class Holder {
        TextView mSeparatorTextView;
    }

    @Override
    public int getItemViewType() {
        // Value 1 keeps separators apart from bar rows (type 0) among the two types in
        // ITEM_VIEW_TYPE_COUNT.
        return ITEM_VIEW_TYPE_BAR_SEPARATOR_ITEM;
    }

    public BTBarSeparatorItemHost(String content) {
        mSeparatorContent = content;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_separator_item;
    }

    /**
     * Initiliase the compontents of the view
     */
    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        Holder holder = new Holder();
        holder.mSeparatorTextView = (TextView) view.findViewById(R.id.bars_separator_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onBindData(View view) {
        super.onBindData(view);
        // Views without a Holder tag are left unchanged.
        if (view.getTag() != null) {
            ((Holder)view.getTag()).mSeparatorTextView.setText(mSeparatorContent);
        }
    }

    public boolean isRightView(View view) {
        // Accepts any view passed in.
        return true;
    }

    @Override
    public void onRestore() {
        super.onRestore();
    }

    @Override
    public void onReuse(View view) {
        // Blanking the text means a recycled view shows nothing until it is bound again.
        super.onReuse(view);
        ((Holder)view.getTag()).mSeparatorTextView.setText("");
    }
}
