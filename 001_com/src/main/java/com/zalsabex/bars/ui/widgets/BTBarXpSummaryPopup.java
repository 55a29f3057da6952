/*
 * Dialog that sums up a bar's level and experience and today's score, split into a check-in part
 * and a like part. All content is filled once in the constructor. TextUtil.parseSpans turns marked
 * format strings into SpannableStrings and reports each marked range in indexMap by its number,
 * and the constructor styles those ranges. Tapping the background view dismisses the dialog.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.util.TextUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.control.ConfirmDialog;

import java.util.HashMap;

public class BTBarXpSummaryPopup extends ConfirmDialog
{
    public BTBarXpSummaryPopup(Context context, String cover, int level, int xp, int totalXp, int checkInScore, int likeScore)
    {
        // The superclass builds m_rootView from getResourceId, so every view looked up below must
        // exist in that layout.
        super(context, "");
        
        ((BTBarCoverControl)m_rootView.findViewById(R.id.bar_cover)).setCoverId(cover);
        
        ((TextView)m_rootView.findViewById(R.id.bar_level_title)).setText(ResourceUtil.getFormattedString(R.string.bt_bar_level_full, level));
        
        TextView tvLevelXp = (TextView)m_rootView.findViewById(R.id.bar_level_xp);
        String xpStr = ResourceUtil.getFormattedString(R.string.bt_bar_xp_full, xp, totalXp);
        HashMap<Integer, Pair<Integer, Integer>> indexMap = new HashMap<Integer, Pair<Integer,Integer>>();
        // parseSpans records each marked range as number to start and end offsets; range 1 of the
        // XP text is set bold.
        SpannableString ss = TextUtil.parseSpans(xpStr, indexMap);
        if (indexMap.containsKey(1))
        {
            ss.setSpan(new StyleSpan(Typeface.BOLD), indexMap.get(1).first, indexMap.get(1).second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvLevelXp.setText(ss);
        
        // The total is the sum of both parts, for example checkInScore 5 and likeScore 3 give 8.
        SpannableString scoreTotalStr = TextUtil.parseSpans(
                                            ResourceUtil.getFormattedString(R.string.label_received_score_today, 
                                                    (checkInScore + likeScore)), 
                                            indexMap);
        // Range 1 of the total line is drawn 1.13 times larger and in the tab color; range 2 gets
        // the color only.
        if (indexMap.containsKey(1))
        {
            int start = indexMap.get(1).first;
            int end = indexMap.get(1).second;
            scoreTotalStr.setSpan(new RelativeSizeSpan(1.13f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            scoreTotalStr.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.bar_search_tab)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (indexMap.containsKey(2))
        {
            scoreTotalStr.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.bar_search_tab)), indexMap.get(2).first, indexMap.get(2).second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ((TextView)m_rootView.findViewById(R.id.score_total)).setText(scoreTotalStr);
        
        TextView tvCheckInScore = (TextView)m_rootView.findViewById(R.id.score_check_in);
        // Scores of zero or below show a separate zero message instead of a formatted count, and
        // the like line below follows the same rule.
        if (checkInScore > 0)
        {
            tvCheckInScore.setText(ResourceUtil.getFormattedString(R.string.label_score_check_in, checkInScore));
        }
        else
        {
            tvCheckInScore.setText(ResourceUtil.getStringPlain(R.string.label_score_check_in_zero));
        }
        
        TextView tvLikeScore = (TextView)m_rootView.findViewById(R.id.score_like);
        if (likeScore > 0)
        {
            tvLikeScore.setText(ResourceUtil.getFormattedString(R.string.label_score_like_comments, likeScore));
        }
        else
        {
            tvLikeScore.setText(ResourceUtil.getStringPlain(R.string.label_score_like_comments_zero));
        }
        
        m_rootView.findViewById(R.id.bar_background_popup).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    /**
     * Does nothing: every view is filled in the constructor, so data passed to this hook changes
     * nothing.
     */
    @Override
    protected void updateUI(String data)
    {
        
    }

    @Override
    protected int getResourceId()
    {
        return R.layout.bt_bar_xp_summary;
    }
}
