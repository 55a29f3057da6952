/*
 * Shows the weekly top guardians in a vertical RecyclerView, or an empty-state text when there are
 * none. guardianList and emptyText must be bound before setupList runs. setupList then attaches
 * the layout manager and adapter and marks the view ready, and setGuardians refuses to fill the
 * list until then.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;

import java.util.ArrayList;

public class TTMobileGuardianView extends FrameLayout {
    RecyclerView guardianList;
    TTTextView emptyText;

    private GuardianAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set through setOnUserClicked; nothing in this class calls it.
     */
    OnUserClickListener userClickListener;

    private boolean initialised = false;

    public TTMobileGuardianView(Context context) {
        super(context);
    }

    public TTMobileGuardianView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTMobileGuardianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected final void setupList() {
        layoutManager = new LinearLayoutManager(getContext());
        guardianList.setLayoutManager(layoutManager);
        adapter = new GuardianAdapter(this, (byte) 0);
        guardianList.setAdapter(adapter);
        initialised = true;
    }

    /**
     * Chooses the empty-state tip for a DJ or an ordinary user; it changes only the text, not its
     * visibility.
     */
    public void setIsDJ(boolean isDJ){
        int resId = isDJ ? StringRes.tt_dj_guardian_empty_tip : StringRes.tt_user_guardian_empty_tip;
        emptyText.setText(resId);
    }

    public void setGuardians(ChannelWeeklyTopGuardians guardianList) {
        // Null or empty input only shows the empty text and leaves the adapter's earlier list in
        // place.
        if (guardianList == null || guardianList.guardians == null || guardianList.guardians.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else if (!initialised) {
            Logger.log("Guardian view not initialised");
        } else {
            // The adapter gets a new list holding the guardians, so it does not share storage with
            // the passed-in object; the list is then redrawn and the empty text hidden.
            adapter.guardians = new ArrayList<>();
            adapter.guardians.addAll(guardianList.guardians);
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);
        }
    }

    public void setOnUserClicked(OnUserClickListener listener) {
        userClickListener = listener;
    }
}
