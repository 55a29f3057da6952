/*
 * Adapts a list of bar categories for a RecyclerView, adding one footer row after the last
 * category. getItemCount reports the category count plus one, and getItemViewType sends every
 * position below the count to the item layout and the last position to the footer layout.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only category rows.
 * Tapping a category reloads it from the database by id and opens a bar list with its bar ids. The
 * footer's button opens the bar-creation screen.
 */
package com.zalsabex.bars.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo2;
import com.zalsabex.bars.ui.create.BTBarCreateActivity;
import com.zalsabex.bars.ui.widgets.BTBarListActivity;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

class BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter extends RecyclerView.Adapter<BTBarCategoryActivity$UIHolder> {

  private static final int TYPE_ITEM = 0;

  private static final int TYPE_FOOTER = 1;

  /**
   * Holds the caller's list itself, not a copy; adapter positions are indices into it.
   */
  List<DBBarCategory> categories;

  public BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter(List<DBBarCategory> list) {
    categories = list;
  }

  @Override
  public BTBarCategoryActivity$UIHolder onCreateViewHolder(final ViewGroup group, int viewType) {
    if (viewType == TYPE_ITEM) {
      View view = LayoutInflater.from(group.getContext()).inflate(R.layout.bt_bar_category_item,
          group, false);
      return new BTBarCategoryActivity$UIHolder(view);
    } else {
      View view = LayoutInflater.from(group.getContext())
          .inflate(R.layout.bt_bar_category_footer, group, false);
      // The footer's create button opens the creation screen, passing null as the second argument.
      ViewHelper.setOnClickListener(view, R.id.bar_create_bar,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              BTBarCreateActivity.navigate(group.getContext(), null);
            }
          });
      return new BTBarCategoryActivity$UIHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(BTBarCategoryActivity$UIHolder holder, final int position) {

    // A position equal to the list size is the footer, which needs no binding; with 3 categories,
    // positions 0 to 2 are bound and position 3 is the footer.
    if (position != categories.size()) {
      DBBarCategory category = categories.get(position);
      // Shows the name with the bar count in brackets, for example "Food(12)".
      holder.categoryTitle.setText(category.getName() + "(" + category.getBarCount() + ")");
      CategoryExtraInfo info = category.getExtra();
      if (info != null) {
        // A missing extra or icon id leaves the avatar view as it is.
        if (info.iconId != null) {
          holder.categoryAvatar.setAvatarId(info.iconId);
        }
      }

      CategoryExtraInfo2 category2 = category.getBarInfo();
      StringBuilder builder = new StringBuilder();
      if (category2 != null && category2.barnames != null) {
        List<String> names = category2.barnames;

        // Joins the names with ", " and no separator after the last, so ["A", "B", "C"] becomes
        // "A, B, C".
        for (int i = 0; i < names.size(); i++) {
          builder.append(names.get(i));
          if (i == names.size() - 1) {

          } else {
            builder.append(", ");
          }
        }
      }
      // The text is set even when empty, so a recycled holder does not keep the previous row's
      // detail.
      if (builder.length() > 0){
        holder.categoryDetail.setText(builder.toString());
      } else {
        holder.categoryDetail.setText("");
      }
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         // Reads the category again from the DAO by id, so the bar ids come from the stored row;
         // if that row or its bar info is missing, the tap does nothing.
         int id = categories.get(position).getId();
          DBBarCategory category = DatabaseManager.getInstance().getBarCategoryDao().get(id);
          if (category != null && category.getBarInfo() != null){
            // Copies the stored bar ids into an ArrayList, which is handed to the bar list screen
            // with the category name as its title.
            ArrayList<Integer> bars = new ArrayList<Integer>(category.getBarInfo().barids);
            BTBarListActivity.navigate(v.getContext(), null, category.getName(), bars);
          }
        }
      });
    }

  }

  @Override
  public int getItemCount() {
    // The extra slot is the footer, so an empty list still shows one row.
    return categories.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return (position < categories.size()) ? TYPE_ITEM : TYPE_FOOTER;
  }
}
