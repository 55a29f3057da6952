/*
 * Dialog that shows a bar's cover, level, XP progress and today's score, split into check-in and
 * like parts, all filled in by the constructor from its arguments. Ranges marked in the formatted
 * strings are found by TextSpanParser, which returns a SpannableString and fills a map from marker
 * index to a (start, end) pair. Marker 1 of the XP text turns bold; markers 1 and 2 of the score
 * text are recoloured, and marker 1 is also enlarged. Tapping the background view dismisses the
 * dialog.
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
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.j.ResourceHelper;
import com.veltenex.j.TextSpanParser;
import com.veltenex.ui.control.ConfirmDialog;

import java.util.HashMap;

public class BTBarXpSummaryPopup extends ConfirmDialog {

    public BTBarXpSummaryPopup(Context context, String coverId, int level, int currentXp, int maxXp, int checkinXp, int likeXp) {
        // m_rootView is read right after this call, so the parent constructor must already have
        // built it.
        super(context, "");

        BTBarCoverControl cover = (BTBarCoverControl)m_rootView.findViewById(R.id.bar_cover);
        cover.setCoverId(coverId);

        TextView level_title = (TextView)m_rootView.findViewById(R.id.bar_level_title);
        level_title.setText(ResourceHelper.getFormattedString(R.string.bt_bar_level_full, level));

        TextView xp_summary = (TextView)m_rootView.findViewById(R.id.bar_level_xp);
        String xp_text = ResourceHelper.getFormattedString(R.string.bt_bar_xp_full, currentXp, maxXp);
        // Keys are marker indexes and each pair is a start and end offset in the parsed text.
        HashMap<Integer, Pair<Integer, Integer> > xp_text_repo = new HashMap<Integer, Pair<Integer, Integer>>();
        SpannableString xp_text_spannable = TextSpanParser.parse(xp_text, xp_text_repo);
        // Bold is applied only if the parser found marker 1; otherwise the text stays plain.
        // SPAN_INCLUSIVE_EXCLUSIVE makes the span grow with text inserted at its start but not at
        // its end.
        if (xp_text_repo.containsKey(1)) {
            xp_text_spannable.setSpan(new StyleSpan(Typeface.BOLD), xp_text_repo.get(1).first, xp_text_repo.get(1).second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        xp_summary.setText(xp_text_spannable);

        TextView score_total = (TextView)m_rootView.findViewById(R.id.score_total);
        // The total is the sum of both parts, e.g. checkinXp 5 and likeXp 3 give 8.
        String score_total_string = ResourceHelper.getFormattedString(R.string.label_received_score_today, checkinXp + likeXp);
        // The same map is reused; it is cleared first so only ranges from this parse remain in
        // it.
        xp_text_repo.clear();
        SpannableString score_total_string_spannable = TextSpanParser.parse(score_total_string, xp_text_repo);
        if (xp_text_repo.containsKey(1)) {
            int start = xp_text_repo.get(1).first;
            int end = xp_text_repo.get(1).second;
            // Marker 1 is drawn 13% larger than the surrounding text and in the bar_search_tab
            // colour; marker 2 gets only the colour.
            score_total_string_spannable.setSpan(new RelativeSizeSpan(1.13f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            score_total_string_spannable.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.bar_search_tab)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (xp_text_repo.containsKey(2)) {
            score_total_string_spannable.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.bar_search_tab)),
                    xp_text_repo.get(2).first, xp_text_repo.get(2).second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        score_total.setText(score_total_string_spannable);

        TextView score_check_in = (TextView)m_rootView.findViewById(R.id.score_check_in);
        // Zero or negative XP shows a separate fixed string instead of a formatted count.
        if (checkinXp > 0) {
            score_check_in.setText(ResourceHelper.getFormattedString(R.string.label_score_check_in, checkinXp));
        } else {
            score_check_in.setText(ResourceHelper.getString(R.string.label_score_check_in_zero));
        }

        TextView score_like = (TextView)m_rootView.findViewById(R.id.score_like);
        if (likeXp > 0) {
            score_like.setText(ResourceHelper.getFormattedString(R.string.label_score_like_comments, likeXp));
        } else {
            score_like.setText(ResourceHelper.getString(R.string.label_score_like_comments_zero));
        }

        (this.m_rootView.findViewById(R.id.bar_background_popup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bar_background_popup view closes the dialog.
                dismiss();
            }
        });
    }

    /**
     * Layout resource for this dialog.
     */
    protected int getResourceId() {
        return R.layout.bt_bar_xp_summary;
    }

    @Override
    protected void updateUI(String arg1) {

    }
}
