/*
 * Horizontal RecyclerView of ranking entries. The setup method, run by every constructor, creates
 * a RankingAdapter sized by the mobile_stream_online_profile_size dimension and attaches it with a
 * horizontal LinearLayoutManager, and setRankUsers swaps the adapter's list and rebinds
 * everything.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;

import java.util.List;

public class TTDjRankingView extends RecyclerView {

    private RankingAdapter adapter;

    public TTDjRankingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setup(context);
    }

    public TTDjRankingView(Context context) {
        super(context);
        this.setup(context);
    }

    public TTDjRankingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setup(context);
    }

    private void setup(Context context) {
        int photoSize = context.getResources().getDimensionPixelSize(DimenRes.mobile_stream_online_profile_size);
        this.adapter = new RankingAdapter(this, photoSize);
        this.setAdapter(this.adapter);
        this.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Turning off change animations stops items from cross-fading on each
        // notifyDataSetChanged; the instanceof check skips this when some other animator is
        // installed.
        if (this.getItemAnimator() instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) this.getItemAnimator()).setSupportsChangeAnimations(false);
        this.adapter.notifyDataSetChanged();
    }

    public void setRankUsers(@NonNull List<RankEntry> rankUsers) {
        // The adapter holds this same list reference, so later edits to the list show only after
        // another notify call.
        this.adapter.rankUsers = rankUsers;
        this.adapter.notifyDataSetChanged();
    }
}
