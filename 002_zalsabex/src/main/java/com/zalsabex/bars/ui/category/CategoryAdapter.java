/*
 * Binds DBBarCategory rows to UIHolder views. Each row shows the category name with its bar count,
 * an optional avatar and a comma-separated list of bar names. A click re-reads the category from
 * the database by id and opens BTBarListActivity with that stored row's bar ids.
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
import com.zalsabex.bars.ui.widgets.BTBarListActivity;

import java.util.ArrayList;
import java.util.List;

class CategoryAdapter extends RecyclerView.Adapter<UIHolder> {

    List<DBBarCategory> categories;

    public CategoryAdapter(List<DBBarCategory> categories) {
        this.categories = categories;
    }

    @Override
    public UIHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bt_bar_category_item, parent, false);
        return new UIHolder(view);
    }

    @Override
    public void onBindViewHolder(UIHolder holder, int position) {
        // Captured for the click listener, which looks up the category at this index when clicked.
        final int p = position;

        DBBarCategory category = categories.get(position);
        // For example, the name "Pubs" with count 12 is shown as "Pubs(12)", with no space.
        holder.categoryTitle.setText(category.getName() + "("+category.getBarCount()+")");

        CategoryExtraInfo info = category.getExtra();
        // The avatar is set only when an icon id exists; otherwise a recycled holder keeps its
        // earlier avatar.
        if ((info != null) && (info.iconId != null)) {
            holder.categoryAvatar.setAvatarId(info.iconId);
        }

        CategoryExtraInfo2 info2 = category.getBarInfo();
        StringBuilder sb = new StringBuilder();
        if (info2 != null && info2.barnames != null) {
            List<String> barnames = info2.barnames;

            for (int i = 0; i < barnames.size(); i++) {
                sb.append(barnames.get(i));

                // Separators go only between names, so ["A","B"] becomes "A, B".
                if (i != barnames.size() - 1) {
                    sb.append(", ");
                }
            }
        }
        // Empty text is set explicitly so a recycled holder does not show an earlier row's names.
        if (sb.length() > 0) {
            holder.categoryDetail.setText(sb.toString());
        } else {
            holder.categoryDetail.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = categories.get(p).getId();
                DBBarCategory category = DatabaseManager.getInstance().getBarCategoryDao().get(id);
                // Nothing opens if the category is no longer stored or has no bar info.
                if (category == null || category.getBarInfo() == null) {
                    return;
                }
                ArrayList<Integer> list = new ArrayList<>(category.getBarInfo().barids);
                BTBarListActivity.navigate(view.getContext(), null, category.getName(), list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
