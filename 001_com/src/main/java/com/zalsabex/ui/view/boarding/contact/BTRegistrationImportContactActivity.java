/*
 * Hosts BTRegistrationImportContactView as the screen that asks for contact import. launch starts
 * it in a fresh task with a _purpose flag, which only chooses the title: bt_login when true, the
 * step-four title otherwise.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.ResourceHelper;

public class BTRegistrationImportContactActivity extends BBBaseActivity {
    BTRegistrationImportContactView contactView;

    public static void launch(Activity activity, boolean _purpose) {
        Intent intent = new Intent(activity, BTRegistrationImportContactActivity.class);
        intent.putExtra("_purpose", _purpose);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle bundle) {
        super._onUIBuild(bundle);
        _onInstallBBNotification();
        // The view is built once and reused when the UI is rebuilt; onDestroy drops it.
        if (this.contactView == null) {
            this.contactView = new BTRegistrationImportContactView(this);
        }
        boolean _purpose = getIntent().getBooleanExtra("_purpose", false);
        setContentView(this.contactView);
        if (_purpose) {
            this.contactView.setTitle(R.string.bt_login);
        } else {
            this.contactView.setTitle(R.string.bt_boarding_step_4_4);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.contactView = null;
    }

    /**
     * Back shows the contact warning toast and never calls super, so Back cannot leave the screen;
     * the view's buttons are the way out.
     */
    @Override
    public void onBackPressed() {
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.bt_boarding_contact_warning));
    }
}
