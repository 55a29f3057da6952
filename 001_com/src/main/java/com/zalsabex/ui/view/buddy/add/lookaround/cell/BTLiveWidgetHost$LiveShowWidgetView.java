/*
 * A live-show widget with three fixed cells in one row, a navigation link and a total-count label.
 * The constructor sizes and inflates the cells once and puts them all on a shared click listener.
 * bindShows then fills, hides or disables cells and sets the count label. Each cell carries its
 * show as a tag, so the single listener can tell the cells apart.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.ixtefen.android.talktalk.plugin.network.LiveShowInfo;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.squareup.a.ak;

import java.util.ArrayList;
import java.util.List;

public class BTLiveWidgetHost$LiveShowWidgetView extends LinearLayout {


    /**
     * Always holds exactly three holders, in the order their cells were added to the row.
     */
    private List<MiniShowHolder> miniShowViews;
    private TextView totalNumberView;


    /**
     * One listener shared by all cells; the show tag set on each cell's container identifies the
     * tapped cell.
     */
    private OnClickListener clickListener = new LiveShowClickListener(this);

    private int itemWidth;
    private int itemHeight;

    public BTLiveWidgetHost$LiveShowWidgetView(Context context) {
        super(context);


        this.setOrientation(LinearLayout.VERTICAL);


        LayoutInflater.from(context).inflate(R.layout.bt_lookaround_live_show_row, this);
        setBackgroundResource(R.drawable.bt_club_widget_bk_style);

        totalNumberView = (TextView) findViewById(R.id.bt_live_widget_total_number);

        LinearLayout containerRow = (LinearLayout) findViewById(R.id.bt_talktalk_shows);
        miniShowViews = new ArrayList<MiniShowHolder>();


        // Screen width minus 8 dp, split in three. On a 1080 px screen where 8 dp is 24 px: (1080
        // - 24) / 3 = 352.
        itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(8)) / 3;
        // Integer division before multiplying gives a 4:3 cover. 352 / 4 * 3 = 264, but a width of
        // 350 gives 87 * 3 = 261, not 262.
        itemHeight = itemWidth / 4 * 3;

        // Weight 1 lets the three cells share any width left over in the row evenly.
        LinearLayout.LayoutParams segLayoutparams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        segLayoutparams.weight = 1;

        RelativeLayout.LayoutParams bgLayoutparams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);


        findViewById(R.id.bt_talktalk_navigation).setOnClickListener(new NavigationClickListener(this));


        // Exactly three cells are built here, and bindShows reads indexes 0 to 2 on that basis.
        for (int i = 0; i < 3; i++) {
            View child = LayoutInflater.from(context).inflate(R.layout.bt_live_mini_show, null);

            child.setLayoutParams(segLayoutparams);

            MiniShowHolder holder = new MiniShowHolder(child);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)holder.coverView.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemHeight;
            holder.coverView.setLayoutParams(lp);
            holder.backgroundView.setLayoutParams(bgLayoutparams);
            // Cells start disabled until bindShows gives them a show.
            holder.containerView.setEnabled(false);
            containerRow.addView(child);
            miniShowViews.add(holder);
            holder.containerView.setOnClickListener(clickListener);

        }
    }

    public final void bindShows(ArrayList<LiveShowInfo> shows, int totalNumber) {

        // With a null or empty list, the cells keep their previous state and only the total label
        // below is updated.
        if (shows != null && shows.size() > 0) {

            for (int i = 0; i < 3; i++) {

                MiniShowHolder holder = miniShowViews.get(i);

                // With fewer than three shows, the extra cells are made invisible, so they keep
                // their space, and disabled.
                if (shows.size() > i) {
                    LiveShowInfo show = shows.get(i);
                    holder.viewerCountView.setText(String.valueOf(show.viewerCount));
                    holder.nameView.setText(show.name);

                    String avatar = show.getAvatarUrl();
                    if (TextUtils.isEmpty(avatar)) {
                        holder.coverView.setImageDrawable(null);
                    } else {
                        ak.a(getContext()).a(avatar).a(itemWidth, itemHeight).e().a(holder.coverView);
                    }

                    // The tag is what the shared click listener reads to find the show.
                    holder.containerView.setTag(show);
                    holder.containerView.setVisibility(VISIBLE);
                    holder.containerView.setEnabled(true);

                } else {
                    holder.containerView.setVisibility(INVISIBLE);
                    holder.containerView.setEnabled(false);
                }
            }
        }

        // Rounds the total down to a multiple of ten: 37 gives 30, and 7 gives 0.
        int tens = totalNumber - totalNumber % 10;

        // A result of 0, for totals 0 to 9, hides the label.
        if (tens <= 1) {

            totalNumberView.setVisibility(INVISIBLE);

        } else if (tens < 10) {

            totalNumberView.setVisibility(View.VISIBLE);
            totalNumberView.setText(getContext().getString(R.string.bt_how_many_djs, tens));

        } else {

            // Totals of 10 and above land here, for example 37 is shown through the "plus" string
            // with 30.
            totalNumberView.setVisibility(View.VISIBLE);
            totalNumberView.setText(getContext().getString(R.string.bt_how_many_djs_plus, tens));

        }
    }
}
