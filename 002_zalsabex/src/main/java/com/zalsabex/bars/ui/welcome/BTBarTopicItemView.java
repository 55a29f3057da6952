/*
 * A topic chip that inflates its layout into itself, shows a bar name and keeps the bar id it was
 * built for. Tapping it flips its selected state, and the welcome view reads that state back to
 * choose which bars to join.
 */
package com.zalsabex.bars.ui.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.veltenex.util.ViewHelper;

public class BTBarTopicItemView extends LinearLayout
{

    /**
     * Stays 0 when the view is built with the context-only constructor.
     */
    private int barId;

    public int getBarId()
    {
        return barId;
    }


    public BTBarTopicItemView(Context context)
    {
        super(context);
    }

    public BTBarTopicItemView(Context context, int barId, String barName)
    {
        super(context);
        this.barId = barId;
        LayoutInflater.from(context).inflate(R.layout.bt_bar_topic_item, this);
        ViewHelper.setText(this, R.id.topic, barName);
        this.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                setSelected(!isSelected());
            }
        });
    }

}
