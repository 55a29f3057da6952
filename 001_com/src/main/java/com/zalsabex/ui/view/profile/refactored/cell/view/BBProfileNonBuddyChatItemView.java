/*
 * Profile cell listing chat messages from a user who isn't a buddy, together with a reply button,
 * inside the request panel inflated from bb_request_greetings. The constructor builds a
 * non-scrolling list backed by NonBuddyChatAdapter. onShowView reloads the adapter and repopulates
 * the list each time the cell is shown. The panel starts hidden when there are no messages and is
 * shown once a reload finds some.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.util.DimensionConstants;

public class BBProfileNonBuddyChatItemView extends BBProfileBaseItemView {
    NonBuddyChatAdapter adapter;
    final int userId;
    BBNoScrollListView listView;
    LinearLayout requestPanel;
    private MainThreadSubscriber chatListener;
    EditTextPopupCallback listener;

    /**
     * Posts the visibility flag on the shared footer-visibility event, which
     * BBProfileFooterItemView listens to.
     */
    static void notifyFooterVisibility(final BBProfileNonBuddyChatItemView view, final boolean visible) {
        GeneralEvents.getInstance().getProfileFooterChangeVisibility().post(Boolean.valueOf(visible));
    }

    /**
     * requestPanel is assigned in onCreate, so using it here relies on the base constructor having
     * already run onCreate. The list is inserted at index 0, before the panel's other children.
     */
    public BBProfileNonBuddyChatItemView(final Context context, final int userId) {
        super(context);
        this.chatListener = new NonBuddyChatEventListener(this);
        this.listener = new GreetingCallback(this);
        this.userId = userId;
        this.listView = new BBNoScrollListView(this.getContext());
        this.listView.setOrientation(LinearLayout.VERTICAL);
        this.listView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.adapter = new NonBuddyChatAdapter(this, this.userId, (byte)0);
        this.listView.setAdapter(this.adapter);
        this.listView.populateViews();
        this.requestPanel.addView(this.listView, 0);
        ((Button)this.requestPanel.findViewById(R.id.reply_btn)).setOnClickListener(new GreetingClickListener(this));
        if (this.adapter.getCount() == 0) {
            this.requestPanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(final Context context) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DimensionConstants.sizeTen, 0, 0);
        this.addView(this.inflate(context, R.layout.bb_request_greetings, null), layoutParams);
        this.requestPanel = (LinearLayout)this.findViewById(R.id.panel_request_root);
    }

    /**
     * This method only ever makes the panel visible; if a reload leaves the adapter empty, the
     * panel keeps its current visibility.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        NonBuddyChatAdapter.loadMessages(this.adapter);
        if (this.adapter.getCount() != 0) {
            this.requestPanel.setVisibility(View.VISIBLE);
        }
        this.listView.populateViews();
    }

    /**
     * The same listener instance is unsubscribed in uninstallNotifications.
     */
    @Override
    public void installNotifications() {
        EventBus2.getInstance().subscribe("nonbody_chat_arrived", this.chatListener);
    }

    @Override
    public void uninstallNotifications() {
        EventBus2.getInstance().unsubscribe("nonbody_chat_arrived", this.chatListener);
    }
}
