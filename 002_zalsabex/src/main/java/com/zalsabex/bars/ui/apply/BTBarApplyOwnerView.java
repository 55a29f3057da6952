/*
 * Lets the user write a reason and send an ownership application for one bar, and reacts when that
 * bar is reported removed. A text watcher enables the submit button while the reason's length is
 * in range. The click sends ApplyOwnerRequest, and its callback calls _hideOp and then either
 * reports an error or closes the activity. mShowView is set in onShowView and cleared in
 * onHideView, and it decides whether a removal event shows a warning box or just finishes the
 * activity. The removal subscriber is registered on the UI bus in onInstallBBNotification and
 * unregistered with the same key in onFreeBBNotification.
 */
package com.zalsabex.bars.ui.apply;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.bar.ApplyOwnerRequest;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.util.DrawableUtil;

class BTBarApplyOwnerView extends BTBarBaseView
{
    /**
     * True only between onShowView and onHideView; the removal subscriber reads it to choose
     * between a warning box and closing silently.
     */
    protected boolean mShowView = false;
    private static final int MIN_LENGTH = 50;
    private static final int MAX_LENGTH = 500;

    @Override
    protected int _getContentViewId() 
    {
        return R.layout.bt_bar_apply_owner;
    }
    
    int barId;
    public BTBarApplyOwnerView(Context context, int barId) 
    {
        super(context);
        this.barId = barId;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // The unregister call in onFreeBBNotification passes this same key, subscriber and bus
        // type.
        register("bar_removed_detected", mBarIsRemovedDetected, BusType.UI_BUS);
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.UI_BUS);
    }
    
    private MainThreadSubscriber mBarIsRemovedDetected = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event_) 
        {
            if (!(event_ instanceof IDEvent)) return;
            IDEvent event = (IDEvent) event_;
            // Removal events for other bars are ignored.
            if(event.mBarId != barId) return;
            if (mShowView)
            {
                // 16: bar not found
                BTBarDeletedWarningBox notification = new BTBarDeletedWarningBox(getActivity(), 16, true);
                notification.show();
            }
            else
            {
                finishActivity();
            }
        }
    };
    
    @Override
    public void onShowView() {
        super.onShowView();
        mShowView = true;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        final EditText text = (EditText)findViewById(R.id.apply_reason);
        
        text.setHint(DrawableUtil.getFormattedString(R.string.bt_bar_reason, 
                MIN_LENGTH, MAX_LENGTH));
        
        // Input is capped at MAX_LENGTH (500) characters here, so in practice the minimum length
        // is what gates the button.
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        final Button button = (Button) findViewById(R.id.apply_button);
        // Starts disabled because an empty field is below MIN_LENGTH; the watcher enables it once
        // enough text is typed.
        button.setEnabled(false);
        button.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) 
            {
                _displayOp("", false);
                String reason = text.getText().toString();
                MainThreadSubscriber callback = new MainThreadSubscriber()
                {
                    @Override
                    public void onEvent(BusEvent event_) 
                    {                        
                        _hideOp();
                        // A null or non-network event is treated as a network failure.
                        if(event_ == null || !(event_ instanceof NetworkEvent))
                        {
                            ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
                            return;
                        }
                        NetworkEvent event = (NetworkEvent)event_;
                        // Failures other than code 16 return without a toast and leave the screen
                        // open for another try; code 16 gets a bar-not-found toast.
                        if(!event.isSuccess())
                        {
                            // 16: bar not found
                            if(event.getErrorCode() == 16)
                            {
                                ToastManager.getInstance().showToastWithLogRes(R.string.label_bar_notification_bar_not_found);
                            }
                            return;
                        }
                        // Only a successful response closes the activity.
                        finishActivity();
                    }
                };
                new ApplyOwnerRequest(barId, reason, callback).start();
            }
        });
        text.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                int length = s.length();
                // For example, 49 characters keep the button disabled, while any length from 50
                // through 500 enables it.
                button.setEnabled((length >= MIN_LENGTH &&
                        length <= MAX_LENGTH));
                        
            }
        });
    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
        // Hides the soft keyboard as the view goes away.
        InputMethodUtil.hideSoftInput(this);
        mShowView = false;
    }
}
