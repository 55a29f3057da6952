/*
 * Lets the user write a reason of 50 to 500 characters and apply to become owner of a bar. The
 * button shows a progress overlay, starts an ApplyOwnerRequest and registers its id with
 * onApplyOwner. On reply, onApplyOwner hides the overlay and closes the activity on success, or
 * toasts an error otherwise. A second subscriber watches "bar_removed_detected" for this bar. If
 * the view is showing, it raises a warning box; otherwise it closes the activity. mShowView
 * carries that visibility state between the view callbacks and the subscriber.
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
import com.zalsabex.bars.network.ApplyOwnerRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.event.bus.BusType;

class BTBarApplyOwnerActivity$BTBarApplyOwnerView extends BTBarBaseView {
    int barId;
    
    /**
     * Set true in onShowView and false in onHideView, so it is true only while the view is on
     * screen.
     */
    protected boolean mShowView = false;
    
    public BTBarApplyOwnerActivity$BTBarApplyOwnerView(Context context, int barId) 
    {
        super(context);
        this.barId = barId;
    }
    
    @Override
    public void onInstallBBNotification() 
    {
        super.onInstallBBNotification();
        register("bar_removed_detected", mBarIsRemovedDetected, BusType.DEFAULT);
        register("apply_owner_received", onApplyOwner, BusType.DEFAULT);
    }
    
    @Override
    public void onFreeBBNotification() 
    {
        super.onFreeBBNotification();
        unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.DEFAULT);
        unregister("apply_owner_received", onApplyOwner, BusType.DEFAULT);
    }
    
    @Override
    public void onShowView() 
    {
        super.onShowView();
        mShowView = true;
    }
    
    @Override
    public void onViewInit() 
    {
        super.onViewInit();
        final EditText text = (EditText)findViewById(R.id.apply_reason);
        // The limits 50 and 500 appear here, in the filter and in the enable check; changing them
        // means editing all of them together.
        text.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_reason, 50, 500));
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(500) });
        
        final Button button = (Button)findViewById(R.id.apply_button);
        button.setEnabled(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _displayOp("", false);
                String reason = text.getText().toString();
                ApplyOwnerRequest request = new ApplyOwnerRequest(barId, reason);
                request.start();
                onApplyOwner.addRequestId(request.getId());
            }
        });
        
        text.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) 
            {
                int length = s.length();       
                // Example: 49 characters keeps the button disabled and 50 enables it. The filter
                // stops input at 500, so the upper bound always holds.
                button.setEnabled((length >= 50 && length <= 500));
            }
        });
    }

    @Override
    protected int _getContentViewId() 
    {
        return R.layout.bt_bar_apply_owner;
    }
    
    @Override
    public void onHideView() 
    {
        super.onHideView();
        KeyboardHelper.hideKeyboard(this);
        mShowView = false;
    }

    BTBarEventUISubscriber onApplyOwner = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event)
        {
            _hideOp();
            // The error code can only be read from a NetworkEvent, so any other reply type is
            // reported as a plain network error.
            if (!(event instanceof NetworkEvent)) {
                HudToast.show(R.string.hud_error_network);
            }
            else {
                NetworkEvent event_ = (NetworkEvent)event;
                // Only code 16 gets its own message; every other failure falls back to the generic
                // network error.
                if (!event.isSuccess()) {
                    // bar not found
                    if (event_.getErrorCode() == 16)
                    {
                        HudToast.show(R.string.label_bar_notification_bar_not_found); 
                    }
                    else {
                        HudToast.show(R.string.hud_error_network);   
                    }
                }
                else {
                    finishActivity();
                }
            } 
        }
    };
    
    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof IDEvent) {
                IDEvent event_ = (IDEvent)event;
                // Removal events for other bars are ignored.
                if (event_.mBarId == barId)
                {
                    // While the view is visible, the user is warned instead of having the screen
                    // disappear; a hidden screen is simply closed.
                    if (mShowView)
                    {
                        new BTBarDeletedWarningBox(getActivity(), 16, true).show();
                    }
                    else
                    {
                        finishActivity();
                    }
                }
            }
        }
    };
}
