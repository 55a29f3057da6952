/*
 * Shows a ranking icon and label, with showNoRanking setting the medals icon and the not-ranked
 * text. The label and icon fields are bound by a subclass after inflation.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.StringRes;

public class TTRankingView extends FrameLayout {

	TextView label;

	ImageView icon;

	public TTRankingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TTRankingView(Context context) {
		super(context);
	}

	/**
	 * Needs icon and label to be bound first; otherwise both calls fail on null.
	 */
	public final void showNoRanking() {
		icon.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableRes.live_rank_ic_medals));
		label.setVisibility(VISIBLE);
		label.setText(StringRes.tt_not_ranking);
	}

}
