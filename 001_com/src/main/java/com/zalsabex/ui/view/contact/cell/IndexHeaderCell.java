/*
 * Header row view for a ContactHeaderCell: a faintly tinted band holding one label styled as an
 * index letter.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;

final class IndexHeaderCell extends BTContactBaseItemUIView {

    final ContactHeaderCell owner;

    IndexHeaderCell(ContactHeaderCell owner, Context context) {
        super(context);

        // owner is assigned only after super returns, so createContentView cannot use it.
        this.owner = owner;
    }

	TextView labelView;

	@Override
	protected final View createContentView(Context context) {
		LinearLayout pinedHeaderView = new LinearLayout(context);
		pinedHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// Alpha 30 of 255 over black gives a light dark tint behind the label.
		pinedHeaderView.setBackgroundColor(Color.argb(30, 0, 0, 0));
		
		// Only the left side is padded, by 5 dp.
		pinedHeaderView.setPadding(DisplayUtil.getInstance().dpToPixel(5), 0, 0, 0);
		// The label starts with no text.
		labelView = new TextView(context);			
		LinearLayout.LayoutParams labelLayoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);	    		
		labelView.setTextAppearance(context, R.style.contact_label_index_letter);
		pinedHeaderView.addView(labelView, labelLayoutParam);	
		return pinedHeaderView;
	}
}
