/*
 * Builds the welcome screen's wrapped list of recommended bars and joins the ones the user picks.
 * onViewInit reads the recommended bar ids from the local database and loads their info. It then
 * lays out topic chips in centered rows, starting a new row when a chip does not fit the width
 * left, and stops once the list would overflow the screen height. The chips are kept in topicViews
 * so the start button can send a join request for each selected one, then finish the activity and
 * navigate on.
 */
package com.zalsabex.bars.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.bars.network.JoinBarRequest;
import com.veltenex.app.AppConfig;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ViewHelper;
import com.veltenex.ui.base.BBBaseView;

import java.util.ArrayList;
import java.util.List;

public class BTBarWelcomeView extends BBBaseView
{

    public BTBarWelcomeView(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bt_bar_welcome, this);
    }

    /**
     * Holds every chip created in onViewInit, in creation order, and is read by the start button's
     * click handler.
     */
    List<BTBarTopicItemView> topicViews = new ArrayList<BTBarTopicItemView>();

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        LinearLayout topicsLayout = (LinearLayout) findViewById(R.id.topic_list);
        topicsLayout.removeAllViews();
        // Only bars listed as recommended are shown, in the order getMultiple returns them.
        List<DBBarRecommended> barRecommended = DatabaseManager.getInstance().getBarRecommendedDao().getAll();
        List<Integer> barIds = new ArrayList<Integer>();
        for (DBBarRecommended recommend : barRecommended)
        {
            barIds.add(recommend.getBarId());
        }
        List<DBBarInfo> bars = DatabaseManager.getInstance().getBarInfoDao().getMultiple(barIds);
        LinearLayout currentLine = null;
        int parentWidth = 0;
        measure(0, 0);
        // Height left for topics is the screen height minus this view's height. That height is
        // measured unconstrained after the topic list was emptied.
        int parentHeight = AppConfig.screenHeight - this.getMeasuredHeight();
        for (DBBarInfo bar : bars)
        {
            BTBarTopicItemView topicItem = new BTBarTopicItemView(getContext(), bar.getBarId(), bar.getName());
            topicItem.measure(0, 0);
            int topicWidth = topicItem.getMeasuredWidth();
            // parentWidth starts at 0, so the first chip always opens a row. Later chips open a
            // new row when they are wider than the width left. Example: with 300 px available,
            // chips of 120 and 120 share a row leaving 60, so a 90 px chip starts the next row.
            if (topicWidth > parentWidth || currentLine == null)
            {
                currentLine = new LinearLayout(getContext());
                currentLine.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams parent_param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                parent_param.gravity = Gravity.CENTER_HORIZONTAL;
                parent_param.setMargins(0, 0, 0, DimenValues.verticalSpacing);
                currentLine.setLayoutParams(parent_param);
                topicsLayout.addView(currentLine, parent_param);
                // Each new row resets its width budget to the screen width minus four horizontal
                // spacings.
                parentWidth = AppConfig.screenWidth - DimenValues.horizontalSpacing * 4;
            }
            parentWidth -= topicWidth;
            currentLine.addView(topicItem);
            topicViews.add(topicItem);
            topicsLayout.measure(MeasureSpec.AT_MOST, 0);
            // If this chip pushed the list past the available height, the whole current row is
            // removed, including chips added to it earlier, and no more bars are laid out.
            if (topicsLayout.getMeasuredHeight() > parentHeight)
            {
                topicsLayout.removeView(currentLine);
                break;
            }
        }
        measure(0, 0);
        ViewHelper.setClickListener(this, R.id.welcome_start_button, new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // Only chips toggled to selected get a join request, and each request is started
                // on its own.
                for (BTBarTopicItemView view : topicViews)
                {
                    if (view.isSelected())
                    {
                        (new JoinBarRequest(view.getBarId())).start();
                    }
                }
                ((Activity) getContext()).finish();
                BarAPI.navigateToActivity(getContext(), 1);
            }
        });
        // Recorded as soon as the view is built, whether or not the user presses start.
        LocalStorage.getInstance().setWelcomePageShowed(true);
    }

}
