/*
 * Shows a club's buzz messages in a list, either only the unread ones with a "view more" footer or
 * all of them. onViewInit closes the screen for non-members, then loads messages through
 * updateMessage, records the first message's timestamp and subscribes to membership loss.
 * onDestroy marks messages read up to that timestamp, unsubscribes and posts a change event. The
 * message list and adapter are shared with the helper classes, which reload or clear the list and
 * then notify the adapter.
 */
package com.zalsabex.club.ui.buzz.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTClubBuzzNotificationView extends BBBaseCloseActionView implements View.OnClickListener
{
    /**
     * Replaced whole by updateMessage and the popup callbacks. The adapter reads it on every call,
     * so any change must be followed by notifying the adapter.
     */
    List<BTClubBuzzMyMessageItem> mMyMessages;
    private ListView mListView;
    BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter mAdapter;
    final int mClubId;
    private View mFooterView;
    /**
     * Chooses which messages updateMessage loads; a footer tap resets it to 0.
     */
    private int mFilter;

    /**
     * Timestamp of the first message loaded at start, passed to setAllRead on destroy; it stays 0
     * when the list was empty.
     */
    private int mLastSeen;
    private static final int MENU_DELETE = 101;

    public BTClubBuzzNotificationView(Context context, int clubId, int filter)
    {
        super(context);
        mClubId = clubId;
        mFilter = filter;
    }

    protected int _getContentViewId()
    {
        return R.layout.bt_club_buzz_notification_layout;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        // Close if the user should not be here
        if (!clubInfo.isMemberMe())
        {
            this.finishActivity();
            return;
        }
        mListView = (ListView) findViewById(R.id.listView);
        // Runs before setAdapter, so with filter 1 the footer is added to the list before its
        // adapter is set.
        updateMessage();

        // Taken only here, so messages loaded later by a footer tap do not move the read mark.
        if (!mMyMessages.isEmpty())
            mLastSeen = mMyMessages.get(0).getTimestampValue();

        mAdapter = new BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter(this);
        mListView.setAdapter(mAdapter);
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_buzz_menu_messages));
        m_actionBar.setHomeAction(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishActivity();

            }
        });
        registerEvents();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Marks the club's messages read using the timestamp saved in onViewInit, then tells
        // subscribers that the notification state changed.
        BTClubBuzzMyMessageItem.setAllRead(mClubId, mLastSeen);
        // Pairs with the subscription in registerEvents, so the subscriber does not outlive the
        // view.
        EventBus2.getInstance().unsubscribe("LOSE_MEMBERSHIP", mOnClose);
        EventBus2.getInstance().post("NOTIFICATION_CHANGE", new BusEvent(mClubId));
    }

    /**
     * Closes the screen when a membership-loss event is posted while the view is open.
     */
    private MainThreadSubscriber mOnClose = new MainThreadSubscriber()
    {

        public void onEvent(BusEvent event)
        {
            BTClubBuzzNotificationView.this.finishActivity();
        }
    };

    private void registerEvents()
    {
        EventBus2.getInstance().subscribe("LOSE_MEMBERSHIP", mOnClose);
    }

    public void confirmPopup(ConfirmBoxCallback callback, int stringId)
    {
        // Shows a centred confirmation dialog with the given text; the callback receives the
        // button result.
        ConfirmPopup confirmDialog = new ConfirmPopup(getContext(), ResourceHelper.getString(stringId));
        confirmDialog.setCallback(callback);
        confirmDialog.showAtCenter(this);

    }

    // Filter 1 shows only unread messages with a "view more" footer; any other value shows all messages
    final void updateMessage()
    {
        switch(mFilter)
        {
            // Same as the default branch: it loads all messages and takes off any footer.
            case 0:
                mMyMessages = BTClubBuzzMyMessageItem.getMessages(mClubId);

                if (mFooterView != null)
                {
                    mListView.removeFooterView(mFooterView);
                    mFooterView = null;
                }

                break;
            case 1:

                mMyMessages = BTClubBuzzMyMessageItem.getUnreadMessages(mClubId);
                // The footer is added once; a later call with filter 1 keeps the one it has.
                if (mFooterView == null)
                {
                    // Needs mListView to be set, so this must not run before onViewInit finds the
                    // list.
                    mFooterView = initFooterView();
                    mListView.addFooterView(mFooterView);
                }
                break;
            default:
                mMyMessages = BTClubBuzzMyMessageItem.getMessages(mClubId);
                if (mFooterView != null)
                {
                    mListView.removeFooterView(mFooterView);
                    mFooterView = null;
                }
                break;
        }
    }

    /**
     * Builds the bold, centred "view more" row; its clicks go to this view's onClick.
     */
    private View initFooterView()
    {
        BTextView more = new BTextView(getContext());
        more.setText(ResourceHelper.getString(R.string.bt_buzz_messages_view_more));
        more.setGravity(Gravity.CENTER);
        more.setMinHeight(DimenValues.spacingUnit * 4);
        more.setTextColor(ResourceHelper.getColor(R.color.text_highlight));
        more.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        more.setOnClickListener(this);
        return more;
    }

    @Override
    public void onClick(View v)
    {
        // Tapping the footer switches to all messages, which also removes the footer.
        mFilter = 0;
        updateMessage();
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Opens a full-screen popup menu with a single delete entry at the given row; choosing it
     * removes the item through the menu callback.
     */
    final void showDeletePopUp(View v, BTClubBuzzMyMessageItem item)
    {
        PopupMenu menu = new PopupMenu(v.getContext());
        BTClubBuzzNotificationView$BuzzPopupFullScreenMenuCallback callback = new BTClubBuzzNotificationView$BuzzPopupFullScreenMenuCallback(this, item);
        menu.setCallback(callback);
        menu.addItem(R.string.label_delete, -999, MENU_DELETE);
        menu.buildFullscreenMenu();

        menu.showAtView(v);
    }
}
