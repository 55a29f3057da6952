/*
 * Handles the Allow button in the import panel: it saves the "contact" privacy flag as true,
 * refreshes the list, switches the panel text to the update message, and posts ImportRefreshTask
 * to the worker thread to refresh contacts.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.util.ResourceHelper;

/**
 * Callback class for "Allow" button click event in contact list
 */
final class ImportButtonListener implements android.view.View.OnClickListener {
    final Button importViewButton;
    final TextView importViewTextView;


    ImportButtonListener(BTBuddyMobileContactView view, TextView textView, Button button) {
        this.contactView = view;
        this.importViewTextView = textView;
        this.importViewButton = button;

    }


    public final void onClick(View view) {
        PrivacyPrefs.getInstance()._setBoolean("contact", true);
        contactView.refreshContactList();
        importViewTextView.setText(ResourceHelper.getString(R.string.text_update_contact));
        WorkerTasks.getInstance().post(new ImportRefreshTask(this));
        // The button is hidden rather than removed, matching how onViewInit shows an already
        // granted state.
        importViewButton.setVisibility(View.INVISIBLE);
        contactView.importView.setEnabled(false);
    }

    final BTBuddyMobileContactView contactView;
}
