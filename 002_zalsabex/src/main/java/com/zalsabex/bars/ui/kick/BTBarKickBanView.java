/*
 * Builds the screen for removing one user from a bar, as a kick or as a ban depending on the kick
 * flag, and sends the matching request. onViewInit fills in the texts for the chosen mode, sets up
 * a wheel of day counts and a reason box, and wires the button. A press turns the chosen day count
 * into seconds and starts a KickUserRequest or BanUserRequest, whose id is handed to the matching
 * subscriber. Both subscribers are registered in onInstallBBNotification and removed in
 * onFreeBBNotification, and a successful response closes the activity.
 */
package com.zalsabex.bars.ui.kick;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.BanUserRequest;
import com.zalsabex.bars.network.KickUserRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.ui.control.wheel.adapter.TextWheelAdapter;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.event.bus.BusType;

@SuppressLint("ViewConstructor")
class BTBarKickBanView extends BTBarBaseView {
    
    /**
     * Bounds shown in the reason hint; MAX_LENGTH also caps typing through a LengthFilter and is
     * the upper bound of the button check.
     */
    private static final int MIN_LENGTH = 1;
    private static final int MAX_LENGTH = 40;

    /**
     * Passed unchanged into the request and used to look up the bar name for the title.
     */
    int barId;
    int userId;
    private String userName;
    /**
     * Chosen mode: true for kick, false for ban; it picks every text, the request type and the
     * subscriber.
     */
    boolean kick;
    
    public BTBarKickBanView(Context context, boolean kick, int barId, int userId, String userName) {
        super(context);
        this.barId = barId;
        this.userId = userId;
        this.userName = userName;
        this.kick = kick;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        final BBTimerWheelView daysWheel = (BBTimerWheelView)findViewById(R.id.days);
        
        // The title is set only when the bar is found in the local database; otherwise the
        // layout's own title text stays.
        DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        if (bar != null) {
            String titleTemplate = ResourceHelper.getFormattedString(kick ? R.string.bt_bar_kick_title : R.string.bt_bar_ban_title, 
                    new Object[] { userName, bar.getName() });
            ViewHelper.setText(this, R.id.kick_ban_title, titleTemplate);
        }
        
        // Choices offered on the wheel, in days; the click handler indexes this same array with
        // the wheel position, so labels and values must stay in the same order.
        final int days[] = new int[] { 1, 3, 5, 10, 30, 90, 180 };
        String daysStr[] = new String[days.length];
        // Each label is the number followed directly by a unit string, plural for anything above
        // one: 1 gets the singular unit, 3 the plural.
        for (int i = 0; i < days.length; i++) {
            daysStr[i] = Integer.toString(days[i]) + (days[i] > 1 ? ResourceHelper.getString(R.string.label_day_unit_plural) : ResourceHelper.getString(R.string.label_day_unit));
        }
        TextWheelAdapter adaper = new TextWheelAdapter(getContext(), daysStr, 0);
        DisplayUtil.getInstance();
        adaper.setTextSize(DisplayUtil.dpToPx(10));
        adaper.setTextColor(ResourceHelper.getColor(R.color.zalsabex_date_picker_normal));
        adaper.setHighlightTextColor(ResourceHelper.getColor(R.color.zalsabex_date_picker_highlight));
        
        daysWheel.setViewAdapter(adaper);
        daysWheel.setCyclic(true);
        // Starts on index 1, which is 3 days; the wheel is cyclic, so scrolling past 180 wraps
        // back to 1.
        daysWheel.setCurrentItem(1);
        daysWheel.setMargin(0);
        
        ViewHelper.setTextResource(this, R.id.kick_ban_description, kick ?
                R.string.bt_bar_kick_description : R.string.bt_bar_ban_description);
        ViewHelper.setTextResource(this, R.id.kick_ban_duration, kick ?
                R.string.bt_bar_kick_duration : R.string.bt_bar_ban_duration);
        
        final Button button = (Button)findViewById(R.id.kick_ban_button);
        button.setText(kick ? R.string.bt_bar_kick : R.string.bt_bar_ban);
        // Disabled until the reason box holds text; the watcher below turns it on.
        button.setEnabled(false);
        
        EditText reasonInput = (EditText)findViewById(R.id.kick_ban_reason);
        reasonInput.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_reason, new Object[] { MIN_LENGTH, MAX_LENGTH }));
        // The filter stops input past 40 characters, so the watcher's upper bound only matters if
        // this filter is changed.
        reasonInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });
        reasonInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Enabled for 1 to 40 characters, matching MIN_LENGTH and MAX_LENGTH; clearing the
                // box disables the button again.
                button.setEnabled(length > 0 && length <= MAX_LENGTH);
            }
        });
        
        ViewHelper.setOnClickListener(this, R.id.kick_ban_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText reasonEditText = (EditText)findViewById(R.id.kick_ban_reason);
                String reason = reasonEditText.getText().toString();
                // Duration in seconds: 3 days gives 3*24*60*60 = 259200; the largest choice, 180
                // days, gives 15552000, well within int range.
                int timestamp = days[daysWheel.getCurrentItem()] * 24 * 60 * 60;
                if (kick) {
                    KickUserRequest request = new KickUserRequest(barId, userId, timestamp, reason);
                    request.start();
                    // The request id is added to the subscriber built with
                    // FIRE_FOR_ONE_REQUEST_ID, tying the response to this request.
                    onKickUser.addRequestId(request.getId());
                } else {
                    BanUserRequest request = new BanUserRequest(barId, userId, timestamp, reason);
                    request.start();
                    onBanUser.addRequestId(request.getId());
                }
            }
        });
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_bar_kick_ban;
    }
    
    @Override
    public void onHideView() {
        super.onHideView();
        // Hiding the view also closes the soft keyboard opened for the reason box.
        KeyboardHelper.hideKeyboard(this);
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        
        // Both subscribers are registered whatever the mode; each must be unregistered with the
        // same name and bus type in onFreeBBNotification.
        register("ban_received", onBanUser,
                BusType.DEFAULT);
        
        register("kick_received", onKickUser,
                BusType.DEFAULT);
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        
        unregister("ban_received", onBanUser,
                BusType.DEFAULT);
        
        unregister("kick_received", onKickUser,
                BusType.DEFAULT);
    }
    
    /**
     * Handles ban responses: a non-NetworkEvent, or any failure other than error code 16, shows
     * the generic network error; code 16 shows the bar-not-found message; success shows a
     * confirmation and closes the activity.
     */
    BTBarEventUISubscriber onBanUser = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if (!(event instanceof NetworkEvent)) {
                ToastHelper.show(R.string.label_network_error);
                return;
            }
            NetworkEvent netEvent = (NetworkEvent)event;
            if (netEvent.isSuccess()) {
                ToastHelper.show(R.string.bt_bar_ban_success);
                finishActivity();
            } else {
                if (netEvent.getErrorCode() == 16) {
                    ToastHelper.show(R.string.label_bar_notification_bar_not_found);
                } else {
                    ToastHelper.show(R.string.label_network_error);
                }
            }
        }
    };
    
    /**
     * Same handling as onBanUser, but with the kick success message.
     */
    BTBarEventUISubscriber onKickUser = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if (!(event instanceof NetworkEvent)) {
                ToastHelper.show(R.string.label_network_error);
                return;
            }
            NetworkEvent netEvent = (NetworkEvent)event;
            if (netEvent.isSuccess()) {
                ToastHelper.show(R.string.bt_bar_kick_success);
                finishActivity();
            } else {
                if (netEvent.getErrorCode() == 16) {
                    ToastHelper.show(R.string.label_bar_notification_bar_not_found);
                } else {
                    ToastHelper.show(R.string.label_network_error);
                }
            }
        }
    };
}
