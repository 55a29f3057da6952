/*
 * Binds an Integer count to a comment-list footer row. createUI inflates the layout from
 * _getViewResId and caches its text and image views in a UIHolder stored as the view's tag.
 * onBindData shows formatted "more" text when the count is positive, and otherwise shows only the
 * collapse image.
 */
package com.zalsabex.buzz.ui.comment.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.ui.base.BaseItemHost;
import com.veltenex.util.ResourceUtils;

public class BBBuzzCommentItemLoadMoreHost extends BaseItemHost<Integer>
{
    /**
     * Holds the looked-up child views so that binding does not repeat findViewById calls.
     */
    static class UIHolder
    {
        TextView textMore;
        ImageView imgCollapse;
    }

    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_buzz_comment_item_more_view;
    }

    @Override
    public View createUI(Context context)
    {
        View v = super.createUI(context);
        UIHolder holder = new UIHolder();
        holder.textMore = (TextView) v.findViewById(R.id.dl_item_comment_title);
        holder.imgCollapse = (ImageView) v.findViewById(R.id.img_collapse);
        v.setTag(holder);
        return v;
    }

    @Override
    public void onBindData(View view)
    {
        // Views that did not come from createUI carry no holder and are left unchanged.
        if (view.getTag() != null)
        {
            UIHolder holder = (UIHolder) view.getTag();
            // m_data is unboxed here, so a null count throws NullPointerException. For example, 5
            // shows the formatted text and hides the image, while 0 or a negative value does the
            // reverse.
            if (m_data > 0)
            {
                holder.textMore.setText(ResourceUtils.getFormattedString(R.string.bt_buzz_num_comment_more, new Object[]{m_data}));

                holder.textMore.setVisibility(View.VISIBLE);
                holder.imgCollapse.setVisibility(View.GONE);
            }
            else
            {
                holder.textMore.setText("");
                holder.textMore.setVisibility(View.GONE);
                holder.imgCollapse.setVisibility(View.VISIBLE);

            }

        }
    }
}
