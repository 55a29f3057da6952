/*
 * The view for SectionHeaderCell: a full-width LinearLayout band with a faint dark background and
 * one label. SectionHeaderCell.onBindData sets that label's text.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;

final class SectionHeaderCellUI extends BTContactBaseItemUIView {
	final SectionHeaderCell cell;
    TextView labelView;
    
    SectionHeaderCellUI(SectionHeaderCell cell, Context context) {
        super(context);
        this.cell = cell;
    }

    @Override
    protected final View createContentView(Context context) {
    	LinearLayout ll = new LinearLayout(context);
    	ll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	// Black with alpha 30 of 255, or about 12% opacity, gives a light gray tint over whatever
    	// lies behind.
    	ll.setBackgroundColor(Color.argb(30, 0, 0, 0));
    	DisplayUtil.getInstance();
        int sizeFive = DisplayUtil.dpToPx(5);
    	// Only the left side is padded, by 5 dp, so the letter sits slightly in from the edge.
    	ll.setPadding(sizeFive, 0, 0, 0);
    	
        labelView = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margin is 0, so the 5 dp padding above is the only inset before the label.
        int padding = 0;
        lp.leftMargin = padding;
        labelView.setTextAppearance(context, R.style.contact_label_index_letter);
        ll.addView(labelView, lp);
        return ll;
    }
}
