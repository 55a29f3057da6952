/*
 * Renders the row after the comments. It inflates its layout and caches the title and collapse
 * icon in a holder set as the view tag. On bind it shows either a formatted count of hidden
 * comments or, for a count of 0, only the collapse icon.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.util.ResourceHelper;

/**
 * Shows how many comments are hidden, or a collapse icon when none are.
 */
public final class MoreCommentCell extends BaseItem<Integer> {
    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buzz_comment_item_more_view;
    }

    @Override
    public final View createUI(Context context) {
        View view = super.createUI(context);

        MoreCommentHolder holder = new MoreCommentHolder();
        holder.title = (TextView)view.findViewById(R.id.dl_item_comment_title);
        holder.collapseIcon = (ImageView)view.findViewById(R.id.img_collapse);

        view.setTag(holder);
        return view;
    }

    @Override
    public final void onBindData(View view) {
        // A view not built by createUI carries no holder and is left unbound.
        if (view.getTag() != null) {

            final MoreCommentHolder holder = (MoreCommentHolder)view.getTag();
            final int count = m_data.intValue();

            if (count > 0)
            {
                holder.title.setText(ResourceHelper.getFormattedString(R.string.bt_buzz_num_comment_more, m_data));
                holder.title.setVisibility(View.VISIBLE);
                holder.collapseIcon.setVisibility(View.GONE);
            } else {
                holder.title.setText("");
                holder.title.setVisibility(View.GONE);
                holder.collapseIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
