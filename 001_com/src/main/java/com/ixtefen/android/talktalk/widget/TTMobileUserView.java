/*
 * Shows the room's VIPs and participants in one vertical RecyclerView with 1 dp divider lines.
 * init inflates the layout, wires the list to its adapter and starts a background list updater.
 * setUserList and setVIPList hand new data to that updater rather than to the adapter, and stop
 * interrupts it. The DJ flag and id, the avatar size and the click and mute listeners are plain
 * fields that the adapter reads while binding rows.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipUser;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;

import java.util.Collection;
import java.util.List;

public class TTMobileUserView extends RelativeLayout {
    Context context;
    TTMobileUserView$UserVIPAdapter vipAdapter;

    /**
     * Created in each constructor before init, because init starts it; stop interrupts it.
     */
    private UserListUpdater userListUpdater;

    OnUserClickListener userClickListener;
    OnMuteUserListener muteListener;
    private RecyclerView recyclerView;
    /**
     * Read by the adapter together with djId: only when this is true are mute icons shown, and
     * never on the DJ's own row.
     */
    boolean isDJ;
    int djId;
    /**
     * Pixel size read from resources in init and passed to the adapter's avatar image requests.
     */
    int avatarSize;

    /**
     * Takes effect at the next bind; the method itself does not refresh rows that are already
     * bound.
     */
    public void setIsDJ(boolean isDJ, int djId) {
        this.isDJ = isDJ;
        this.djId = djId;
    }

    public TTMobileUserView(Context context) {
        super(context);
        userListUpdater = new UserListUpdater(this, (byte) 0);
        muteListener = null;
        init(context);
    }

    public TTMobileUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        userListUpdater = new UserListUpdater(this, (byte) 0);
        muteListener = null;

        init(context);
    }

    public TTMobileUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        userListUpdater = new UserListUpdater(this, (byte) 0);
        muteListener = null;
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        avatarSize = context.getResources().getDimensionPixelSize(DimenRes.room_user_list_avatar_size);
        // Must run before findViewById below, since the RecyclerView comes from this inflated
        // layout.
        this.inflate(this.context, LayoutRes.mobile_user_view_layout, this);

        recyclerView = (RecyclerView) this.findViewById(IdRes.ttUserVIPView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);
        vipAdapter = new TTMobileUserView$UserVIPAdapter(this, (byte) 0);
        recyclerView.setAdapter(vipAdapter);
        // Divider lines use the divider colour at 1 dp thickness.
        recyclerView.addItemDecoration(new ItemSpaceLineDecoration(0, ContextCompat.getColor(getContext(), ColorRes.divider_color), DisplayUtils.dpToPx(1)));

        userListUpdater.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Null check covers the updater, although every constructor assigns it.
     */
    public final void stop() {
        if (userListUpdater != null) {
            userListUpdater.interrupt();
        }
    }

    public void setUserList(Collection<Participant> userList) {
        UserListUpdater.updateUserList(userListUpdater, userList);
    }

    public void setVIPList(List<VipUser> vipList) {
        userListUpdater.updateVipList(vipList);
    }

    public void setOnUserClicked(OnUserClickListener listener) {
        this.userClickListener = listener;
    }

    public void setOnMuteUser(OnMuteUserListener listener) {
        this.muteListener = listener;
    }

}
