/*
 * Alphabet header row: it uses view type 0 and reuses only LetterHeaderView instances. On binding
 * it writes the letter of its IndexItem into the view's label.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.IndexItem;

public class LetterHeaderCell extends BaseSelectCell
{
    @Override
    public boolean isRightView(View view)
    {
        return view instanceof LetterHeaderView;
    }

    @Override
    public View createUI(Context context)
    {
        return new LetterHeaderView(this, context);
    }

    @Override
    public int getItemViewType()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
        LetterHeaderView v = (LetterHeaderView) view;
        // The cell's data must be an IndexItem; any other item type fails this cast.
        IndexItem item = (IndexItem) this.getData();
        v.labelView.setText(item.getLetter());
    }
    
}
