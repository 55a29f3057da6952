package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

/**
 * Date row of a chat list, and the floating date header of the chat screens: one centred label.
 * "--- --" stands for no date yet.
 */
public class BBDateItemUIView extends LinearLayout
{
    private TextView dateLabel;

    public BBDateItemUIView(Context context)
    {
        super(context);
        buildLayout(context);
    }

    public BBDateItemUIView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        buildLayout(context);
    }

    private void buildLayout(Context context)
    {
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.HORIZONTAL);

        dateLabel = new TextView(context);
        dateLabel.setText("--- --");
        dateLabel.setTextColor(ResourceHelper.getColor(R.color.text_color_default));
        dateLabel.setGravity(Gravity.CENTER);
        dateLabel.setPadding(DimensionConstants.sizeTen, DimensionConstants.sizeFive, DimensionConstants.sizeTen, DimensionConstants.sizeFive);
        addView(dateLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the day of a message's time, in seconds. */
    public void setDate(int timestamp)
    {
        setDate(TimeUtils.formatDayOnly(timestamp));
    }

    public void setDate(String date)
    {
        dateLabel.setText(date);
    }

    public String getDate()
    {
        return dateLabel.getText().toString();
    }
}
