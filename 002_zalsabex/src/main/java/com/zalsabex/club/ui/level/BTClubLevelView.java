/*
 * Shows a club's level screen: an icon and a text for the level, a table of every level rule
 * sorted by required active days, and, for a member, the progress toward the next level.
 * onViewInit calls updateUI once. Club data comes from a BTClubInfo built from the id given to the
 * constructor, and the rules come from local club storage. prepareRow inflates one table row for
 * each rule.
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
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BTClubLevelView extends BBBaseCloseActionView
{
    private final int mClubId;
    public BTClubLevelView(Context context, int clubId)
    {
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
    m_actionBar.setTitle(ResourceHelper.getString(R.string.label_club_level));
    
    BTClubInfo info = new BTClubInfo(mClubId);
    ImageView imageView = (ImageView) findViewById(R.id.levelview);
    int drawableId;
    // Clubs that allow more than 100 members get the star icon whatever their level. Otherwise the
    // icon is looked up in CLUB_CONST.LevelResId by level, so the level must be a valid index into
    // that array.
    if (info.getMaxMemberCount() > 100)
    {
        drawableId = R.drawable.club_lv_star;
    }
    else
    {
        drawableId = CLUB_CONST.LevelResId[info.getLevel()];
    }
    imageView.setImageDrawable(ResourceHelper.getDrawable(drawableId));

    ((TextView)findViewById(R.id.text_level)).setText(info.getLevelInfo());
    
    TableLayout tableView = (TableLayout) findViewById(R.id.level_up_info_table);
    List<LevelRule> rules = LocalClubStorage.getInstance().getClubLevelInfo();
    // Collections.sort reorders the list returned by storage in place, so the table rows appear in
    // ascending order of ActiveDays.
    Collections.sort(rules, 
        new Comparator<LevelRule>()
        {
            public int compare(LevelRule o1, LevelRule o2)
            {
                return o1.ActiveDays .compareTo(o2.ActiveDays);
            }
        });
    
    // Stays -1 when no rule has Level equal to the club's level plus one. The code below treats
    // that as the top level.
    int maxDays = -1;
    for (LevelRule rule : rules)
    {
        View entry = prepareRow(rule.Level.intValue(), rule.ActiveDays.intValue(), rule.MemberMax.intValue());
        // Each row fills the table width and is twelve base units tall.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, DimenValues.baseUnit * 12);
        tableView.addView(entry, params);
        // Takes the active-day threshold of the next level. At level 2, the rule with Level 3
        // supplies maxDays. If several rules share that level, the last one in sorted order wins.
        if (info.getLevel() + 1 == rule.Level.intValue())
        {
            maxDays = rule.ActiveDays.intValue();
        }
    }
    
    // Progress is shown only when info.isMemberMe() is true. Otherwise the progress bar, the days
    // text and the hint text are all hidden.
    if (info.isMemberMe())
    {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        // The value is a percentage, so 15 active days out of 30 gives 50. When maxDays is still
        // -1 the club is at its top level and the bar is shown full.
        progressBar.setProgress(maxDays == -1 ? 100 : (int)(info.getActiveDays() * 100.0F / maxDays));
        
        TextView daysDesc = (TextView) findViewById(R.id.text_progress); 
        String day1 = "";
        String day2 = "";
        // Exactly one day uses the singular string, and any other count uses the plural string.
        if (info.getActiveDays() == 1)
        {
            day1 = ResourceHelper.getFormattedString(R.string.label_one_day_android, new Object[]{Integer.valueOf(info.getActiveDays())});
        }
        else
        {
            day1 = ResourceHelper.getFormattedString(R.string.label_many_days_android, new Object[]{Integer.valueOf(info.getActiveDays())});
        }
        day2 = ResourceHelper.getFormattedString(R.string.label_many_days_android, new Object[]{Integer.valueOf(maxDays)});        
        // At the top level only the current days are shown. Otherwise the text reads
        // current/needed, for example 15 days/30 days.
        daysDesc.setText(maxDays == -1 ? day1 : day1 + "/" + day2);
        
        TextView maxMemTxt = (TextView) findViewById(R.id.text_max_member);

        if (maxDays == -1)
        {
            //already max level
            int curDays = info.getActiveDays();
            maxMemTxt.setText(Html.fromHtml(ResourceHelper.getString(R.string.label_club_level_progress_max)));
        }
        else
        {
            // Days still missing: with 30 required and 12 active, 18 is formatted into the hint.
            Integer needDays = maxDays - info.getActiveDays();
            maxMemTxt.setText(Html.fromHtml(ResourceHelper.getFormattedString(R.string.label_club_level_progress, new Object[]{needDays})));
        }
        
    }
    else
    {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        
        TextView daysDesc = (TextView) findViewById(R.id.text_progress); 
        daysDesc.setVisibility(View.GONE);

        TextView maxMemTxt = (TextView) findViewById(R.id.text_max_member);
        maxMemTxt.setVisibility(View.GONE);
    }
  }
   
   /**
    * Inflates one table row showing the level, the required active days and the member cap. A days
    * value of 0 shows "-" instead of a number.
    */
   private View prepareRow(int lv, int days, int maxmem)
   {
       View view  = inflate(getContext(), R.layout.bt_level_row_item_layout, null);
       TextView levelText = (TextView) view.findViewById(R.id.level);
       levelText.setText(String.valueOf(lv));
       
       TextView dayTxt = (TextView) view.findViewById(R.id.activeDays);
       if (days == 0)
       {
           dayTxt.setText("-");    
       }
       else
       {
           dayTxt.setText(String.valueOf(days));
       }
       
       TextView memText = (TextView) view.findViewById(R.id.maxMembers);
       memText.setText(String.valueOf(maxmem));
       return view;
   }
   
    /**
     * Supplies the layout resource for this view. The ids that updateUI looks up are expected to
     * be in it.
     */
    protected int _getContentViewId()
    {
        return R.layout.bt_club_level_view;
    }

}
