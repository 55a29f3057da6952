/*
 * Shows the phone's contacts in a list and loads them only once the "contact" privacy preference
 * is true. onViewInit attaches a ContactsListView controller and builds an import panel that
 * serves as the list's empty view; its Allow button goes to ImportButtonListener and row taps go
 * to ContactItemClickListener. While notifications are installed, a subscriber to the contact
 * update event refreshes the list through ContactUpdateTask. The helper classes read
 * contactListController, importView and m_actionBar directly, so those fields are shared state;
 * contactListController is null before onViewInit and after onDestroy, which refreshContactList
 * tolerates.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.ContactManager;
import com.zalsabex.contact.ContactSyncState;
import com.zalsabex.ui.view.buddy.add.contacts.ContactsListView;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

/**
 * Contact List View class
 */
public class BTBuddyMobileContactView extends BBBaseCloseActionView {

    /**
     * The same instance is used to register and to unregister, so both calls must pass this field.
     */
    private MainThreadSubscriber contactEventListener = new ContactUpdateListener(this);
    ContactsListView contactListController;
    View importView;

    public BTBuddyMobileContactView(Context context) {
        super(context);
    }

    protected int _getContentViewId() {
        return R.layout.bt_buddy_look_around;
    }

    public final void refreshContactList() {
        if(contactListController != null) {
            contactListController.refresh();
        }
    }

    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // The event name must match the one in onFreeBBNotification exactly, or the subscriber
        // stays registered after the view is freed.
        register("contract_upadte", contactEventListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        this.unregister("contract_upadte", contactEventListener);
    }

    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.label_source_mobile_contacts));

        ListView contactListView = (ListView) findViewById(R.id.user_list);
        contactListController = new ContactsListView();
        contactListController.attach(contactListView, this);
        contactListController.setFilterType(0);

        // check if the user already allow us to access the contact list
        // if already allowed, then load the contact list

        if (PrivacyPrefs.getInstance()._getBoolean("contact", false)) {
            // Search appears here only when access was already granted; otherwise
            // ContactUpdateTask adds it after the first update event.
            refreshContactList();
            m_actionBar.showSearchView();
            m_actionBar.setQueryChangedListener(contactListController);
            m_actionBar.setQueryChangedListener(contactListController);
        }

        contactListView.setFastScrollEnabled(true);
        importView = LayoutInflater.from(getActivity()).inflate(R.layout.bt_mobile_contacts_import, null);
        // Starts hidden; once it is the list's empty view, the ListView shows it only while the
        // list has no rows.
        importView.setVisibility(View.GONE);

        TextView importViewTextView = (TextView) importView.findViewById(R.id.bb_mobile_contact_text);
        Button importViewButton = (Button) importView.findViewById(R.id.bb_mobile_contact_button);

        // Should already Allowed, hide the Allow Button

        if (ContactManager.getInstance().getSyncState() != ContactSyncState.silence && PrivacyPrefs.getInstance()._getBoolean("contact", false)) {
            // When the sync state is anything but silence and access is already granted, the panel
            // shows the update text and the Allow button is disabled and invisible; otherwise it
            // asks for access.
            importViewTextView.setText(ResourceHelper.getString(R.string.text_update_contact));
            importViewButton.setText(ResourceHelper.getString(R.string.bt_allow));
            importViewButton.setEnabled(false);
            importViewButton.setVisibility(View.INVISIBLE);
        } else {
            importViewTextView.setText(ResourceHelper.getString(R.string.label_access_contacts));
            importViewButton.setText(ResourceHelper.getString(R.string.bt_allow));
        }

        importViewButton.setOnClickListener(new ImportButtonListener(this, importViewTextView, importViewButton));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        ((LinearLayout) contactListView.getParent()).addView(importView, params);
        // The panel is added to the list's parent LinearLayout first, because setEmptyView only
        // toggles visibility of a view already in the layout.
        contactListView.setEmptyView(importView);

        // handle item click event
        contactListView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the controller gone, later refreshContactList calls, for example from a queued
        // ContactUpdateTask, do nothing.
        contactListController = null;
    }
}
