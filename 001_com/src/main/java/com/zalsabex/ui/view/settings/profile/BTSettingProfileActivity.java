/*
 * Activity that hosts BTSettingProfileView and manages the import_fb_profile work. It builds four
 * ViewBoundTask instances on that queue, can show a pause warning popup, and stops work through
 * TaskManager.terminate plus each task's cancelRunnable. Instance state save and restore are
 * forwarded to the view, the profile upload finish event is listened to only between onResume and
 * onPause, and activity results go to SessionManager. cancelImport also clears the importing flag
 * in PopupPrefs.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.event.Listener;
import com.veltenex.media.PopupPrefs;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.task.TaskManager;
import com.veltenex.task.ThreadType;
import com.veltenex.ui.base.BBBaseImageActionActivity;
import com.veltenex.ui.control.CancelCallback;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

public class BTSettingProfileActivity extends BBBaseImageActionActivity {

    BTSettingProfileView profileView;
    /**
     * All four tasks use the queue id that cancelImport and onDestroy pass to terminate.
     */
    ViewBoundTask importProfileTask;
    ViewBoundTask importFriendsTask;
    ViewBoundTask importPhotoTask;
    ViewBoundTask importAvatarTask;

    /**
     * Each task holds the view weakly through ViewBoundTask, so profileView must be set before
     * this is called; with a null view every task skips its work.
     */
    void createImportTasks() {
        importProfileTask = new NameSaveTask(this, "import_fb_profile", ThreadType.UI, profileView);
        importFriendsTask = new PhotoSyncTask(this, "import_fb_profile", ThreadType.UI, profileView);
        importPhotoTask = new ProfileSaveTask(this, "import_fb_profile", ThreadType.UI, profileView);
        importAvatarTask = new ProfileFinishTask(this, "import_fb_profile", ThreadType.UI, profileView);
    }

    /**
     * Returns whether the popup was shown; it is not shown when the activity is finishing or the
     * view is gone, as the popup needs the view for centering.
     */
    boolean showPauseWarning() {
        boolean shown;
        if (!isFinishing() && profileView != null) {
            ConfirmPopup popup = new ConfirmPopup(this, ResourceHelper.getString(R.string.label_fb_profile_pause_warn));
            popup.setCallback(popupCallback);
            popup.showAtCenter(profileView);
            shown = true;
        } else {
            shown = false;
        }
        return shown;
    }

    /**
     * Cancels the pending load, terminates the shared queue, then clears the importing flag in
     * PopupPrefs.
     */
    void cancelImport() {
        if (pendingLoad != null) {
            pendingLoad.cancelRunnable();
        }
        TaskManager.getInstance().terminate("import_fb_profile");
        PopupPrefs.getInstance().setImportingFbProfile(false);
    }

    @Override
    protected void _onUIBuild(Bundle state) {
        super._onUIBuild(state);
        Intent i = getIntent();
        i.getBooleanExtra("show_avatar_selection", false);
        profileView = new BTSettingProfileView(this);
        setContentView(profileView);
    }

    @Override
    protected void restoreStateAfterUIBuild(Bundle state) {
        super.restoreStateAfterUIBuild(state);
        // After onDestroy profileView is null, so the view is only touched when present.
        if (profileView != null) {
            profileView.restoreState(state);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The view writes its state into the bundle before super saves it.
        if (profileView != null) {
            profileView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the reference cleared, a later showPauseWarning call returns false instead of
        // anchoring a popup.
        profileView = null;
        TaskManager.getInstance().terminate("import_fb_profile");
        // Each task and the pending load are cancelled only if they were created.
        if (importFriendsTask != null) {
            importFriendsTask.cancelRunnable();
        }
        if (importPhotoTask != null) {
            importPhotoTask.cancelRunnable();
        }
        if (importAvatarTask != null) {
            importAvatarTask.cancelRunnable();
        }
        if (pendingLoad != null) {
            pendingLoad.cancelRunnable();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added in onResume and removed in onPause, so the listener reacts only while the activity
        // is in the foreground.
        GeneralEvents.getInstance().getProfileFBDataUploadFinish().addListener(this.profileChangeListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GeneralEvents.getInstance().getProfileFBDataUploadFinish().removeListener(this.profileChangeListener);
    }

    private Listener profileChangeListener = new ProfileCancelListener(this);
    /**
     * Runnable that cancelImport and onDestroy cancel.
     */
    CancelableRunnable pendingLoad = new ImportFbTask(this);

    /**
     * Callbacks are made once per activity and handed to popups; popupCallback is the one
     * showPauseWarning sets.
     */
    CancelCallback uploadCallback = new ProfileCheckListener(this);
    ConfirmBoxCallback popupCallback = new ProfileDialogListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ProfileDialogCallback calls SessionManager.login with this activity, so results reaching
        // it are forwarded there.
        SessionManager.getInstance().onActivityResult2(this, requestCode, resultCode, data);
    }
}
