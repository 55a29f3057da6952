/*
 * Renders a club's level page: the level icon and text, a table of every level rule sorted by
 * level, and, for members only, progress toward the next level. updateUI runs once from
 * onViewInit. It reads the club through BTClubInfo and the rules from LocalClubStorage, then adds
 * one row per rule through prepareRow. While walking the rules it picks the active-day target of
 * the level just above the club's, and that target drives the progress bar, the "days/target"
 * label and the days-left text.
 */
package com.zalsabex.club.ui.level;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.LevelRule;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BTClubLevelView extends BBBaseCloseActionView {

    private final int mClubId;
    
    public BTClubLevelView(Context context, int clubId) {
        super(context);
        mClubId = clubId;
    }
    
    @Override
    public void onViewInit() 
    {
        super.onViewInit();
        updateUI();
    }
    
    private void updateUI()
    {
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_club_level));

        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        
        ImageView ivClubIcon = (ImageView)this.findViewById(R.id.levelview);
        // Clubs allowing more than 100 members get the star icon whatever their level; otherwise
        // the level indexes CLUB_CONST.LevelResId, e.g. level 2 uses LevelResId[2].
        int icon = clubInfo.getMaxMemberCount() > 100 ? R.drawable.club_lv_star : CLUB_CONST.LevelResId[clubInfo.getLevel()];
        ivClubIcon.setImageDrawable(ResourceUtil.getDrawable(icon));
        
        final TextView tvLevel = (TextView)this.findViewById(R.id.text_level);
        tvLevel.setText(clubInfo.getLevelInfo());
        
        TableLayout table = (TableLayout)this.findViewById(R.id.level_up_info_table);
        
        List<LevelRule> list = LocalClubStorage.getInstance().getClubLevelInfo();
        // Sorted ascending by Level in place so table rows appear in level order; the comparator
        // subtracts levels, e.g. 3 - 1 = 2 puts level 1 first.
        Collections.sort(list, new Comparator<LevelRule>() {

            @Override
            public int compare(LevelRule first, LevelRule second) {
                return first.Level - second.Level;
            }
        });
        
        // Stays -1 when no rule has the club's level plus one, for example when the club is
        // already at the highest listed level.
        int nextLevelDays = -1;
        for(LevelRule r : list)
        {
            // Each row is full width and 12 base units tall; prepareRow inflates it without a
            // parent, so these params set its size.
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 12 * DimenUtil.BASE_UNIT);
            View v = prepareRow(r.Level, r.ActiveDays, r.MemberMax);
            table.addView(v, lp);
            
            if(clubInfo.getLevel() + 1 == r.Level)
            {
                nextLevelDays = r.ActiveDays;
            }
        }
        
        if(clubInfo.isMemberMe())
        {
            ProgressBar progress = (ProgressBar)findViewById(R.id.progress_bar);
            progress.setVisibility(View.VISIBLE);
            // Percent of the target reached, computed in float then truncated: 15 active days
            // toward 60 gives 100 * 15 / 60.0 = 25.
            progress.setProgress((int)(100   * clubInfo.getActiveDays() / (nextLevelDays * 1.0f)));
            
            TextView tvprogress = (TextView)findViewById(R.id.text_progress);
            // Reads e.g. "1 day" (singular) or "15 days", with "/60 days" appended only when a
            // next-level target was found.
            String levelingLable = 
                  ResourceUtil.formatString((clubInfo.getActiveDays() == 1)
                               ? R.string.label_one_day_android
                               : R.string.label_many_days_android, clubInfo.getActiveDays())
                   + (nextLevelDays == -1 ? "" : "/"
                   + ResourceUtil.formatString(R.string.label_many_days_android, nextLevelDays));
            tvprogress.setText(levelingLable);
            
            TextView tvMax = (TextView)findViewById(R.id.text_max_member);
            if(nextLevelDays == -1)
            {
                int dayLeft = clubInfo.getActiveDays();
                tvMax.setText(Html.fromHtml(ResourceUtil.getString(R.string.label_club_level_progress_max)));
            }
            else
            {
                // Days still needed, e.g. 60 - 15 = 45, fill the progress message; with no target
                // the max-level message is shown instead.
                int dayLeft = nextLevelDays - clubInfo.getActiveDays();
                tvMax.setText(Html.fromHtml(ResourceUtil.formatString(R.string.label_club_level_progress, dayLeft)));
            }
        }
        else
        {
            // Non-members still see the level and the rule table, but none of the three progress
            // views.
            ProgressBar progress = (ProgressBar)findViewById(R.id.progress_bar);
            progress.setVisibility(View.GONE);
            TextView tvprogress = (TextView)findViewById(R.id.text_progress);
            tvprogress.setVisibility(View.GONE);
            
            TextView tvMax = (TextView)findViewById(R.id.text_max_member);
            tvMax.setVisibility(View.GONE);
        }

    }

    private View prepareRow(int level, int activeDays, int memberMax) {
        
        View rowView = inflate(getContext(), R.layout.bt_level_row_item_layout, null);
        TextView tvLeve = (TextView)rowView.findViewById(R.id.level);
        tvLeve.setText(String.valueOf(level));
        
        TextView tvDays = (TextView)rowView.findViewById(R.id.activeDays);
        // A rule needing zero active days shows "-" rather than 0.
        tvDays.setText(activeDays == 0 ? "-" : String.valueOf(activeDays));
        
        TextView tvMemMax = (TextView)rowView.findViewById(R.id.maxMembers);
        tvMemMax.setText(String.valueOf(memberMax));
        return rowView;
    }


    @Override
    protected int _getContentViewId() {
        return R.layout.bt_club_level_view;
    }
}
