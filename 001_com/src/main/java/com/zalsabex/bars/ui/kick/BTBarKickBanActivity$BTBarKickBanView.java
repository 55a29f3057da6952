/*
 * Builds the view for kicking or banning one bar member, with the `kick` flag choosing every text
 * between the two modes. onViewInit fills the title from the locally stored bar info, fills a
 * cyclic wheel with day counts, and enables the action button only while the reason field holds 1
 * to 40 characters. The click handler gets the day options and the wheel so it can read the chosen
 * duration. onInstallBBNotification subscribes one response handler to "ban_received" and one to
 * "kick_received" on the network bus, and onFreeBBNotification removes them; each handler shows a
 * toast for the outcome and closes the activity on success.
 */
package com.zalsabex.bars.ui.kick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.bus.core.EventBusType;
import com.veltenex.bus.core.event.ResponseEvent;
import com.veltenex.ui.control.CameraHelper;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.ui.control.wheel.adapter.WheelTextAdapter;
import com.veltenex.display.DisplayUtils;

@SuppressLint("ViewConstructor")
class BTBarKickBanActivity$BTBarKickBanView
extends BTBarBaseView {
    /**
     * Caps the reason in three places: the hint text, the InputFilter that stops longer input, and
     * the watcher's enable check.
     */
    private static final int MAX_LENGTH = 40;
    private static final int MIN_LENGTH = 1;
    BTBarEventUISubscriber onBanUser;
    BTBarEventUISubscriber onKickUser;
    int barId;
    /**
     * True selects the kick strings for the title, description, duration label and button; false
     * selects the ban strings.
     */
    boolean kick;
    int userId;
    private String userName;

    public BTBarKickBanActivity$BTBarKickBanView(Context context, boolean kick, int barId, int userId, String userName) {
        super(context);
        // Any response that is not a NetworkEvent counts as a network error. A success shows the
        // ban toast and finishes the activity. Error code 16 shows the bar-not-found message, and
        // every other failure shows the network error toast.
        this.onBanUser = new BTBarEventUISubscriber(BTBarSubscriberCommon$OnEventType.FIRE_FOR_ONE_REQUEST_ID){

            @Override
            public void onNetworkEvent(ResponseEvent networkEvent2) {
                if (!(networkEvent2 instanceof NetworkEvent)) {
                    ToastHelper.showToast(R.string.label_network_error);
                    return;
                }
                NetworkEvent networkEvent = (NetworkEvent)networkEvent2;
                if (networkEvent.isSuccess()) {
                    ToastHelper.showToast(R.string.bt_bar_ban_success);
                    BTBarKickBanActivity$BTBarKickBanView.this.finishActivity();
                    return;
                }
                if (networkEvent.getErrorCode() == 16) {
                    ToastHelper.showToast(R.string.label_bar_notification_bar_not_found);
                    return;
                }
                ToastHelper.showToast(R.string.label_network_error);
            }
        };
        // Same outcome handling as onBanUser, but a success shows the kick toast.
        this.onKickUser = new BTBarEventUISubscriber(BTBarSubscriberCommon$OnEventType.FIRE_FOR_ONE_REQUEST_ID){

            @Override
            public void onNetworkEvent(ResponseEvent networkEvent2) {
                if (!(networkEvent2 instanceof NetworkEvent)) {
                    ToastHelper.showToast(R.string.label_network_error);
                    return;
                }
                NetworkEvent networkEvent = (NetworkEvent)networkEvent2;
                if (networkEvent.isSuccess()) {
                    ToastHelper.showToast(R.string.bt_bar_kick_success);
                    BTBarKickBanActivity$BTBarKickBanView.this.finishActivity();
                    return;
                }
                if (networkEvent.getErrorCode() == 16) {
                    ToastHelper.showToast(R.string.label_bar_notification_bar_not_found);
                    return;
                }
                ToastHelper.showToast(R.string.label_network_error);
            }
        };
        this.barId = barId;
        this.userId = userId;
        this.userName = userName;
        this.kick = kick;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        final BBTimerWheelView bBTimerWheelView = (BBTimerWheelView)this.findViewById(R.id.days);
        // The title is only set when the bar is found in the local database; otherwise the
        // layout's own title text stays.
        DBBarInfo dBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(this.barId);
        if (dBBarInfo != null) {
            String title = ResourceUtil.formatString(this.kick ? R.string.bt_bar_kick_title : R.string.bt_bar_ban_title, this.userName, dBBarInfo.getName());
            ViewHelper.setText(this, R.id.kick_ban_title, title);
        }
        // The wheel's selected index maps into this array, so labels and options must keep the
        // same order. For example, 1 gets the singular unit and 3 gets the plural unit.
        final int[] dayOptions = new int[]{1, 3, 5, 10, 30, 90, 180};
        String[] dayLabels = new String[dayOptions.length];
        for (int i = 0; i < dayLabels.length; ++i) {
            dayLabels[i] = dayOptions[i] + (dayOptions[i] > 1 ? ResourceUtil.getString(R.string.label_day_unit_plural) : ResourceUtil.getString(R.string.label_day_unit));
        }
        WheelTextAdapter wheelTextAdapter = new WheelTextAdapter<String>(this.getContext(), dayLabels, 0);
        DisplayUtils.init();
        wheelTextAdapter.setTextSize((int)DisplayUtils.dpToPx(10.0f));
        wheelTextAdapter.setTextColor(ResourceUtil.getColor(R.color.zalsabex_date_picker_normal));
        wheelTextAdapter.setHighlightTextColor(ResourceUtil.getColor(R.color.zalsabex_date_picker_highlight));
        bBTimerWheelView.setViewAdapter(wheelTextAdapter);
        // Cyclic, so scrolling past 180 wraps back to 1. Item 1 makes 3 days the default.
        bBTimerWheelView.setCyclic(true);
        bBTimerWheelView.setCurrentItem(1);
        bBTimerWheelView.setMargin(0);
        ViewHelper.setTextResource(this, R.id.kick_ban_description, this.kick ? R.string.bt_bar_kick_description : R.string.bt_bar_ban_description);
        ViewHelper.setTextResource(this, R.id.kick_ban_duration, this.kick ? R.string.bt_bar_kick_duration : R.string.bt_bar_ban_duration);
        final Button button = (Button)this.findViewById(R.id.kick_ban_button);
        button.setText(this.kick ? R.string.bt_bar_kick : R.string.bt_bar_ban);
        // Starts disabled because the reason is empty; the watcher below turns it on once the
        // length is between 1 and MAX_LENGTH.
        button.setEnabled(false);
        EditText editText = (EditText)this.findViewById(R.id.kick_ban_reason);
        editText.setHint(ResourceUtil.formatString(R.string.bt_bar_reason, 1, MAX_LENGTH));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        editText.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                button.setEnabled(length > 0 && length <= MAX_LENGTH);
            }
        });
        // The listener receives dayOptions and the wheel so it can turn the wheel's current index
        // into a number of days when the button is pressed.
        ViewHelper.setOnClickListener(this, R.id.kick_ban_button, new BTBarKickBanActivity$BTBarKickBanView$4(this, dayOptions, bBTimerWheelView));
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_bar_kick_ban;
    }

    @Override
    public void onHideView() {
        super.onHideView();
        // Closes the soft keyboard that the reason field may have opened, so it does not stay on
        // screen after the view is hidden.
        CameraHelper.hideKeyboard(this);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // The keys and subscribers here must match the unregister calls in onFreeBBNotification,
        // or the handlers stay on the bus.
        this.register("ban_received", this.onBanUser, EventBusType.NETWORK_BUS);
        this.register("kick_received", this.onKickUser, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        this.unregister("ban_received", this.onBanUser, EventBusType.NETWORK_BUS);
        this.unregister("kick_received", this.onKickUser, EventBusType.NETWORK_BUS);
    }

}
