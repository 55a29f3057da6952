/*
 * Keeps one category row's avatar, title and detail views, found once by id when the holder is
 * made. Footer rows use the same holder; the adapter fills these fields only for category rows.
 */
package com.zalsabex.bars.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;

class BTBarCategoryActivity$UIHolder extends RecyclerView.ViewHolder {

  BTBarAvatarView categoryAvatar;

  TextView categoryTitle;

  TextView categoryDetail;

  public BTBarCategoryActivity$UIHolder(View itemView) {
    super(itemView);
    categoryAvatar = (BTBarAvatarView)itemView.findViewById(R.id.bar_category_avatar);
    categoryTitle = (TextView)itemView.findViewById(R.id.bar_category_title);
    categoryDetail = (TextView)itemView.findViewById(R.id.bar_category_detail);
  }
}
