/*
 * Runs the feedback form: it restores a saved draft into the three fields, enables the send action
 * only while the description is non-blank, and on leaving either clears or saves the draft.
 * Sending is done by FeedbackSubmitAction, which sets ticket and timeoutTask.
 * FeedbackSubmitCallback, registered on request acks while notifications are installed, finishes
 * the screen when an ack matches ticket, and FeedbackTimeoutTask reports failure if the delay
 * passes first.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppInitializer;
import com.veltenex.event.Listener;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.HashMap;

public class BTSettingsFeedbackView extends BBBaseActionView
    implements ConfirmBoxCallback {
    
    EditText titleField, descriptionField, emailField;
    
    private RelativeLayout actionBarButton;
    /**
     * Starts true so the first setSendEnabled(false) in onViewInit differs and actually swaps in
     * the disabled icon.
     */
    private boolean sendEnabled = true;
    private Badge sendAction = new FeedbackSubmitAction(this);
    
    private Listener notificationListener = new FeedbackSubmitCallback(this);
    /**
     * Set per submission and compared with ack events; timeoutTask holds the pending failure
     * report for that submission.
     */
    RequestId ticket;
    Runnable timeoutTask;

    public BTSettingsFeedbackView(Context context) {
        super(context);
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_feedback;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_feedback));
        ViewHelper.setText2(this, R.id.title,
                ResourceHelper.getFormattedString(R.string.s_feedback_dear_user,
                        MyUserInfoManager.getInstance().getNickname2()));
        
        titleField = (EditText) findViewById(R.id.ticket_title);
        descriptionField = (EditText) findViewById(R.id.ticket_description);
        emailField = (EditText) findViewById(R.id.ticket_email);
        
        // The watcher is added before the stored draft is written into the fields, so restoring a
        // non-blank comment re-enables sending.
        descriptionField.addTextChangedListener(new FeedbackTextWatcher(this));
        m_actionBar.setHomeAction(new FeedbackHomeClickListener(this));
        
        _addActionButton(sendAction);
        actionBarButton = (RelativeLayout) findViewWithTag(sendAction).findViewById(R.id.actionbar_relativelayout);
        // Runs after actionBarButton is found; called earlier it would do nothing because of the
        // null check.
        setSendEnabled(false);
        
        // Get stored values
        SharedPreferences preferences = AppInitializer.getApplication().getSharedPreferences("myFeedback", Context.MODE_PRIVATE);
        // Each missing key falls back to the empty default, so with no draft the fields are simply
        // cleared.
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("feedback_email", preferences.getString("feedback_email", ""));
        values.put("feedback_title", preferences.getString("feedback_title", ""));
        values.put("feedback_comment", preferences.getString("feedback_comment", ""));
        
        // Set values into fields
        titleField.setText(values.get("feedback_title"));
        descriptionField.setText(values.get("feedback_comment"));
        emailField.setText(values.get("feedback_email"));
    }
    
    public final void confirmExit() {
        // Whitespace-only fields count as empty; only when all three are empty is the draft
        // cleared and the screen closed without asking.
        if (titleField.getText().toString().trim().isEmpty() &&
                descriptionField.getText().toString().trim().isEmpty() &&
                emailField.getText().toString().trim().isEmpty()) {
            AccountPrefs.saveFeedback(null, null, null);
            finishActivity();
        }else {
            ConfirmPopup dialog = new ConfirmPopup(getContext(),
                    ResourceHelper.getString(R.string.bt_save_draft));
            dialog.setConfirmBtnText(R.string.bt_yes);
            dialog.setCancelButtonText(R.string.bt_no);
            dialog.setCallback(this);
            dialog.showAtCenter(this);
        }
    }

    /**
     * Does nothing until the action button exists or when the state is unchanged; otherwise swaps
     * the icon and clickability together.
     */
    final void setSendEnabled(boolean enabled) {
        if (actionBarButton != null) {
            if (sendEnabled != enabled) {
                if (enabled) {
                    ((ImageView) actionBarButton.findViewById(R.id.myactionbar_item_btn)).
                        setImageDrawable(ResourceHelper.getDrawable(R.drawable.post_btn));
                    actionBarButton.setClickable(true);
                }else {
                    ((ImageView) actionBarButton.findViewById(R.id.myactionbar_item_btn)).
                        setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_send));
                    actionBarButton.setClickable(false);
                }

                sendEnabled = enabled;
            }
        }
        
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean confirmed) {
        // A declined prompt stores the current texts as the draft; a confirmed one clears it; the
        // screen finishes either way.
        if (!confirmed)
            AccountPrefs.saveFeedback(titleField.getText().toString(),
                    descriptionField.getText().toString(), emailField.getText().toString());
        else
            AccountPrefs.saveFeedback(null, null, null);
        
        finishActivity();
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Paired with the removal in onFreeBBNotification, so acks reach this view only while it
        // is installed.
        AuthEvents.getInstance().getRequestAck().addListener(notificationListener);
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AuthEvents.getInstance().getRequestAck().removeListener(notificationListener);
    }
}
