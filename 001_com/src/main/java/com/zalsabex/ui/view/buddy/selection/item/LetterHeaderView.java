/*
 * Builds the header row in code: a full-width horizontal layout with a translucent dark background
 * and a small left padding converted from dp. It holds one TextView styled as an index letter,
 * which LetterHeaderCell fills when binding.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.chat3.DisplayUtil;

final class LetterHeaderView extends BTContactBaseItemUIView
{
    final LetterHeaderCell parentCell;
    /**
     * Package-visible so LetterHeaderCell can set the letter; it stays null until
     * createContentView runs.
     */
    TextView labelView;
    
    LetterHeaderView(LetterHeaderCell cell, Context context)
    {
        super(context);
        parentCell = cell;
    }

    @Override
    protected final View createContentView(Context context)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        // Alpha 30 out of 255 gives black at about 12 percent opacity, which shades headers apart
        // from contact rows.
        layout.setBackgroundColor(Color.argb(30, 0, 0, 0));
        DisplayUtil.init();
        layout.setPadding(DisplayUtil.dpToPx(5), 0, 0, 0);
        
        labelView = new TextView(context);
        
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.leftMargin = 0;
        // The text style comes from a style resource, so the font size and colour are changed
        // there rather than here.
        labelView.setTextAppearance(context, R.style.contact_label_index_letter);
        
        layout.addView(labelView, param);
        
        return layout;
    }
    
}
