/*
 * Divider row in a chat list marking where the unread messages begin. Both constructors call
 * buildLayout. It sizes the row for an AbsListView and centres its content horizontally. It then
 * adds one white RelativeLayout holding an unread icon at the top left and a centred label that
 * fills the rest. The row keeps no state after it is built.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBUnreadMessageItemUIView extends LinearLayout
{
    public BBUnreadMessageItemUIView(Context context)
    {
        super(context);
        buildLayout(context);
    }

    public BBUnreadMessageItemUIView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        buildLayout(context);
    }

    private void buildLayout(Context context)
    {
        // AbsListView.LayoutParams is the params type a ListView needs for the rows an adapter
        // returns.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        // The minimum height is 2 × sizeFifteen, the same as the label's minimum, so the text
        // centres across the whole band.
        layout.setMinimumHeight(DimensionConstants.sizeFifteen * 2);

        // add unread icon
        ImageView unreadIcon = new ImageView(context);
        unreadIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.unread_label));
        unreadIcon.setPadding(DimensionConstants.sizeFifteen, 0, 0, 0);
        // The icon is only aligned to the top. The label, added later with MATCH_PARENT, covers
        // the same area and is drawn over it.
        RelativeLayout.LayoutParams iconlParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(unreadIcon, iconlParams);

        TextView unreadLabel = new TextView(context);
        unreadLabel.setText(R.string.unread_messages_below);
        unreadLabel.setTextColor(ResourceHelper.getColor(R.color.unread_message_font_style_color));
        // 16f is in scaled pixels, the unit the one-argument setTextSize uses.
        unreadLabel.setTextSize(16f);
        unreadLabel.setMinimumHeight(DimensionConstants.sizeFifteen * 2);
        unreadLabel.setGravity(Gravity.CENTER);
        layout.addView(unreadLabel, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutParams containerlParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // A sizeTen margin above and below separates the marker from the rows next to it.
        containerlParams.setMargins(0, DimensionConstants.sizeTen, 0, DimensionConstants.sizeTen);
        containerlParams.gravity = Gravity.RIGHT | Gravity.TOP;

        addView(layout, containerlParams);
    }
}
