/*
 * Shows the contact-import prompt and finishes registration either at once through the later
 * button or after a contact import. The OK path runs the import on a worker thread and arms
 * timeoutTask for 15 seconds. Whichever comes first, the LOCAL_IMPORTED event through
 * notificationListener or the timeout, calls finishRegistration. That call opens the home menu in
 * a new task and closes this screen. notificationListener is registered for contract_upadte only
 * between onInstallBBNotification and onFreeBBNotification.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.boarding.BBRegistrationBaseView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.app.AppInitializer;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.UiPrefs;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ViewHelper;

public class BTRegistrationImportContactView extends BBRegistrationBaseView {
    private MainThreadSubscriber notificationListener = new ImportContactLocalImportedListener(this);
    /**
     * Package-visible so the OK listener can schedule it and the imported listener can cancel it;
     * onDestroy also cancels it.
     */
    CancelableRunnable timeoutTask = new ImportContactTimeoutTask(this);

    public BTRegistrationImportContactView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_register_import_contacts;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.panel).getLayoutParams();
        if (layoutParams != null) {
            // The panel width is 90% of the display width, truncated: 1080 px gives 972 and 1001
            // px gives 900.
            layoutParams.width = (int) (((float) width) * 0.9);
        }
        ViewHelper.setOnClick(m_contentView, R.id.ok_btn, new ImportContactOkClickListener(this));
        ViewHelper.setOnClick(m_contentView, R.id.later_btn, new ImportContactLaterClickListener(this));
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("contract_upadte", this.notificationListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("contract_upadte", this.notificationListener);
    }

    public final void finishRegistration() {
        AppsFlyerLib.sendTrackingWithEvent(AppInitializer.getApplication().getApplicationContext(), "FinishRegistration", "");
        Intent intent = new Intent();
        // The stored app_version is read before saveAppVersion overwrites it. Buddies are
        // therefore reloaded only when the previous value is below 202, which includes the case
        // where none was stored (default 0).
        if (UiPrefs.getInstance()._getInt("app_version", 0) < 202) {
            BuddyUtil.getInstance().reloadBuddies();
        }
        intent.setClass(getActivity(), BTHomeMenuActivity.class);
        intent.putExtra("home_show_profile_pop", true);
        UiPrefs.getInstance().saveAppVersion();
        if (GoogleServices.isApi11OrLater()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.timeoutTask != null) {
            this.timeoutTask.cancelRunnable();
        }
    }
}
