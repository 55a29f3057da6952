/*
 * A section-header row for the contact list. createUI inflates the base layout, tints it
 * translucent black, and stores a holder with the title TextView as the view's tag. onBindData
 * reads that tag to set the title, so createUI must have run on a view before it is bound.
 */
package com.zalsabex.ui.view.buddy.add.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;

/**
 * data bean for contact index of A,B,C,D, etc
 */
public final class ContactIndexItem extends ContactItem {
    private String title;
    /**
     *
     * @param title A,B,C,D,...
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected final int _getViewResId() {
        return R.layout.bb_contact_index;
    }

    @Override
    public final int getItemViewType() {
        // Header rows report item view type 1, apart from MobileContactItem's 0 and NoResultItem's
        // 2.
        return 1;
    }

    @Override
    public final void onBindData(View view) {
        ContactIndexViewHolder viewHolder = (ContactIndexViewHolder) view.getTag();
        viewHolder.titleView.setText(title);
    }

    @Override
    public final View createUI(Context context) {
        View view = super.createUI(context);
        view.setBackgroundColor(Color.parseColor("#24000000"));

        ContactIndexViewHolder holder = new ContactIndexViewHolder(this);
        holder.titleView = (TextView) view.findViewById(R.id.bb_contact_index_title);
        view.setTag(holder);

        return view;
    }
}
