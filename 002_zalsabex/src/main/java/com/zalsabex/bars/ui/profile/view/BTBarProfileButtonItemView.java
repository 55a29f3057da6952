/*
 * A footer row with join, apply and leave buttons for a bar's profile. Each button publishes an
 * event on EventBus2 carrying the bar id and leaves the handling to whoever listens. Join and
 * apply fire at once, while leave first shows a confirmation dialog. setRole decides which buttons
 * are visible.
 */
package com.zalsabex.bars.ui.profile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

@SuppressLint("ViewConstructor")
public class BTBarProfileButtonItemView extends BBProfileBaseItemView
{
    /**
     * Sent as the payload of every event fired from this row.
     */
    final int barId;

    private Button joinButton;
    private Button applyButton;
    private Button leaveButton;

    private OnClickListener onJoin = new OnClickListener() {
        @Override
        public void onClick(View v) {
            BusEvent busEvent = new BusEvent(barId);

            EventBus2.getInstance().fire("join_clicked", busEvent);
        }
    };

    private OnClickListener onLeave = new OnClickListener() {
        @Override
        public void onClick(View v) {
            confirmFinish();
        }
    };

    private OnClickListener onApply = new OnClickListener() {
        @Override
        public void onClick(View v) {
            BusEvent busEvent = new BusEvent(barId);

            EventBus2.getInstance().fire("apply_clicked", busEvent);
        }
    };

    /**
     * The button fields are used here, so onCreate must already have inflated the layout and found
     * them by the time the superclass constructor returns.
     */
    public BTBarProfileButtonItemView(Context context, int barId)
    {
        super(context);

        this.barId = barId;

        leaveButton.setOnClickListener(onLeave);
        joinButton.setOnClickListener(onJoin);
        applyButton.setOnClickListener(onApply);
    }

    /**
     * Inflates the footer layout at full width and looks up the three buttons by id; the
     * constructor and setRole depend on these fields.
     */
    @Override
    protected void onCreate(Context context)
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        View footerView = inflate(context, R.layout.bt_bar_profile_footer_item_view, null);

        addView(footerView, params);

        joinButton = ViewHelper.findView(this, R.id.join_button);
        applyButton = ViewHelper.findView(this, R.id.apply_button);
        leaveButton = ViewHelper.findView(this, R.id.leave_button);
    }

    /**
     * Asks for confirmation before leaving. The leave event fires only when the dialog was not
     * cancelled and the view's context is an Activity; otherwise the choice has no effect.
     */
    final void confirmFinish()
    {
        ConfirmDialog dialog = new ConfirmDialog(this.getContext(), ResourceHelper.getString(R.string.label_bar_leave_message));

        dialog.setCallback(new ConfirmBoxCallback()
        {
            public void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
            {
                if (!cancelled)
                {
                    if (getContext() instanceof Activity)
                    {
                        BusEvent busEvent = new BusEvent(barId);

                        EventBus2.getInstance().fire("leave_clicked", busEvent);
                    }
                }
            }
        });

        dialog.showAtCenter(this);
    }

    public void setRole(int role)
    {
        // role -1 only offers joining, role 1 shows no button, any other role shows apply and leave
        boolean canJoin = role == -1;

        // True for role 1, which hides apply and leave as well as join; e.g. role 0 sets both
        // flags false and shows apply and leave.
        boolean leave = role == 1;

        joinButton.setVisibility(canJoin ? VISIBLE : GONE);

        ViewHelper.setVisibility(this, R.id.apply_button, canJoin || leave ? GONE : VISIBLE);
        ViewHelper.setVisibility(this, R.id.leave_button, canJoin || leave ? GONE : VISIBLE);
    }
}
