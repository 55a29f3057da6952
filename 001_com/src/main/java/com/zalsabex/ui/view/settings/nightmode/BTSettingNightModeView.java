/*
 * Lets the user turn do-not-disturb on or off and choose its start and end times, then sends the
 * change to the server. The view owns a NightModeSettings that the helper listeners in this
 * package read and change directly. Every edit goes through submitSettings. The acknowledgement
 * that carries the current RequestId saves the values to preferences. If the timeout fires first,
 * the values are reloaded and the screen is redrawn, which undoes the edit on screen.
 */
package com.zalsabex.ui.view.settings.nightmode;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BirthdayPickerListener;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTSettingNightModeView extends BBBaseCloseActionView implements BirthdayPickerListener {

    private TextView      fromLabel;
    private TextView      toLabel;
    private TextView      hintLabel;
    /**
     * Holds the id of the from or to row whose picker is open. TimePickerClickListener sets it
     * before the popup shows, and onDateSelected reads it to choose the field to change. It stays
     * -1 until a row is clicked.
     */
    int                   selectedFieldId = -1;
    final NightModeSettings  settings;

    /**
     * Replaced on every submit, and the acknowledgement listener ignores any event not equal to
     * it.
     */
    RequestId             saveRequest;
    SubmitTimer           timeoutTimer;



    private final CompoundButton.OnCheckedChangeListener toggleListener = new DndToggleListener(this);

    public BTSettingNightModeView(Context context) {
        super(context);
        timeoutTimer = new SubmitTimer(10000, new NightModeTimeoutTask(this));
        settings = new NightModeSettings();
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_night_mode;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        // Must run before refreshUi, which reads the loaded fields.
        settings.load();

        setCaption(ResourceHelper.getString(R.string.label_dont_disturb));

        fromLabel = (TextView) this.findViewById(R.id.do_not_disturb_from_lbl);
        toLabel = (TextView) this.findViewById(R.id.do_not_disturb_to_lbl);
        hintLabel = (TextView) this.findViewById(R.id.do_not_disturb_hint);

        ViewHelper.setOnClick(this, R.id.do_not_disturb_from, timePickerListener);
        ViewHelper.setOnClick(this, R.id.do_not_disturb_to, timePickerListener);

        refreshUi();
    }

    /**
     * Redraws from settings alone. The time rows are hidden while do-not-disturb is off, but the
     * hint text is always rewritten with both times.
     */
    final void refreshUi() {
        ViewHelper.setCheckedWithListener(this, R.id.do_not_disturb_area, R.id.do_not_disturb_cb, settings.enabled, this.toggleListener);

        if (settings.enabled) {
            ViewHelper.setVisibility(this, R.id.do_not_disturb_time_area, View.VISIBLE);
            fromLabel.setText(formatTime(settings.fromTime));
            toLabel.setText(formatTime(settings.toTime));
        } else {
            ViewHelper.setVisibility(this, R.id.do_not_disturb_time_area, View.GONE);
        }

        hintLabel.setText(ResourceHelper.getFormattedString(R.string.label_do_not_disturb_hint_android, formatTime(settings.fromTime), formatTime(settings.toTime)));
    }

    // a local slot is hour * 10 + minutes / 10
    private static String formatTime(int i) {
        int slot = NotificationPrefs.utcToLocalSlot(i);

        // Example: slot 225 gives t = 22 and a minutes digit of 5, so "22:50". Slot 70 gives
        // "07:00".
        String m = (slot % 10 == 0)?"00":String.valueOf(((slot % 10) * 10));
        int t = slot / 10;
        return (t < 10? "0" : "") + t + ":" + m;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Paired with the removal in onFreeBBNotification, so acknowledgements reach this view
        // only between the two calls.
        AuthEvents.getInstance().getRequestAck().addListener(saveResponseListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AuthEvents.getInstance().getRequestAck().removeListener(saveResponseListener);
    }

    private Listener     saveResponseListener = new NightModeResponseListener(this);

    /**
     * Sends all four values together, so changing one field resends the others too. Nothing is
     * saved locally until the matching acknowledgement arrives.
     */
    final void submitSettings() {
        this.saveRequest = new RequestId();
        RequestSender.getInstance().changeNotification(this.settings.notificationEnabled, this.settings.enabled, this.settings.fromTime, this.settings.toTime, 0, this.saveRequest);
        this._displayOp("", false);
        this.timeoutTimer.start();
    }

    private View.OnClickListener timePickerListener = new TimePickerClickListener(this);

    // result is "hour;tens of minutes;am-pm flag"
    @Override
    public final void onDateSelected(String result) {
        int t;
        String[] entry = result.split(";");
        // A third entry of 0 keeps the hour as given, and any other value adds 12. Example:
        // "7;3;1" gives (7+12)*10+3 = 193, which is local 19:30.
        if (Integer.parseInt(entry[2]) == 0) {
            t = (Integer.parseInt(entry[0])*10) + Integer.parseInt(entry[1]);                    
        } else {
            t = ((Integer.parseInt(entry[0])+12)*10) + Integer.parseInt(entry[1]);            
        }

        // If no row was selected, neither case matches, but the unchanged settings are still
        // submitted.
        switch (this.selectedFieldId) {
        case R.id.do_not_disturb_from:
            settings.fromTime = NotificationPrefs.localToUtcSlot(t);
            fromLabel.setText(formatTime(settings.fromTime));
            break;
        case R.id.do_not_disturb_to:
            settings.toTime = NotificationPrefs.localToUtcSlot(t);
            toLabel.setText(formatTime(settings.toTime));
            break;
        }
        this.submitSettings();
    }
}
