/*
 * Shows a transparent popup with six check-in buttons and turns a tap into a named check-in event
 * on EventBus2, then closes the hosting activity. The constructor stores the top and right
 * offsets, and onViewInit later applies them to the layout's container so the buttons sit where
 * the caller asked. Each button's listener passes its own menu code to onPopupMenuItemClicked.
 * That method maps the code to an event name, posts it with a null payload, and finishes the
 * activity.
 */
package com.zalsabex.club.ui.checkin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.q.a.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.base.BBBaseActivityView;

class BTBuzzCheckInPanelActivity$BTBuzzCheckInPanelView extends BBBaseActivityView {

    /**
     * Menu codes 0 to 5, one per button. onPopupMenuItemClicked maps each to exactly one event
     * name, and any other value only closes the panel.
     */
    private static final int MENU_QUICK_CHECK_IN     = 0;
    private static final int MENU_PICTURE_CHECK_IN   = 1;
    private static final int MENU_STICKER_CHECK_IN   = 2;
    private static final int MENU_LOCATION_CHECK_IN  = 3;
    private static final int MENU_MESSAGE_CHECK_IN   = 4;
    private static final int MENU_VOICE_CHECK_IN   = 5;
    
    private RelativeLayout container;
    /**
     * Offsets copied into the container's layout params in onViewInit. They must be set by the
     * constructor before the view is initialised.
     */
    private int topMargin;
    private int rightMargin;

    public BTBuzzCheckInPanelActivity$BTBuzzCheckInPanelView(Context context, int topMargin, int rightMargin) {
        super(context);
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
    }

    protected int _getContentViewId() {
        return R.layout.bt_club_check_in_panel;
    }
    
    @Override
    public void onViewInit(){
        super.onViewInit();
        container = (RelativeLayout) findViewById(R.id.container);
        // The container spans the full width, is as tall as its content and is pinned to the top.
        // For example, topMargin 120 and rightMargin 16 move the whole button row 120 down and 16
        // in from the right edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        params.rightMargin = rightMargin;
        params.gravity = Gravity.TOP;
        container.setLayoutParams(params);
        container.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
        // Both the outer view and the container are transparent, so only the buttons are visible
        // over the screen below.
        this.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));

        // Every button ID must exist in the layout; if findViewById returns null, the
        // setOnClickListener call throws.
        ImageButton quickBtn = (ImageButton) findViewById(R.id.button_quick);
        quickBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_QUICK_CHECK_IN);
            }
       });
        ImageButton photoBtn = (ImageButton) findViewById(R.id.button_picture);
        photoBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_PICTURE_CHECK_IN);
            }
        });
        ImageButton stickerBtn = (ImageButton) findViewById(R.id.button_sticker);
        stickerBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_STICKER_CHECK_IN);
            }
        });
        ImageButton locationBtn = (ImageButton) findViewById(R.id.button_location);
        locationBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_LOCATION_CHECK_IN);
            }
        });
        ImageButton mssageBtn = (ImageButton) findViewById(R.id.button_message);
        mssageBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_MESSAGE_CHECK_IN);
            }
        });
        ImageButton voiceBtn = (ImageButton) findViewById(R.id.button_voice_note);
        voiceBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_VOICE_CHECK_IN);

            }
        });
    }

    /**
     * The code chosen by the tapped button selects the event name; subscribers for that name act
     * on the choice. The payload is always a null BusEvent with ChatEvents.DEFAULT.
     */
    protected void onPopupMenuItemClicked(final int buttonType) {
        switch(buttonType){
        case MENU_QUICK_CHECK_IN:
            EventBus2.post("CLUB_QUICK_CHECK_IN", (BusEvent)null, ChatEvents.DEFAULT);
            break;
        case MENU_PICTURE_CHECK_IN:
            EventBus2.post("CLUB_PICTURE_CHECK_IN", (BusEvent)null, ChatEvents.DEFAULT);
            break;
        case MENU_STICKER_CHECK_IN:
            EventBus2.post("CLUB_STICKER_CHECK_IN", (BusEvent)null, ChatEvents.DEFAULT);
            break;
        case MENU_LOCATION_CHECK_IN:
            EventBus2.post("CLUB_LOCATION_CHECK_IN", (BusEvent)null, ChatEvents.DEFAULT);
            break;
        case MENU_MESSAGE_CHECK_IN:
            EventBus2.post("CLUB_MESSAGE_CHECK_IN", (BusEvent)null, ChatEvents.DEFAULT);
            break;
        case MENU_VOICE_CHECK_IN:
            EventBus2.post("CLUB_VOICE_CHECK_IN", (BusEvent)null, ChatEvents.DEFAULT);
            break;
            default:
                break;
        }
        // Runs after the switch for every code, including unknown ones, so any tap closes the
        // panel.
        finishActivity();
    }

}
