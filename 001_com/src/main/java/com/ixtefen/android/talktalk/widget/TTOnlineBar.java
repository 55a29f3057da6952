/*
 * Horizontal, touch-ignoring RecyclerView that shows online VIP avatars through its own adapter.
 * init gets the session, builds the adapter with a profile image size from resources, turns off
 * change animations and starts a background updater. setVip hands new VIP lists to the updater,
 * which is interrupted when the view detaches from the window.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.core.AppComponents;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.data.VipUser;

import java.util.List;

public class TTOnlineBar extends RecyclerView {
    private int maxItems;
    UserSession session;

    private VipListUpdater updater;
    OnlineUserAdapter adapter;

    OnUserClickListener userClickListener;

    public TTOnlineBar(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        // Set to 6 before init in each constructor.
        maxItems = 6;
        init(context);
    }

    public TTOnlineBar(Context context) {
        super(context);
        maxItems = 6;
        init(context);
    }

    public TTOnlineBar(Context context, @Nullable AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        maxItems = 6;
        init(context);
    }

    private void init(Context context) {
        session = AppComponents.getInstance().getSession();
        int imageSize = context.getResources().getDimensionPixelSize(DimenRes.mobile_stream_online_profile_size);
        adapter = new OnlineUserAdapter(this, imageSize);
        this.setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Turning off change animations stops rows from cross-fading whenever an item is updated
        // in place.
        if (getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        }

        adapter.notifyDataSetChanged();
        updater = new VipListUpdater(this, (byte) 0);
        // Started last, after the adapter and layout manager are in place.
        updater.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (updater != null) {
            updater.interrupt();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false means the bar never consumes touch events, so it cannot be scrolled or
        // flung by the user.
        return false;
    }

    public void setVip(@NonNull List<VipUser> vipList) {
        VipListUpdater.updateVipList(updater, vipList);
    }

    public void setOnUserClicked(OnUserClickListener listener) {
        this.userClickListener = listener;
    }

}
