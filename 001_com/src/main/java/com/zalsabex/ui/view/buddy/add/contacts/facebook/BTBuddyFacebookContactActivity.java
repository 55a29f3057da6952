package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.zalsabex.app.mm.R;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook2.FacebookContactImportTask;
import com.zalsabex.ui.view.buddy.add.contacts.ContactsListView;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

/**
 * The Facebook friends screen of "add buddy": lists the contacts imported from Facebook (account
 * type 1), with a last row that logs in or sends a general invite. The Facebook session's state
 * changes come back through FacebookSessionCallback.
 */
public class BTBuddyFacebookContactActivity extends BBBaseActionActivity {

    /** Facebook contacts carry account type 1 (FacebookContactImportTask). */
    static final int FACEBOOK_CONTACT_TYPE = 1;

    private UiLifecycleHelper uiHelper;
    BTFacebookInviteView inviteView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        uiHelper = new UiLifecycleHelper(this, new FacebookSessionCallback(this));
        uiHelper.onCreate(savedInstanceState);
        inviteView = new BTFacebookInviteView(this);
        setContentView(inviteView);
    }

    /**
     * An opened session fetches the friend list; FacebookContactImportTask stores it as contacts
     * and the contact update event refreshes the list.
     */
    final void onSessionStateChange(Session session, SessionState state, Exception exception) {
        if (state != null && state.isOpened()) {
            if (inviteView != null) {
                inviteView._displayOp(ResourceHelper.getString(R.string.com_facebook_loading), true);
            }
            SessionManager.fetchFriends(new FacebookContactImportTask(), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uiHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    /**
     * The list of Facebook contacts. Its rows come from ContactsListView; the footer row after them
     * is the login (or general invite) row.
     */
    public static class BTFacebookInviteView extends BBBaseCloseActionView {

        final Activity activity;
        ContactsListView adapter;
        View errorView;

        private MainThreadSubscriber contactUpdateListener = new InviteActionBarListener(this);
        private MainThreadSubscriber bindListener = new AccountBindEventListener(this);
        private Listener errorListener = new FacebookErrorHandler(this);

        public BTFacebookInviteView(Context context) {
            super(context);
            this.activity = (Activity) context;
        }

        @Override
        protected int _getContentViewId() {
            return R.layout.bt_buddy_look_around;
        }

        @Override
        public void onViewInit() {
            super.onViewInit();
            setCaption(ResourceHelper.getString(R.string.bt_facebook_friends));

            ListView listView = (ListView) findViewById(R.id.user_list);
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.bt_facebook_invite_footer, null);
            listView.addFooterView(footer);
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.bt_facebook_invite_page_view, null);
            errorView.setVisibility(View.GONE);

            adapter = new ContactsListView();
            adapter.setFilterType(FACEBOOK_CONTACT_TYPE);
            adapter.attach(listView, this);
            listView.setOnItemClickListener(new InviteItemClickListener(this));
            refreshView();
        }

        /**
         * Reloads the Facebook contacts; the error view goes once there is something to show.
         */
        final void refreshView() {
            if (adapter != null) {
                adapter.refresh();
                if (adapter.getItemCount() > 0) {
                    errorView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onInstallBBNotification() {
            super.onInstallBBNotification();
            register("contract_upadte", contactUpdateListener);
            register("account_bind_result", bindListener, BusType.NETWORK_BUS);
            AuthEvents.getInstance().getAuthError().addListener(errorListener);
        }

        @Override
        public void onFreeBBNotification() {
            super.onFreeBBNotification();
            unregister("contract_upadte", contactUpdateListener);
            unregister("account_bind_result", bindListener, BusType.NETWORK_BUS);
            AuthEvents.getInstance().getAuthError().removeListener(errorListener);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            adapter = null;
        }
    }
}
