/*
 * Toggles a circle row's checked flag when the row is tapped and shows the new state on that row's
 * checkbox.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buzz.circle.adapter.CircleItemHolder;
import com.zalsabex.ui.view.buzz.circle.adapter.CircleListItem;

final class CircleItemClickListener implements AdapterView.OnItemClickListener
{
    final ChooseCircleView view;
    
    CircleItemClickListener(final ChooseCircleView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // this.view is the ChooseCircleView, while the view parameter is the tapped row.
        final CircleListItem circleListItem = (CircleListItem)this.view.adapter.getItem(n);
        circleListItem.checked = !circleListItem.checked;
        // Rows made by CircleListItem carry a CircleItemHolder as their tag. setChecked also fires
        // CheckChangeListener, which writes the same value back.
        if (view.getTag() != null) {
            ((CircleItemHolder)view.getTag()).checkBox.setChecked(circleListItem.checked);
        }
    }
}
