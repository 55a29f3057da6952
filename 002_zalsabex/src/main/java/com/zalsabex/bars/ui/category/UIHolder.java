/*
 * Holds the avatar, title and detail views of one category row, found by id once at creation so
 * CategoryAdapter can fill them on each bind.
 */
package com.zalsabex.bars.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;

class UIHolder extends RecyclerView.ViewHolder {

    BTBarAvatarView categoryAvatar;
    TextView categoryTitle;
    TextView categoryDetail;

    public UIHolder(View view) {
        super(view);
        categoryAvatar = (BTBarAvatarView)view.findViewById(R.id.bar_category_avatar);
        categoryTitle = (TextView)view.findViewById(R.id.bar_category_title);
        categoryDetail = (TextView)view.findViewById(R.id.bar_category_detail);
    }
    
}
